/*
 * Liked-books list. Each time the page comes back into view, updateView posts the favourites
 * request through postSignedIn. The handler parses the reply into UserBookFavBean, replaces the
 * contents of listData in place, and refreshes the adapter that shares the list. Tapping a row
 * opens the player for that book.
 */
package com.dradera.sleep.fragment;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradera.sleep.R;
import com.dradera.sleep.adapter.MyLikeAdapter;
import com.dradera.sleep.bean.UserBookFavBean;
import com.dradera.sleep.constant.Constants;
import com.dradera.sleep.httpRequest.HttpManager;
import com.dradera.sleep.utils.Logger;
import com.dradera.sleep.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我喜欢的: 收藏的书, 点击打开播放页
 */
public class MyLikeFragment extends BaseFragment {
    RecyclerView recyclerView;

    private MyLikeAdapter adapter;
    /**
     * The same list object the adapter renders, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<UserBookFavBean.ResultBean> listData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_list;
    }

    @Override
    protected void initView(View rootView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MyLikeAdapter(activity, listData);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes only the book id; unlike play history, no article id or history flag is
                // sent.
                startMusicPlayer(listData.get(position).book_id);
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 每次回到页面都重新加载, 在播放页收藏的书会显示出来
     */
    @Override
    protected void updateView() {
        postSignedIn(handler, HttpManager.INTERFACE_USER_MYFAVLIST, HttpManager.REQUEST_USER_MYFAVLIST);
    }

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String response = (String) msg.obj;
            if (msg.what == HttpManager.REQUEST_USER_MYFAVLIST) {
                Logger.i("REQUEST_USER_MYFAVLIST", "response--" + response);
                UserBookFavBean bean = gson.fromJson(response, UserBookFavBean.class);
                // Cleared first, so a failed or empty reply shows an empty list instead of the
                // previous rows.
                listData.clear();
                // This endpoint signals success with code equal to NET_CODE_1 and puts its rows
                // under result, unlike the history reply.
                if (bean.code == Constants.NET_CODE_1 && !UIUtils.isNullOrEmpty(bean.result)) {
                    listData.addAll(bean.result);
                }
                adapter.notifyDataSetChanged();
            }
        }
    };
}
