/*
 * Lists chapter rows numbered from each row's adapter position; convert does not read the String
 * item itself. The row at position 2, the third row, is drawn in white and every other row in
 * c426BB7.
 */
package com.dradera.sleep.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;

import java.util.List;

public class BookChapterListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	private Context context;

	public BookChapterListAdapter(Context context, List<String> data) {
		super(R.layout.item_book_chapter_list_view, data);
		this.context = context;
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		TextView tv_section_index = helper.getView(R.id.tv_section_index);
		TextView tv_section_name = helper.getView(R.id.tv_section_name);
		// getAdapterPosition is 0-based, so position 0 shows "1".
		tv_section_index.setText(String.valueOf(helper.getAdapterPosition() + 1));
		// Both branches set both colors so a recycled holder never keeps another row's color.
		if (helper.getAdapterPosition() == 2) {
			tv_section_index.setTextColor(context.getResources().getColor(R.color.white));
			tv_section_name.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			tv_section_index.setTextColor(context.getResources().getColor(R.color.c426BB7));
			tv_section_name.setTextColor(context.getResources().getColor(R.color.c426BB7));
		}

	}
}
