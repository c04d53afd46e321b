/*
 * Serves two requests from the restaurant edit screen, told apart by whether rows is present. A
 * dish reply rebuilds dishAdapter with an extra trailing 添加 cell and resizes dishGrid. A reply
 * without rows shows retMsg and finishes the screen.
 */
package com.dalvabex.mywuxi.food.activity;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.net.callback.ModelCallback;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;

import java.util.List;

/**
 * 餐厅信息页：带 rows 的是特色菜（末尾加一格“添加”），否则是保存结果
 */
class InfoEditCallback extends ModelCallback {
	final HotelInfoEdit edit;

	InfoEditCallback(HotelInfoEdit edit) {
		super(edit);
		this.edit = edit;
	}

	@Override
	protected void onSuccess(HttpResponeModel model) {
		// A reply without rows is handled first and returns early, so the grid is never touched by
		// it.
		if (model.getRows() == null) {
			edit.showTip(model.getRetMsg());
			edit.finish();
			return;
		}
		List<SpecialDishesModel> dishes = rows(model, SpecialDishesModel.class);
		// The placeholder has only a name and no photo or album, so SpecialDishesAdapter draws it
		// with the default picture.
		SpecialDishesModel add = new SpecialDishesModel();
		add.setDishesName("添加");
		// Appended last, so the 添加 cell always sits at the end, after the server's dishes.
		dishes.add(add);
		edit.dishAdapter = new SpecialDishesAdapter(edit, edit, dishes, R.layout.food_griditem_specialdishe);
		edit.dishGrid.setAdapter(edit.dishAdapter);
		HotelInfoEdit.setGridViewHeight(edit.dishGrid, 3);
	}
}
