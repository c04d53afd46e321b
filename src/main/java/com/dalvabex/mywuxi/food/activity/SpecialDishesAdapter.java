/*
 * Binds dish grid cells for the detail, dish list and edit screens. Each cell picks one image
 * source in priority order and then sets the dish name.
 */
package com.dalvabex.mywuxi.food.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.food.model.SpecialDishesModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 特色菜格子：本地选中的图片、相册第一张或默认图，下面是菜名
 */
class SpecialDishesAdapter extends BaseListAdapter<SpecialDishesModel> {

	SpecialDishesAdapter(Activity activity, Context context, List<SpecialDishesModel> data, int layoutId) {
		super(context, data, layoutId);
	}

	@Override
	protected void bindView(View view, SpecialDishesModel item, int position) {
		ImageView pic = (ImageView) view.findViewById(R.id.pic_iv);
		// A locally picked bitmap takes priority over any server image.
		if (item.getPhoto() != null) {
			pic.setImageBitmap(item.getPhoto());
		} else if (!TextUtils.isEmpty(item.getAlbum())) {
			// album holds ;-separated paths, and only the first is shown. For example, a.jpg;b.jpg
			// loads a.jpg appended to the fixed server base path.
			ImageLoader.getInstance().displayImage(
					"http://203.0.113.10:8080/mycity_server/" + item.getAlbum().split(";")[0], pic);
		} else {
			// This is also the branch for the 添加 placeholder, which has neither a photo nor an
			// album.
			pic.setImageResource(R.drawable.default_pic);
		}
		((TextView) view.findViewById(R.id.disheName_tv)).setText(item.getDishesName());
	}
}
