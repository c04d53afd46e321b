/*
 * Refund request screen. initView sets the title and makes the back arrow finish the activity. It
 * also makes the reason icon open a list dialog with three refund reasons. The choice in that
 * dialog is handled by an ApplyPayBackItemListener that is given this activity and the same
 * reasons array.
 */
package com.dalvabex.mywuxi.activity.car;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

/**
 * 申请退款
 */
public class ApplyPayBack extends BaseActivity implements View.OnClickListener {

	private Context mContext;

	/**
	 * title_bar
	 */
	private TextView tv_title;
	private ImageView img_back;

	/**
	 * ApplyReason
	 */
	private ImageView img_showReason;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applypayback_activitylayout);
		this.mContext = this;
		initView();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("申请退款");
		img_back.setOnClickListener(this);

		img_showReason = (ImageView) findViewById(R.id.img_showReason);
		img_showReason.setOnClickListener(this);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
		case R.id.img_showReason:
			showSelectReasonDialog();
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	@SuppressLint("NewApi")
	private void showSelectReasonDialog() {
		// The order here fixes the index each reason is reported with; for example, "其他" is index
		// 2.
		final String[] reasons = { "过期未消费", "拍错/多拍/不想要", "其他" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("请选择退款原因");
		// The listener gets the same array the dialog lists, so the index passed to it on a tap
		// can be mapped back to the reason text.
		builder.setItems(reasons, new ApplyPayBackItemListener(this, reasons));
		builder.create();
		builder.show();
	}
}
