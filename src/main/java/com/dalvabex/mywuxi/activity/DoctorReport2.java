/*
 * Report screen. The back button closes it, and tapping row ll_01 asks the system to show a fixed
 * PDF under external storage in any app that handles application/pdf.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

import java.io.File;

/**
 * 报告页：用 PDF 阅读器打开应用启动时复制到 SD 卡的信用报告
 */
public class DoctorReport2 extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_citydoctorreport2);
		((TextView) findViewById(R.id.tv_title)).setText("体检报告");
		findViewById(R.id.img_back).setOnClickListener(new DoctorReport2CloseListener(this));
		findViewById(R.id.ll_01).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The path is built from the external storage root plus a fixed relative path; nothing
		// here checks that the file exists.
		File pdf = new File(Environment.getExternalStorageDirectory() + "/MyWuXi/pdf/xinyong.pdf");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The MIME type lets the system offer only apps that view PDFs.
		intent.setDataAndType(Uri.fromFile(pdf), "application/pdf");
		startActivity(intent);
	}

	@Override
	public void updateUI() {
	}
}
