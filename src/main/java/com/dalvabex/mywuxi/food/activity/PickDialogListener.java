/*
 * Handles the choice in the dish photo dialog for one grid slot. The camera path passes the stored
 * position to openCamera, and the gallery path starts the picker under
 * AddSpecialDishes.REQUEST_GALLERY.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 菜品图片来源：拍照或相册
 */
class PickDialogListener implements DialogInterface.OnClickListener {
	final AddSpecialDishes activity;
	private final int position;

	PickDialogListener(AddSpecialDishes activity, int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.openCamera(position);
		} else {
			// position is not passed on this path, so the activity must track the slot itself if
			// it needs it.
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					AddSpecialDishes.REQUEST_GALLERY);
		}
	}
}
