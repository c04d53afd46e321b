/*
 * Binds HotelModel rows for both the main screen and the restaurant list. The picture URL goes to
 * the shared ImageLoader instance, which loads it into restPic_iv, and the text fields are copied
 * straight from the model.
 */
package com.dalvabex.mywuxi.food.activity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.model.HotelModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 餐厅行：图片、店名、菜系、地址、人均（首页与餐厅列表共用）
 */
class FoodMainHotelAdapter extends BaseListAdapter<HotelModel> {

	/**
	 * The activity parameter is accepted but not stored.
	 */
	FoodMainHotelAdapter(Activity activity, Context context, List<HotelModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	/**
	 * The image request is issued before the texts are set. Per-person spend shows as 人均：￥ plus
	 * the raw string, so 50 gives 人均：￥50.
	 */
	@Override
	protected void bindView(View view, HotelModel item, int position) {
		ImageLoader.getInstance().displayImage(item.getRestPic(), (ImageView) view.findViewById(R.id.restPic_iv));
		((TextView) view.findViewById(R.id.restName_tv)).setText(item.getRestName());
		((TextView) view.findViewById(R.id.restType_tv)).setText(item.getRestType());
		((TextView) view.findViewById(R.id.restAddr_tv)).setText(item.getRestAddr());
		((TextView) view.findViewById(R.id.perPerson_tv)).setText("人均：￥" + item.getPerPerson());
	}
}
