/*
 * Shows the client-download QR code page. Its only wired controls are the back button and tv_sure,
 * whose clicks go to QRCodeCopyListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 客户端下载二维码与下载地址
 */
public class QRCode extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qr_code);
		((TextView) findViewById(R.id.tv_title)).setText("二维码");
		findViewById(R.id.img_back).setOnClickListener(new QRCodeBackListener(this));
		findViewById(R.id.tv_sure).setOnClickListener(new QRCodeCopyListener(this));
	}

	@Override
	public void updateUI() {
	}
}
