/*
 * Play-history list. Each time the page comes back into view, updateView posts the history request
 * through postSignedIn. The handler parses the reply into MyHistoryData, replaces the contents of
 * listData, and refreshes the adapter. Tapping a row opens PlayerActivity at that entry's book and
 * article, flagged as a history play.
 */
package com.dradera.sleep.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.sleep.R;
import com.dradera.sleep.activity.PlayerActivity;
import com.dradera.sleep.adapter.MyHeardAdapter;
import com.dradera.sleep.bean.MyHistoryData;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我听过的: 播放历史, 点击从那一章继续播放
 */
public class MyHeardFragment extends BaseFragment {
    RecyclerView recyclerView;

    private MyHeardAdapter adapter;
    /**
     * Shared by reference with the adapter, so the handler must change this list in place and then
     * notify it. Assigning a new list would leave the adapter showing the old one.
     */
    private List<MyHistoryData.ResultsBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_list;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyHeardAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // book_id goes in as the album id and article_id as the music id. The position
                // indexes listData, which matches the adapter's rows because both use the same
                // list.
                startActivity(new Intent(activity, PlayerActivity.class)
                        .putExtra("KEY_ALBUM_ID", listData.get(position).book_id)
                        .putExtra("KEY_MUSIC_ID", listData.get(position).article_id)
                        .putExtra("isHistoryPlay", true));
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 每次回到页面都重新加载, 播放过的书会显示出来
     */
    @Override
    protected void updateView() {
        postSignedIn(handler, HttpManager.INTERFACE_USER_HISTORY, HttpManager.REQUEST_USER_HISTORY);
    }

    /**
     * Built on the thread that creates the fragment, so replies are handled on the main looper.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            if (msg.what == HttpManager.REQUEST_USER_HISTORY) {
                Logger.i("REQUEST_USER_HISTORY", "response--" + response);
                MyHistoryData bean = gson.fromJson(response, MyHistoryData.class);
                // Cleared before the check, so an error code or an empty result leaves the list
                // empty rather than stale.
                listData.clear();
                // For this reply success means errorcode equal to NET_CODE_200, with rows under
                // results; MyLikeFragment checks a different field and code.
                if (bean.errorcode == Constants.NET_CODE_200 && !UIUtils.isNullOrEmpty(bean.results)) {
                    listData.addAll(bean.results);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
