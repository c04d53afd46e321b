/*
 * Chooses between the gallery and the camera for the service picture and starts the matching
 * activity for a result on the publish page. Which button 0 picks from the gallery, and any other
 * value opens the camera.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 图片来源：0 本地图片，1 拍照（照片存到 photoName，上传的就是这个文件）
 */
class PicSourceListener implements DialogInterface.OnClickListener {
	final BPublishService activity;

	PicSourceListener(BPublishService activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, BPublishService.REQUEST_PICK_IMAGE);
		} else {
			// The name is the current time in milliseconds plus .jpg, for example "<millis>.jpg",
			// under the app's external pictures folder.
			activity.photoName = System.currentTimeMillis() + ".jpg";
			File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), activity.photoName);
			// The path is stored before the camera starts, so the result handler knows which file
			// to upload.
			activity.selectedImagePath = file.getPath();
			activity.cameraUri = Uri.fromFile(file);
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// EXTRA_OUTPUT makes the camera write the full image to this file.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.cameraUri);
			activity.startActivityForResult(intent, BPublishService.REQUEST_CAMERA);
		}
	}
}
