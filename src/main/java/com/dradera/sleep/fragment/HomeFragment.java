/*
 * Shows a home screen of three insomnia categories, plus a two-column grid of the entries in the
 * selected category. `initView` sets up the grid and highlights the first tag. `initData` then
 * requests the index with a progress dialog shown. `handler` receives the response, parses it into
 * `homeIndexBean`, and fills the headings and tag labels. It also loads category 0 into the grid.
 * Tag taps swap the grid to category 0, 1 or 2, and grid taps open `TagBookActivity` or
 * `BookChapterListActivity`. The adapter and `setAdapterListData` share the same `listData`
 * instance, which is edited in place.
 */
package com.dradera.sleep.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.sleep.R;
import com.dradera.sleep.activity.BookChapterListActivity;
import com.dradera.sleep.activity.TagBookActivity;
import com.dradera.sleep.adapter.HomeTagAdapter;
import com.dradera.sleep.bean.HomeIndexBean;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Package-visible so HomeFragment$$ViewBinder can assign these fields and null them on unbind.
     */
    TextView tvHomeTitle;
    TextView tvHomeOutline;
    TextView tvNormalInsomnia;
    TextView tvMildInsomnia;
    TextView tvSeriousInsomnia;
    RecyclerView recyclerView;

    private HomeTagAdapter adapter;

    /**
     * The same list object is passed to `HomeTagAdapter`. `setAdapterListData` refills it rather
     * than replacing it, so the adapter always reads the current category.
     */
    private List<HomeIndexBean.ListBean.ResultsBean> listData = new ArrayList<>();

    /**
     * Stays null until the first index response is parsed.
     */
    private HomeIndexBean homeIndexBean;

    public static HomeFragment getInstance() {
        return new HomeFragment();
    }

    @Override
    protected void initView(View rootView) {
        initRecyclerView();
        // Highlights the normal tag before any data arrives, matching the category 0 that
        // `handleMessage` later loads into the grid.
        setTagSelected(true, false, false);
    }

    @Override
    protected void initData() {
        requestGoodnightIndex();
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new HomeTagAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeIndexBean.ListBean.ResultsBean> data = adapter.getData();
                // `TextUtils.equals` tolerates a null `type`. An item with no type goes to the
                // else branch and opens the chapter list.
                if (TextUtils.equals(data.get(position).type, "tag")) {
                    startActivity(new Intent(activity, TagBookActivity.class)
                            .putExtra("type_id", data.get(position).type_id)
                            .putExtra("title", data.get(position).title)
                            .putExtra("outline", data.get(position).outline)
                    );
                } else {
                    // No extras are passed here, unlike the tag branch.
                    startActivity(new Intent(activity, BookChapterListActivity.class));
                }
            }
        });
    }

    private void requestGoodnightIndex() {
        // handleMessage dismisses this dialog for every message code, not only for
        // REQUEST_GOODNIGHT_INDEX.
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        // The request code comes back as msg.what and selects the branch in handleMessage.
        HttpManager.executeHttpGetRequest(handler, HttpManager.INTERFACE_GOODNIGHT_INDEX, HttpManager.REQUEST_GOODNIGHT_INDEX);
    }

    /**
     * A no-argument `Handler` runs `handleMessage` on the looper of the thread that constructs the
     * fragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The HTTP helper is expected to put the response body in `obj` as a String.
            String response = (String) msg.obj;
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            Logger.i("handleMessage", "response--" + response);
            if (msg.what == HttpManager.REQUEST_GOODNIGHT_INDEX) {
                Logger.i("REQUEST_GOODNIGHT_INDEX", "REQUEST_GOODNIGHT_INDEX--" + response);
                // Replaces `homeIndexBean`, which `onViewClicked` reads for every later tag tap.
                homeIndexBean = gson.fromJson(response, HomeIndexBean.class);
                tvHomeTitle.setText(homeIndexBean.title);
                tvHomeOutline.setText(homeIndexBean.outline);
                // Indexes 0, 1 and 2 match the normal, mild and serious tags, so `list` must have
                // at least three entries here.
                tvNormalInsomnia.setText(homeIndexBean.list.get(0).title);
                tvMildInsomnia.setText(homeIndexBean.list.get(1).title);
                tvSeriousInsomnia.setText(homeIndexBean.list.get(2).title);
                // Shows category 0 to match the tag highlighted in `initView`.
                setAdapterListData(homeIndexBean.list.get(0).results);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_layout;
    }

    /**
     * Reads homeIndexBean, so a tap before the index response has arrived does nothing.
     */
    public void onViewClicked(View view) {
        if (homeIndexBean == null) {
            return;
        }
        // For example, tapping the mild tag highlights only that tag and fills the grid from
        // `list.get(1).results`.
        switch (view.getId()) {
            case R.id.tv_normal_insomnia:
                setTagSelected(true, false, false);
                setAdapterListData(homeIndexBean.list.get(0).results);
                break;
            case R.id.tv_mild_insomnia:
                setTagSelected(false, true, false);
                setAdapterListData(homeIndexBean.list.get(1).results);
                break;
            case R.id.tv_serious_insomnia:
                setTagSelected(false, false, true);
                setAdapterListData(homeIndexBean.list.get(2).results);
                break;
        }
    }

    /**
     * Each caller passes exactly one true, so only one tag appears selected at a time.
     */
    private void setTagSelected(boolean normal, boolean mild, boolean serious) {
        tvNormalInsomnia.setSelected(normal);
        tvMildInsomnia.setSelected(mild);
        tvSeriousInsomnia.setSelected(serious);
    }

    private void setAdapterListData(List<HomeIndexBean.ListBean.ResultsBean> list) {
        // Clear-then-add keeps the adapter's list reference valid, and `notifyDataSetChanged` then
        // redraws the whole grid.
        listData.clear();
        listData.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
