/*
 * Shows the cuisine at the selected index in the edit screen's typeView and dismisses typeDialog.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.views.SelectListDialog;

/**
 * 选中的菜系写入 restType_tv 并关闭选择框
 */
class CuisineSelectListener implements SelectListDialog.ItemSelectListener {
	final HotelInfoEdit edit;
	private final String[] foods;

	CuisineSelectListener(HotelInfoEdit edit, String[] foods) {
		this.edit = edit;
		this.foods = foods;
	}

	@Override
	public void onItemSelected(int id) {
		// id must be a valid index into foods, the same array the dialog lists.
		edit.typeView.setText(foods[id]);
		edit.typeDialog.dismiss();
	}
}
