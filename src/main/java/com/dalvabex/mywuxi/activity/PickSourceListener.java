/*
 * Acts on the choice made in the image-source dialog of SMRenZheng2 by starting either the camera
 * flow or a gallery pick.
 */
package com.dalvabex.mywuxi.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 图片来源选择：0 拍照，1 相册
 */
class PickSourceListener implements DialogInterface.OnClickListener {
	final SMRenZheng2 activity;

	PickSourceListener(SMRenZheng2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Any index other than 0 opens the gallery.
		if (which == 0) {
			activity.takePhoto();
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			// The pick result returns to the activity under ABLUM_REQUEST_CODE.
			activity.startActivityForResult(intent, SMRenZheng2.ABLUM_REQUEST_CODE);
		}
	}
}
