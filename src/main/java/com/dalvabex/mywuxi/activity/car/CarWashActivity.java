/*
 * Builds a car-wash listing with three filter headers, each toggling its own drop-down
 * PopupWindow. onCreate sets mContext and builds the list and header listeners in initView, then
 * creates all three popups in initPopWindow, so each popup exists before a header can be clicked.
 * Opening a popup first dims the whole window to alpha 0.8, and each popup's DismissListener
 * restores alpha 1. A pick in the "all" popup is stored in its adapter, and onCheckedChanged keeps
 * the sort buttons consistent when called for pop_sort_rg01.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.CarWashListAdapter;
import com.dalvabex.mywuxi.adapter2.CarwashPopAdapter;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.views.MyRadioGroup;

public class CarWashActivity extends BaseActivity implements OnClickListener,
		OnItemClickListener, OnCheckedChangeListener {

	private ImageView img_back;
	private TextView tv_title;
	private Context mContext;
	private ListView carwash_listview;
	private CarWashListAdapter cwashAdapter;

	// 弹出框
	private PopupWindow pop_all, pop_sieve, pop_sort;
	// 全部
	private CarwashPopAdapter adapter_carwash_all;
	// 筛选
	private RadioGroup pop_sieve_rg01, pop_sieve_rg02;
	private RadioButton pop_sieve_rb01, pop_sieve_rb02, pop_sieve_rb03,
			pop_sieve_rb11, pop_sieve_rb12, pop_sieve_rb13, pop_sieve_rb14;
	// 排序
	private MyRadioGroup pop_sort_rg01;
	private RadioButton pop_sort_rb01, pop_sort_rb02, pop_sort_rb03,
			pop_sort_rb11, pop_sort_rb12, pop_sort_rb13;

	private LinearLayout carwash_all_linear, carwash_select_linear,
			carwash_sort_iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carwash_activitylayout);
		// mContext must be assigned before initView and initPopWindow, because both pass it to
		// adapters, and initPopWindow also passes it to DensityUtil.dpToPx.
		mContext = this;
		initView();
		initPopWindow();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("汽车养护");
		img_back.setOnClickListener(this);
		carwash_listview = (ListView) findViewById(R.id.carwash_listview);
		cwashAdapter = new CarWashListAdapter(mContext);
		carwash_listview.setAdapter(cwashAdapter);
		
		carwash_all_linear = (LinearLayout) findViewById(R.id.carwash_all_linear);
		carwash_select_linear = (LinearLayout) findViewById(R.id.carwash_select_linear);
		carwash_sort_iv = (LinearLayout) findViewById(R.id.carwash_sort_iv);
		
		carwash_all_linear.setOnClickListener(this);
		carwash_select_linear.setOnClickListener(this);
		carwash_sort_iv.setOnClickListener(this);
	}

	@Override
	public void updateUI() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.carwash_all_linear:
			// Each header acts as a toggle. If its popup is showing, a click dismisses it and the
			// DismissListener undims the window. Otherwise the window is dimmed first and the
			// popup is anchored directly below the clicked header with no offset.
			if (pop_all.isShowing()) {
				pop_all.dismiss();
			} else {
				backgroundAlpha(0.8f);
				pop_all.showAsDropDown(v, 0, 0);
			}
			break;
		case R.id.carwash_select_linear:
			if (pop_sieve.isShowing()) {
				pop_sieve.dismiss();
			} else {
				backgroundAlpha(0.8f);
				pop_sieve.showAsDropDown(v, 0, 0);
			}
			break;
		case R.id.carwash_sort_iv:
			if (pop_sort.isShowing()) {
				pop_sort.dismiss();
			} else {
				backgroundAlpha(0.8f);
				pop_sort.showAsDropDown(v, 0, 0);
			}
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	private void initPopWindow() {
		Resources res = getResources();
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 全部
		View top_view = inflater.inflate(R.layout.carwash_popall_layout, null,
				false);
		// The popup is full width, and its height is 200 passed through DensityUtil.dpToPx. The
		// constructor's last argument leaves focus off, and setFocusable(true) below turns it on.
		pop_all = new PopupWindow(top_view, LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(mContext, 200.0F), false);
		// 设置窗口可获取焦点
		pop_all.setFocusable(true);
		// 设置在外面点击后窗口隐藏
		pop_all.setOutsideTouchable(true);
		// A non-null background lets a PopupWindow react to outside touches and the back key on
		// older platform releases, so setOutsideTouchable relies on it.
		pop_all.setBackgroundDrawable(new BitmapDrawable());
		// Any dismissal of the popup runs this listener, so the dimming from backgroundAlpha(0.8f)
		// is undone whatever closed it.
		pop_all.setOnDismissListener(new DismissListener());
		ListView pop_listview = (ListView) top_view
				.findViewById(R.id.carwash_all_listview);
		adapter_carwash_all = new CarwashPopAdapter(mContext);
		// The rows come from the string array resource R.array.all. Item clicks on this list go to
		// this activity's onItemClick.
		adapter_carwash_all.setItems(res.getStringArray(R.array.all));
		pop_listview.setAdapter(adapter_carwash_all);
		pop_listview.setOnItemClickListener(this);

		// 筛选
		View top_view02 = inflater.inflate(R.layout.carwash_popsieve_layout,
				null, false);
		// The same setup as pop_all, but with a height of 140 passed through DensityUtil.dpToPx.
		// It gets its own DismissListener instance.
		pop_sieve = new PopupWindow(top_view02, LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(mContext, 140.0F), false);
		// 设置窗口可获取焦点
		pop_sieve.setFocusable(true);
		// 设置在外面点击后窗口隐藏
		pop_sieve.setOutsideTouchable(true);
		pop_sieve.setBackgroundDrawable(new BitmapDrawable());
		pop_sieve.setOnDismissListener(new DismissListener());
		pop_sieve_rg01 = (RadioGroup) top_view02
				.findViewById(R.id.pop_sieve_rg01);
		pop_sieve_rg02 = (RadioGroup) top_view02
				.findViewById(R.id.pop_sieve_rg02);

		pop_sieve_rb01 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb01);
		pop_sieve_rb02 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb02);
		pop_sieve_rb03 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb03);

		pop_sieve_rb11 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb11);
		pop_sieve_rb12 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb12);
		pop_sieve_rb13 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb13);
		pop_sieve_rb14 = (RadioButton) top_view02
				.findViewById(R.id.pop_sieve_rb14);
		pop_sieve_rg01.setOnCheckedChangeListener(this);
		pop_sieve_rg02.setOnCheckedChangeListener(this);

		// 排序
		View top_view03 = inflater.inflate(R.layout.carwash_popsort_layout,
				null, false);
		pop_sort = new PopupWindow(top_view03, LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(mContext, 140.0F), false);
		// 设置窗口可获取焦点
		pop_sort.setFocusable(true);
		// 设置在外面点击后窗口隐藏
		pop_sort.setOutsideTouchable(true);
		pop_sort.setBackgroundDrawable(new BitmapDrawable());
		pop_sort.setOnDismissListener(new DismissListener());
		pop_sort_rg01 = (MyRadioGroup) top_view03
				.findViewById(R.id.pop_sort_rg01);
		pop_sort_rb01 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb01);
		pop_sort_rb02 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb02);
		pop_sort_rb03 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb03);
		pop_sort_rb11 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb11);
		pop_sort_rb12 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb12);
		pop_sort_rb13 = (RadioButton) top_view03
				.findViewById(R.id.pop_sort_rb13);
		// Only the sort group gets a CarWashRadioListener constructed with this activity. Both
		// sieve groups use the activity itself as their listener.
		pop_sort_rg01
				.setOnCheckedChangeListener(new CarWashRadioListener(this));

	}

	/**
	 * Copies the window's LayoutParams, changes alpha, and writes them back. The change takes
	 * effect only through setAttributes. Callers pass 0.8 to dim and 1 to restore, and the
	 * expected range is 0.0 to 1.0.
	 */
	public void backgroundAlpha(float bgAlpha) // 0.0-1.0
	{
		// 常用于popWindow窗口变暗等情况的处理
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * This is an inner, non-static class so it can call the enclosing activity's backgroundAlpha.
	 * One instance is attached to each of the three popups.
	 */
	class DismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dispatches on the list's id, so only clicks from the "all" popup's list are handled.
		switch (parent.getId()) {
		case R.id.carwash_all_listview:
			// The chosen position is stored in the adapter, and notifyDataSetChanged makes the
			// list rebind its rows with it. For example, tapping the third row stores 2.
			adapter_carwash_all.setSelectedPosition(position);
			adapter_carwash_all.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {

		// For pop_sort_rg01, the branch matching checkedId checks that button and unchecks the
		// other two of rb01 to rb03. An id outside those three changes none of them.
		switch (group.getId()) {
		case R.id.pop_sort_rg01:
			if (checkedId == R.id.pop_sort_rb01) {
				pop_sort_rb01.setChecked(true);
				pop_sort_rb02.setChecked(false);
				pop_sort_rb03.setChecked(false);
			} else if (checkedId == R.id.pop_sort_rb02) {
				pop_sort_rb01.setChecked(false);
				pop_sort_rb02.setChecked(true);
				pop_sort_rb03.setChecked(false);
			} else if (checkedId == R.id.pop_sort_rb03) {
				pop_sort_rb01.setChecked(false);
				pop_sort_rb02.setChecked(false);
				pop_sort_rb03.setChecked(true);
			}
			// These three lines run for any checkedId in this group. For example, with checkedId =
			// pop_sort_rb02, rb02 ends checked, rb01 and rb03 unchecked, and rb11, rb12 and rb13
			// all unchecked.
			pop_sort_rb11.setChecked(false);
			pop_sort_rb12.setChecked(false);
			pop_sort_rb13.setChecked(false);
			break;

		default:
			break;

		}
	}
}
