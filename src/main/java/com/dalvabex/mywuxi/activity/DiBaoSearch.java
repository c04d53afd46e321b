/*
 * Subsistence allowance lookup. The query button checks that name and ID number are filled in,
 * then sends both to the API with a progress dialog. DiBaoSearchResponseCallback is given this
 * activity, and updateView parses the rows into the adapter and puts the adapter on the list.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.DiBaoListAdapter;
import com.dalvabex.mywuxi.model.DiBaoModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;


/**
 * 低保查询：按姓名与身份证号查询低保发放明细
 */
public class DiBaoSearch extends BaseActivity implements View.OnClickListener {
	private EditText dibao_tvName, dibao_tvIdCard;
	private DiBaoListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dibao_activitylayout);
		((TextView) findViewById(R.id.tv_title)).setText("低保查询");
		findViewById(R.id.img_back).setOnClickListener(new DiBaoSearchCloseListener(this));
		findViewById(R.id.dibao_tv3).setOnClickListener(this);
		dibao_tvName = (EditText) findViewById(R.id.dibao_tvName);
		dibao_tvIdCard = (EditText) findViewById(R.id.dibao_tvIdCard);
		// Created once and reused; it is put on the list only after a result arrives.
		adapter = new DiBaoListAdapter(this);
	}

	@Override
	public void onClick(View v) {
		// Both values are trimmed, so input of only spaces counts as empty.
		String name = dibao_tvName.getText().toString().trim();
		String idCard = dibao_tvIdCard.getText().toString().trim();
		// The name is checked first; if both are empty, only the name tip shows.
		if (name.length() == 0) {
			showTip("请输入姓名");
		} else if (idCard.length() == 0) {
			showTip("请输入身份证号");
		} else {
			showProgressDialog(this, "", "正在查询，请稍后...");
			new CityServiceApi(new DiBaoSearchResponseCallback(this)).searchDiBao(name, idCard);
		}
	}

	/**
	 * rows is a JSON array, and each element becomes one DiBaoModel that replaces the adapter's
	 * items.
	 */
	void updateView(String rows) {
		adapter.setItems(JSON.parseArray(rows, DiBaoModel.class));
		((ListView) findViewById(R.id.list_dibao)).setAdapter(adapter);
	}

	@Override
	public void updateUI() {
	}
}
