/*
 * Starts either the album picker or the camera for the resume photo, depending on which dialog
 * item was chosen.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Item 0 picks a picture from the album, item 1 takes a photo.
 */
class ResumePhotoPickListener implements DialogInterface.OnClickListener {
	final CreateResumeActivity activity;

	ResumePhotoPickListener(CreateResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			activity.startActivityForResult(intent, CreateResumeActivity.ABLUM_REQUEST_CODE);
		} else {
			// Any item other than 0 opens the camera, which writes to a fixed, reused file in the
			// external cache. The Uri is kept on the activity because, with EXTRA_OUTPUT set, the
			// result intent need not carry the image.
			activity.imageUri = Uri.fromFile(new File(activity.getExternalCacheDir(), "resume_head.jpg"));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.imageUri);
			activity.startActivityForResult(intent, CreateResumeActivity.TAKEPHOTO_REQUEST_CODE);
		}
	}
}
