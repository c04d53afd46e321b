/*
 * Cancel button of the picture-source dialog, which only closes the dialog.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.DialogInterface;

/**
 * 取消选图
 */
class PicCancelListener implements DialogInterface.OnClickListener {

	PicCancelListener(BPublishService activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
