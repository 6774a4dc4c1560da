/*
 * List adapter for timed-close choices. Each row shows the option text, plus a check mark only
 * when its adapter position equals selectIndex.
 */
package com.dradera.sleep.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradera.sleep.R;
import com.dradera.sleep.bean.TimerCloseBean;

import java.util.List;

/**
 * 定时关闭选项, 选中的一行打勾
 */
public class TimingListAdapter extends BaseQuickAdapter<TimerCloseBean, BaseViewHolder> {

	private Context context;
	/**
	 * Position of the checked row; a value outside the list checks no row.
	 */
	private int selectIndex;

	public TimingListAdapter(Context context, List<TimerCloseBean> data, int selectIndex) {
		super(R.layout.item_timing_list_view, data);
		this.context = context;
		this.selectIndex = selectIndex;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
		// Redraws every row, because both the old and the new selected row must change.
		notifyDataSetChanged();
	}

	@Override
	protected void convert(BaseViewHolder helper, TimerCloseBean item) {
		helper.setText(R.id.tv_timer_text, item.text);
		// INVISIBLE rather than GONE keeps the mark's space, so a row keeps the same layout
		// whether it is checked or not.
		helper.getView(R.id.iv_timer_select).setVisibility(
				helper.getAdapterPosition() == selectIndex ? View.VISIBLE : View.INVISIBLE);
	}
}
