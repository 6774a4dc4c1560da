/*
 * Fills item_my_heard_view rows from MyHistoryData results, setting each row's book name and
 * article title in convert, which BaseQuickAdapter calls for every row as it is bound.
 */
package com.dradera.sleep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.MyHistoryData;

import java.util.List;

public class MyHeardAdapter extends BaseQuickAdapter<MyHistoryData.ResultsBean, BaseViewHolder> {

	private Context context;

	public MyHeardAdapter(Context context, List<MyHistoryData.ResultsBean> data) {
		super(R.layout.item_my_heard_view, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, MyHistoryData.ResultsBean item) {
		helper.setText(R.id.tv_book_name, item.book_name);
		helper.setText(R.id.tv_article_title, item.article_title);
	}
}
