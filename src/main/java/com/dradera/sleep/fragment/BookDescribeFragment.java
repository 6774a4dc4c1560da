/*
 * Shows a book's outline text, with the data pushed in through setResultsBean rather than loaded
 * in initData.
 */
package com.dradera.sleep.fragment;

import android.view.View;
import android.widget.TextView;

import com.dradera.sleep.R;
import com.dradera.sleep.bean.BookInfoBean;

public class BookDescribeFragment extends BaseFragment {

    TextView tvBookDescribe;
    private BookInfoBean.ResultsBean resultsBean;

    public static BookDescribeFragment getInstance() {
        return new BookDescribeFragment();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_book_describe;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Must be called after onCreateView has bound tvBookDescribe and with a non-null bean;
     * otherwise the access throws NullPointerException.
     */
    public void setResultsBean(BookInfoBean.ResultsBean resultsBean){
        this.resultsBean = resultsBean;

        tvBookDescribe.setText(resultsBean.book_outline);
    }

}
