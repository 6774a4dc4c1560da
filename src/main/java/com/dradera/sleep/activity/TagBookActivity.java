/*
 * Shows the books filed under one tag: initView reads type_id, title and outline from the
 * launching intent, fills the header and builds a two-column grid, and initData fires a GET whose
 * reply comes back through handler as a JSON string. The handler parses it with gson into
 * WaterfallBean, replaces listData's contents and refreshes the adapter, which shares that same
 * list instance. Tapping a cell opens the music player for that book, and tapping either
 * description or the details button swaps between the short and long text. initView dereferences
 * the bound view fields, so they must already be set.
 */
package com.dradera.sleep.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.sleep.R;
import com.dradera.sleep.adapter.TagBookAdapter;
import com.dradera.sleep.bean.WaterfallBean;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.UIUtils;
import com.dradera.sleep.widget.DialogProgressHelper;

import java.util.ArrayList;
import java.util.List;

public class TagBookActivity extends BaseActivity{

    TextView tvBarText;
    TextView mDespShort;
    TextView mDespLong;
    ImageView mBtnDetails;
    RecyclerView recyclerView;
    private int type_id;
    private String title;
    private String outline;
    private boolean isShowDetailsText = false;
    private TagBookAdapter adapter;
    /**
     * The same instance is handed to TagBookAdapter, so updates must clear and refill it in place;
     * reassigning it would leave the grid showing the old list.
     */
    private List<WaterfallBean.ResultsBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_book;
    }

    @Override
    protected void initView() {
        // A missing extra yields 0, which then goes straight into the request path.
        type_id = getIntent().getIntExtra("type_id", 0);
        title = getIntent().getStringExtra("title");
        outline = getIntent().getStringExtra("outline");
        tvBarText.setText(title);
        mDespShort.setText(outline);
        mDespLong.setText(outline);
        initRecyclerView();
    }

    @Override
    protected void initData() {
        requestWaterfall();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        adapter=new TagBookAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listData, the list the adapter renders.
                startMusicPlayer(listData.get(position).book_id);
            }
        });
    }

    /**
     * Shared target of all four bound click listeners; the action is chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_view :
                finish();
                break;
            case R.id.tv_desp_short:
            case R.id.tv_desp_long:
            case R.id.view_btn_details:
                // toggle between the short and the full description
                if (isShowDetailsText) {
                    mDespShort.setVisibility(View.VISIBLE);
                    mDespLong.setVisibility(View.GONE);
                    mBtnDetails.setSelected(false);
                } else {
                    mDespShort.setVisibility(View.GONE);
                    mDespLong.setVisibility(View.VISIBLE);
                    mBtnDetails.setSelected(true);
                }
                // The flag flips after the swap, so it records what is now visible: true means the
                // long text and a selected details button.
                isShowDetailsText = !isShowDetailsText;
                break;

        }
    }

    /**
     * A no-argument Handler binds to the looper of the thread constructing the activity, so list
     * and adapter updates run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            // The progress dialog is dismissed for every reply, before the what code is checked.
            DialogProgressHelper.getInstance(activity).dismissProgressDialog();
            Logger.i("handleMessage", "response--" + response);
            switch (msg.what) {
                // waterfall list response
                case HttpManager.REQUEST_WATERFALL:
                    Logger.i("REQUEST_WATERFALL", "REQUEST_WATERFALL--" + response);
                    WaterfallBean bean = gson.fromJson(response, WaterfallBean.class);
                    // Clearing before the errorcode check means an error reply or empty results
                    // leave the grid empty rather than stale.
                    listData.clear();
                    if (bean.errorcode == Constants.NET_CODE_200) {
                        if (!UIUtils.isNullOrEmpty(bean.results)) {
                            listData.addAll(bean.results);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    private void requestWaterfall() {
        DialogProgressHelper.getInstance(activity).showProgressDialog(activity);
        int startPosition =0;
        // Both bounds go into the path; for example, type_id 7 gives INTERFACE_WATERFALL +
        // "7/public_time/0/9999".
        int endPosition =9999;
        // The request code must match the case in the handler, or the reply is ignored.
        HttpManager.executeHttpGetRequest(handler, HttpManager.INTERFACE_WATERFALL + type_id + "/public_time/" + startPosition + "/" + endPosition, HttpManager.REQUEST_WATERFALL);
    }

}
