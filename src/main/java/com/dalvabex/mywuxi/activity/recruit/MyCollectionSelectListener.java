/*
 * Item check handler for the collection list. It toggles the tapped record's selected flag, then
 * scans every record to set the text and background of the select-all and delete buttons.
 */
package com.dalvabex.mywuxi.activity.recruit;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CollectionListAdapter;

class MyCollectionSelectListener implements CollectionListAdapter.OnItemCheckListener {

	final MyCollectionRecord record;
	
	MyCollectionSelectListener(MyCollectionRecord record) {
		this.record = record;
	}

	@Override
	public void onItemCheck(int position) {
		record.adapter.getRecord(position).setSelected(!record.adapter.getRecord(position).isSelected());
		// 设置刷新
		record.adapter.notifyDataSetChanged();
		// selected stays true only if no record is unselected, so an empty adapter counts as all
		// selected. selectedOne becomes true at the first selected record.
		boolean selected = true;
		boolean selectedOne = false;
		for (int i=0; i<record.adapter.getCount(); i++) {
			if (!record.adapter.getRecord(i).isSelected()) {
				selected = false;
			} else {
				selectedOne = true;
			}
		}
		if (selected) {
			record.selectAll_btn.setText("取消全选");
			record.selectAll_btn.setBackgroundResource(R.drawable.work_cancelselectall);
			// 设置可删除
			record.delete_btn.setBackgroundResource(R.drawable.work_delete_enable);
			record.delete_btn.setClickable(true);
		} else {
			record.selectAll_btn.setText("全选");
			record.selectAll_btn.setBackgroundResource(R.drawable.work_selectall);
			// For example, with 2 of 3 records checked, selected is false and selectedOne is true.
			// The button then reads select all, and delete stays clickable.
			if (selectedOne) {
				// 设置可删除
				record.delete_btn.setBackgroundResource(R.drawable.work_delete_enable);
				record.delete_btn.setClickable(true);
			} else {
				// 设置不可删除
				record.delete_btn.setBackgroundResource(R.drawable.work_delete_disable);
				record.delete_btn.setClickable(false);
			}
		}
	}

}
