/*
 * Shows each tag book in its grid cell as a rounded cover image with the book's name beneath it.
 */
package com.dradera.sleep.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.WaterfallBean;
import com.dradera.sleep.utils.glide.GlideUtils;

import java.util.List;

public class TagBookAdapter extends BaseQuickAdapter<WaterfallBean.ResultsBean, BaseViewHolder> {

	private Context context;

	public TagBookAdapter(Context context, List<WaterfallBean.ResultsBean> data) {
		super(R.layout.item_tag_book_view, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, WaterfallBean.ResultsBean item) {
		// imgUrl is an Object so it can hold either this drawable id or a URL string; the drawable
		// is used when book_img is null or empty, since TextUtils.isEmpty covers both.
		Object imgUrl = R.drawable.img_test_3;
		if (!TextUtils.isEmpty(item.book_img)) {
			imgUrl = item.book_img;
		}
		GlideUtils.getInstatnce().glideRound(imgUrl, 5, helper.getView(R.id.iv_tag_view));
		helper.setText(R.id.tv_book_name, item.book_name);
	}
}
