/*
 * Lists a book's articles by section index and title, drawing the one whose article_id equals
 * musicID in white and the rest in c426BB7. setMusicID changes which article is highlighted and
 * redraws every row, because colors are only computed when a row is bound.
 */
package com.dradera.sleep.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.BookInfoBean;

import java.util.List;

public class SectionListAdapter extends BaseQuickAdapter<BookInfoBean.ResultsBean.BookArticlesBean, BaseViewHolder> {

	private Context context;
	private long musicID;

	public void setMusicID(long musicID) {
		this.musicID = musicID;
		notifyDataSetChanged();
	}

	public SectionListAdapter(Context context, List<BookInfoBean.ResultsBean.BookArticlesBean> data, long musicID) {
		super(R.layout.item_section_view, data);
		this.context = context;
		this.musicID = musicID;
	}

	@Override
	protected void convert(BaseViewHolder helper, BookInfoBean.ResultsBean.BookArticlesBean item) {
		TextView tv_section_index = helper.getView(R.id.tv_section_index);
		TextView tv_section_name = helper.getView(R.id.tv_section_name);
		// String.valueOf is needed because section_index is passed as a number; setText with a
		// bare int would be treated as a resource id.
		tv_section_index.setText(String.valueOf(item.section_index));
		tv_section_name.setText(item.section_title);
		// Both branches set both colors, so a recycled holder cannot keep a previous row's white.
		if (musicID == item.article_id){
			tv_section_index.setTextColor(context.getResources().getColor(R.color.white));
			tv_section_name.setTextColor(context.getResources().getColor(R.color.white));
		}else{
			tv_section_index.setTextColor(context.getResources().getColor(R.color.c426BB7));
			tv_section_name.setTextColor(context.getResources().getColor(R.color.c426BB7));
		}

	}
}
