/*
 * Screen that lists book chapter titles. It fills a vertical RecyclerView from the
 * book_chapter_list string array resource and closes when the back button is tapped.
 */
package com.dradera.sleep.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradera.sleep.R;
import com.dradera.sleep.adapter.BookChapterListAdapter;

import java.util.Arrays;

/**
 * 章节列表
 */
public class BookChapterListActivity extends BaseActivity {

    TextView tvBarText;
    RecyclerView recyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_chapter_list;
    }

    @Override
    protected void initView() {
        tvBarText.setText("章节列表");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The titles are fixed at creation, so initData has nothing to load.
        recyclerView.setAdapter(new BookChapterListAdapter(activity,
                Arrays.asList(getResources().getStringArray(R.array.book_chapter_list))));
    }

    @Override
    protected void initData() {

    }

    /**
     * Bound to the back button's click; any other id falls through and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_view:
                finish();
                break;
        }
    }
}
