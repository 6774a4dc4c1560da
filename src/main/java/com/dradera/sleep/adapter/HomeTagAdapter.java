/*
 * Binds home tag tiles to item_home_tag_view; convert reads only each item's pic and passes it
 * with the row's iv_tag_view to GlideUtils.glideBase, so no text is set on the row.
 */
package com.dradera.sleep.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.HomeIndexBean;
import com.dradera.sleep.utils.glide.GlideUtils;

import java.util.List;

public class HomeTagAdapter extends BaseQuickAdapter<HomeIndexBean.ListBean.ResultsBean, BaseViewHolder> {

	private Context context;

	public HomeTagAdapter(Context context, List<HomeIndexBean.ListBean.ResultsBean> data) {
		super(R.layout.item_home_tag_view, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, HomeIndexBean.ListBean.ResultsBean item) {
		GlideUtils.getInstatnce().glideBase(item.pic, helper.getView(R.id.iv_tag_view));
	}
}
