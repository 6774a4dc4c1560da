/*
 * Fills item_my_like_view rows from UserBookFavBean results; convert sets only tv_book_name, from
 * each item's book_name.
 */
package com.dradera.sleep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.UserBookFavBean;

import java.util.List;

public class MyLikeAdapter extends BaseQuickAdapter<UserBookFavBean.ResultBean, BaseViewHolder> {

	private Context context;

	public MyLikeAdapter(Context context, List<UserBookFavBean.ResultBean> data) {
		super(R.layout.item_my_like_view, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, UserBookFavBean.ResultBean item) {
		helper.setText(R.id.tv_book_name, item.book_name);
	}
}
