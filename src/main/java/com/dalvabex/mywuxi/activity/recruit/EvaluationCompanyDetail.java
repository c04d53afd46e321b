/*
 * Screen for rating a company: it loads selectable reasons into a grid, and on submit sends the
 * rating level, the typed text and the chosen reason keys. It is its own response listener, so
 * both the reason load and the submission reply arrive in onSuccessWithData, which tells them
 * apart by request code. The company id comes from the bundle under companyId, and the customer id
 * from the customer JSON in preferences.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.PingjiaReasonAdapter;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.PingjiaReason;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.ArrayList;

/**
 * 点评企业：好评/中评/差评、评价理由和评价内容
 */
public class EvaluationCompanyDetail extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, ApiClient.ResponseListener {
	private Context mContext;
	private RadioGroup radioGroup;
	private EditText suggest_edittext;
	private PingjiaReasonAdapter reasonAdapter;
	private CityServiceApi remoteLogic;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.evaluationcompanydetail_layout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText("点评");
		findViewById(R.id.img_back).setOnClickListener(this);
		findViewById(R.id.sure_tv).setOnClickListener(this);
		radioGroup = (RadioGroup) findViewById(R.id.radioGroup);
		suggest_edittext = (EditText) findViewById(R.id.suggest_edittext);
		reasonAdapter = new PingjiaReasonAdapter(mContext);
		// An empty list is set first so the grid can be bound before the reasons arrive from the
		// server.
		reasonAdapter.setItems(new ArrayList<PingjiaReason>());
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(reasonAdapter);
		gridview.setOnItemClickListener(this);
		remoteLogic = new CityServiceApi(this);
		remoteLogic.loadCommentReasons();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Tapping a reason toggles its checked flag, and the adapter redraw shows the new state.
		reasonAdapter.getReason(position).setChecked(!reasonAdapter.getReason(position).isChecked());
		reasonAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.img_back) {
			finish();
			return;
		}
		String info = suggest_edittext.getText().toString().trim();
		// Empty or whitespace-only text stops the submit before any request is made.
		if (TextUtils.isEmpty(info)) {
			showTip("请填写评价内容");
			return;
		}
		int checked = radioGroup.getCheckedRadioButtonId();
		// Rating level: radio_bad gives "2", radio_medium "1", and anything else, including no
		// checked button (-1), gives "0".
		String type = checked == R.id.radio_bad ? "2" : checked == R.id.radio_medium ? "1" : "0";
		StringBuilder reasons = new StringBuilder();
		for (PingjiaReason reason : reasonAdapter.getItems()) {
			if (reason.isChecked()) {
				// Keys of checked reasons are joined with commas, e.g. reasons a and c checked
				// give "a,c"; none checked sends an empty string.
				reasons.append(reasons.length() > 0 ? "," : "").append(reason.getCode_key());
			}
		}
		CustomerModel customer = JSON.parseObject(PrefUtils.getString(mContext, "customer", null), CustomerModel.class);
		showProgressDialog(mContext, "", "提交数据中...");
		remoteLogic.addCompanyComment(customer.getCustomerId() + "", getBundleStringValue("companyId"), type, info, reasons.toString());
	}

	/** 537 评价理由，538 提交评价 */
	@Override
	public void onSuccessWithData(int requestCode, String data) {
		cancelProgressDialog();
		HttpResponeModel hrm = JSON.parseObject(data, HttpResponeModel.class);
		// A failure of either request shows the server message and keeps the screen open.
		if (hrm.getRetCode() != 1) {
			showTip(hrm.getRetMsg());
		} else if (requestCode == 537) {
			reasonAdapter.setItems(JSON.parseArray(hrm.getRows(), PingjiaReason.class));
			reasonAdapter.notifyDataSetChanged();
		} else {
			showTip(hrm.getRetMsg());
			finish();
		}
	}

	@Override
	public void onSuccess(int requestCode) {
		showTip("服务器或网络异常！");
		cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		showTip("未检查到网络，请检查网络！");
		cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		showTip("网络不给力！");
		cancelProgressDialog();
	}

	@Override
	public void updateUI() {
	}
}
