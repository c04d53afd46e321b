/*
 * Shows a car-repair screen: a CarWashListAdapter list under a title bar and three drop-down
 * PopupWindows (a two-level category picker, a filter panel and a sort panel) toggled from three
 * header bars. onCreate runs initView and then initPopWindow, which creates the popups once;
 * onClick later only shows or dismisses them. Showing dims the window to 0.8 alpha through
 * backgroundAlpha, and each popup's AlphaResetOnDismiss restores 1. The first category list
 * refills the second from string arrays offset from beauty_type01, and onCheckedChanged keeps one
 * of three sort buttons checked.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.CarWashListAdapter;
import com.dalvabex.mywuxi.adapter2.CarwashPopAdapter;
import com.dalvabex.mywuxi.util.DensityUtil;
import com.dalvabex.mywuxi.views.MyRadioGroup;

/**
 * 汽车维修页面
 */
public class CarRepairActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Assigned in onCreate before initView and initPopWindow, both of which pass it to adapter
	 * constructors.
	 */
	private Context mContext;
	private ListView car_repair_listview;
	private CarWashListAdapter cwashAdapter,cwashAdapter02;
	private LinearLayout car_repair_all_linear, car_repair_select_linear;
	private RadioGroup pop_sieve_rg02,pop_sieve_rg01;
	private LinearLayout car_repair_sort_iv;
	private ImageView img_back;
	private TextView tv_title;
	/**
	 * Built once in initPopWindow; onClick reuses the same instances, so choices made inside a
	 * popup remain when it is reopened.
	 */
	private PopupWindow pop_all, pop_sieve, pop_sort;
	private CarwashPopAdapter adapter_carwash_all,adapter_carwash_all2;
	private RadioButton pop_sieve_rb01,pop_sieve_rb02,pop_sieve_rb03,pop_sieve_rb11,
	pop_sieve_rb12,pop_sieve_rb13,pop_sieve_rb14;
	//排序
	private MyRadioGroup pop_sort_rg01;
	/**
	 * Sort buttons in one MyRadioGroup; onCheckedChanged checks one of rb01–rb03 and clears
	 * rb11–rb13.
	 */
	private RadioButton pop_sort_rb01,pop_sort_rb02,pop_sort_rb03;
	private RadioButton pop_sort_rb11,pop_sort_rb12,pop_sort_rb13;

	/**
	 * Empty override, so calls to it change nothing on this screen.
	 */
	@Override
	public void updateUI() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caryh_repair_layout);
		// Must precede initView and initPopWindow, which hand mContext to the adapters.
		mContext = this;
		
		initView();
		// Creates the popups before any header tap can reach onClick, which uses them without null
		// checks.
		initPopWindow();
	}
	
	/**
	 * 初始化组件
	 */
	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("美容");
		img_back.setOnClickListener(this);
		
		car_repair_listview = (ListView) findViewById(R.id.car_repair_listview);
		cwashAdapter = new CarWashListAdapter(mContext);
		car_repair_listview.setAdapter(cwashAdapter);
		
		car_repair_all_linear = (LinearLayout) findViewById(R.id.car_repair_all_linear);
		car_repair_select_linear = (LinearLayout)findViewById(R.id.car_repair_select_linear);
		car_repair_sort_iv = (LinearLayout)findViewById(R.id.car_repair_sort_iv);

		car_repair_all_linear.setOnClickListener(this);
		car_repair_select_linear.setOnClickListener(this);
		car_repair_sort_iv.setOnClickListener(this);
	}

	/**
	 * A header bar either dismisses its popup, if it is showing, or dims the window to 0.8 and
	 * drops the popup down directly below the bar with zero offset. The back image finishes the
	 * activity.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case  R.id.car_repair_all_linear:
			if (pop_all.isShowing()) {
				pop_all.dismiss();
				
			} else {
				backgroundAlpha(0.8f);
				pop_all.showAsDropDown(v, 0, 0);
			}
			break;
			
		case  R.id.car_repair_select_linear:
			if (pop_sieve.isShowing()) {
				pop_sieve.dismiss();
				
			} else {
				backgroundAlpha(0.8f);
				pop_sieve.showAsDropDown(v, 0, 0);
			}
			break;
			
		case  R.id.car_repair_sort_iv:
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
		}
	}
	/**
	 * 加载PopWindow布局
	 */
	private void initPopWindow() {
		Resources resources = getResources();
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View view1 = inflater.inflate(R.layout.carrepair_popall_layout, null, false);
		// Full width with a fixed height from DensityUtil.dip2px(mContext, 300) rather than from
		// the content.
		pop_all = new PopupWindow(view1, LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mContext, 300), false);
		// Focusable and outside-touchable with a background drawable, so an outside tap or the
		// back key dismisses the popup and triggers AlphaResetOnDismiss.
		pop_all.setFocusable(true);
		pop_all.setOutsideTouchable(true);
		pop_all.setBackgroundDrawable(new BitmapDrawable());
		pop_all.setOnDismissListener(new AlphaResetOnDismiss());

		ListView carrepair_all_listview01 = (ListView) view1
				.findViewById(R.id.carrepair_all_listview);
		ListView carrepair_all_listview02 = (ListView) view1
				.findViewById(R.id.carrepair_all_listview02);
		adapter_carwash_all = new CarwashPopAdapter(mContext);
		adapter_carwash_all2 = new CarwashPopAdapter(mContext);
		adapter_carwash_all.setItems(resources.getStringArray(R.array.repair_all));
		// Starts with beauty_type01, the array onItemClick picks for first-list row 0, so the
		// initial pair matches selecting the first entry.
		adapter_carwash_all2.setItems(resources.getStringArray(R.array.beauty_type01));
		carrepair_all_listview01.setAdapter(adapter_carwash_all);
		carrepair_all_listview02.setAdapter(adapter_carwash_all2);
		// Both lists share onItemClick, which separates them by the parent's id.
		carrepair_all_listview01.setOnItemClickListener(this);
		carrepair_all_listview02.setOnItemClickListener(this);

		View view2 = inflater.inflate(R.layout.carwash_popsieve_layout,
				null, false);
		// Full width with a fixed height from DensityUtil.dip2px(mContext, 140).
		pop_sieve = new PopupWindow(view2, LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 140), false);
		pop_sieve.setFocusable(true);
		pop_sieve.setOutsideTouchable(true);
		pop_sieve.setBackgroundDrawable(new BitmapDrawable());
		pop_sieve.setOnDismissListener(new AlphaResetOnDismiss());
		
		pop_sieve_rg01 = (RadioGroup) view2.findViewById(R.id.pop_sieve_rg01);
		pop_sieve_rg02 = (RadioGroup) view2.findViewById(R.id.pop_sieve_rg02);
		pop_sieve_rb01 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb01);
		pop_sieve_rb02 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb02);
		pop_sieve_rb03 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb03);
		pop_sieve_rb11 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb11);
		pop_sieve_rb12 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb12);
		pop_sieve_rb13 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb13);
		pop_sieve_rb14 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb14);

		// Both filter groups report to onCheckedChanged below, whose switch only matches
		// pop_sort_rg01, so a filter choice passes through it without effect.
		pop_sieve_rg01.setOnCheckedChangeListener(this);
		pop_sieve_rg02.setOnCheckedChangeListener(this);

		View view3 = inflater.inflate(R.layout.carwash_popsort_layout, null, false);
		pop_sort = new PopupWindow(view3, LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 140), false);
		pop_sort.setFocusable(true);
		pop_sort.setOutsideTouchable(true);
		pop_sort.setBackgroundDrawable(new BitmapDrawable());
		pop_sort.setOnDismissListener(new AlphaResetOnDismiss());

		pop_sort_rg01 = (MyRadioGroup) view3.findViewById(R.id.pop_sort_rg01);
		pop_sort_rb01 = (RadioButton)view3.findViewById(R.id.pop_sort_rb01);
		pop_sort_rb02 = (RadioButton)view3.findViewById(R.id.pop_sort_rb02);
		pop_sort_rb03 = (RadioButton)view3.findViewById(R.id.pop_sort_rb03);
		pop_sort_rb11 = (RadioButton)view3.findViewById(R.id.pop_sort_rb11);
		pop_sort_rb12 = (RadioButton)view3.findViewById(R.id.pop_sort_rb12);
		pop_sort_rb13 = (RadioButton)view3.findViewById(R.id.pop_sort_rb13);
		
		// The sort group reports to a CarRepairRadioListener rather than to this activity.
		pop_sort_rg01.setOnCheckedChangeListener(new CarRepairRadioListener(this));
	}
	
	/**
	 * Attached to every popup; it runs whichever way the popup closes and returns the window to
	 * full opacity after the 0.8 dim.
	 */
	class AlphaResetOnDismiss implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}
	/**
	 * 设置背景透明度
	 */
	public void backgroundAlpha(float alpha) {
		// The modified params take effect only once passed back to setAttributes; alpha 1 is fully
		// opaque, and 0.8 lets the activity show slightly through.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}

	/**
	 * A tap on the first list marks that row and replaces the second list's items with the array
	 * at resource id beauty_type01 plus the position: row 0 gives beauty_type01, and row 3 gives
	 * the id three above it. If nothing exists there, getStringArray throws
	 * Resources.NotFoundException. A tap on the second list only marks its row, and each change is
	 * redrawn through notifyDataSetChanged.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	
		Resources resources = getResources();
		switch (parent.getId()) {
		case R.id.carrepair_all_listview:
			adapter_carwash_all.setSelectedPosition(position);
			adapter_carwash_all.notifyDataSetChanged();
			// 二级分类的字符串数组资源ID连续排列，按位置偏移取对应数组
			adapter_carwash_all2.setItems(resources.getStringArray(R.array.beauty_type01 + position));
			adapter_carwash_all2.notifyDataSetChanged();
			break;
		case R.id.carrepair_all_listview02:
			adapter_carwash_all2.setSelectedPosition(position);
			adapter_carwash_all2.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Only the sort group is matched. The checked id sets one of rb01–rb03 and clears the other
	 * two. An unmatched id such as -1 from a cleared group skips that step but still clears
	 * rb11–rb13. Example: checking pop_sort_rb03 unchecks rb01 and rb02, sets rb03, then clears
	 * rb11–rb13.
	 */
	@Override
	public void onCheckedChanged(RadioGroup rg, int checkId) {
		switch (rg.getId()) {

		case R.id.pop_sort_rg01:
			if (checkId == R.id.pop_sort_rb01) {
				pop_sort_rb01.setChecked(true);
				pop_sort_rb02.setChecked(false);
				pop_sort_rb03.setChecked(false);

			} else if (checkId == R.id.pop_sort_rb02) {
				pop_sort_rb01.setChecked(false);
				pop_sort_rb02.setChecked(true);
				pop_sort_rb03.setChecked(false);

			} else if (checkId == R.id.pop_sort_rb03) {
				pop_sort_rb01.setChecked(false);
				pop_sort_rb02.setChecked(false);
				pop_sort_rb03.setChecked(true);
			}
			//为保证只能用两个RadioGroup中的一个，
			//取消另一个中的选中状态
			pop_sort_rb11.setChecked(false);
			pop_sort_rb12.setChecked(false);
			pop_sort_rb13.setChecked(false);		
			break;
		}
	
	}
}
