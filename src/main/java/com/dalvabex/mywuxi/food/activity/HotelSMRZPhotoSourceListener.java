/*
 * Handles the choice in the license photo dialog. Item 0 calls HotelSMRZ.takePhoto, and any other
 * index opens the system image picker, whose result returns to HotelSMRZ under REQUEST_GALLERY.
 */
package com.dalvabex.mywuxi.food.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * 执照图片来源：拍照或相册
 */
class HotelSMRZPhotoSourceListener implements DialogInterface.OnClickListener {
	final HotelSMRZ activity;

	HotelSMRZPhotoSourceListener(HotelSMRZ activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog's item order must match: index 0 is the camera, and every other index means
		// the gallery.
		if (which == 0) {
			activity.takePhoto();
		} else {
			activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
					HotelSMRZ.REQUEST_GALLERY);
		}
	}
}
