/*
 * Car beauty (美容) service list screen with a bar of three buttons, each toggling its own drop-down
 * popup. Opening a popup dims the window to 0.8 alpha, and each popup's AlphaResetDismissListener
 * restores full opacity on dismiss. The "all" popup holds two linked lists: picking a category
 * loads that category's sub-type array into the second list. The sieve and sort popups hold radio
 * groups, and onCheckedChanged keeps one button checked in the sort group.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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

public class CarBeautyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	private Context mContext;

	/**
	 * title_bar
	 */
	private TextView tv_title;
	private ImageView img_back;

	/**
	 * opera_bar
	 */
	private LinearLayout carbeauty_all_linear, carbeauty_select_linear,
			carbeauty_sort_iv;

	/**
	 * list
	 */
	private ListView carbeauty_listview;
	private CarWashListAdapter cwashAdapter;
	/**
	 * pop_All
	 */
	private PopupWindow pop_all, pop_sieve, pop_sort;

	/**
	 * The first adapter lists the top-level categories; the second lists the sub-types of the
	 * selected category and is refilled on each category tap.
	 */
	private CarwashPopAdapter adapter_carwash_all, adapter_carwash_all2;
	/**
	 * pop_sive
	 */
	private RadioGroup pop_sieve_rg01, pop_sieve_rg02;
	private RadioButton pop_sieve_rb01, pop_sieve_rb02, pop_sieve_rb03,
			pop_sieve_rb11, pop_sieve_rb12, pop_sieve_rb13, pop_sieve_rb14;
	/**
	 * pop_sort
	 */
	private MyRadioGroup pop_sort_rg01;
	/**
	 * onCheckedChanged treats rb01–rb03 as one exclusive set and clears rb11–rb13 whenever the
	 * sort group reports a change.
	 */
	private RadioButton pop_sort_rb01, pop_sort_rb02, pop_sort_rb03,
			pop_sort_rb11, pop_sort_rb12, pop_sort_rb13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.caryh_beauty_layout);
		this.mContext = this;
		initView();
		// Must run before any bar click reaches onClick, which calls isShowing on the three popups
		// without a null check.
		initPopWindow();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("美容");
		img_back.setOnClickListener(this);
		
		carbeauty_listview = (ListView) findViewById(R.id.carbeauty_listview);
		cwashAdapter = new CarWashListAdapter(mContext);
		carbeauty_listview.setAdapter(cwashAdapter);
		
		carbeauty_all_linear = (LinearLayout) findViewById(R.id.carbeauty_all_linear);
		carbeauty_select_linear = (LinearLayout) findViewById(R.id.carbeauty_select_linear);
		carbeauty_sort_iv = (LinearLayout) findViewById(R.id.carbeauty_sort_iv);

		carbeauty_all_linear.setOnClickListener(this);
		carbeauty_select_linear.setOnClickListener(this);
		carbeauty_sort_iv.setOnClickListener(this);
	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.carbeauty_all_linear:
			// A tap opens the popup if it is hidden and dismisses it if it is showing; the same
			// pattern repeats for each popup below.
			if (pop_all.isShowing()) {
				pop_all.dismiss();
			} else {
				// Dim the window before showing; the popup's dismiss listener calls
				// backgroundAlpha(1f) to reverse it.
				backgroundAlpha(0.8f);
				// Anchored directly under the tapped bar item with no offset.
				pop_all.showAsDropDown(view, 0, 0);
			}
			break;
		case R.id.carbeauty_select_linear:
			if (pop_sieve.isShowing()) {
				pop_sieve.dismiss();
			} else {
				backgroundAlpha(0.8f);
				pop_sieve.showAsDropDown(view, 0, 0);
			}
			break;
		case R.id.carbeauty_sort_iv:
			if (pop_sort.isShowing()) {
				pop_sort.dismiss();
			} else {
				backgroundAlpha(0.8f);
				pop_sort.showAsDropDown(view, 0, 0);
			}
			break;
		case R.id.img_back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 初始化pop_window
	 */
	private void initPopWindow() {
		Resources res = getResources();
		/**
		 * pop_all
		 */
		LayoutInflater lInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = lInflater.inflate(R.layout.carbeauty_popall_layout,
				null, false);
		// Width fills the parent; height is 300 dp converted to pixels by DensityUtil.dip2px for
		// the device.
		pop_all = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 300));
		pop_all.setFocusable(true);
		pop_all.setOutsideTouchable(true);
		// An empty BitmapDrawable background, together with focusable and outside-touchable, lets
		// a touch outside the popup or the back key dismiss it on older Android versions.
		pop_all.setBackgroundDrawable(new BitmapDrawable());
		// Each popup gets its own AlphaResetDismissListener, so the window is undimmed however the
		// popup closes.
		pop_all.setOnDismissListener(new AlphaResetDismissListener());

		ListView allListView = (ListView) contentView
				.findViewById(R.id.carbeauty_all_listview);
		ListView allListView2 = (ListView) contentView
				.findViewById(R.id.carbeauty_all_listview02);

		adapter_carwash_all = new CarwashPopAdapter(mContext);
		adapter_carwash_all2 = new CarwashPopAdapter(mContext);
		// The second list starts with beauty_type01, which is the array onItemClick loads for
		// category position 0, so both lists agree before any tap.
		adapter_carwash_all.setItems(res.getStringArray(R.array.beauty_all));
		adapter_carwash_all2
				.setItems(res.getStringArray(R.array.beauty_type01));
		allListView.setAdapter(adapter_carwash_all);
		allListView2.setAdapter(adapter_carwash_all2);

		// Both lists share this activity's onItemClick, which tells them apart by the parent's
		// view id.
		allListView.setOnItemClickListener(this);
		allListView2.setOnItemClickListener(this);

		/**
		 * pop_sieve
		 */
		contentView = lInflater.inflate(R.layout.carwash_popsieve_layout, null,
				false);
		// Same setup as pop_all but 140 dp high.
		pop_sieve = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 140));
		pop_sieve.setFocusable(true);
		pop_sieve.setOutsideTouchable(true);
		pop_sieve.setBackgroundDrawable(new BitmapDrawable());
		pop_sieve.setOnDismissListener(new AlphaResetDismissListener());

		pop_sieve_rg01 = (RadioGroup) contentView
				.findViewById(R.id.pop_sieve_rg01);
		pop_sieve_rg02 = (RadioGroup) contentView
				.findViewById(R.id.pop_sieve_rg02);
		pop_sieve_rb01 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb01);
		pop_sieve_rb02 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb02);
		pop_sieve_rb03 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb03);
		pop_sieve_rb11 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb11);
		pop_sieve_rb12 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb12);
		pop_sieve_rb13 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb13);
		pop_sieve_rb14 = (RadioButton) contentView
				.findViewById(R.id.pop_sieve_rb14);
		// Both sieve groups report to this activity's onCheckedChanged.
		pop_sieve_rg01.setOnCheckedChangeListener(this);
		pop_sieve_rg02.setOnCheckedChangeListener(this);

		/**
		 * pop_sort
		 */
		contentView = lInflater
				.inflate(R.layout.carwash_popsort_layout, null, false);
		pop_sort = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(mContext, 140));
		pop_sort.setFocusable(true);
		pop_sort.setOutsideTouchable(true);
		pop_sort.setBackgroundDrawable(new BitmapDrawable());
		pop_sort.setOnDismissListener(new AlphaResetDismissListener());

		pop_sort_rg01 = (MyRadioGroup) contentView
				.findViewById(R.id.pop_sort_rg01);
		pop_sort_rb01 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb01);
		pop_sort_rb02 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb02);
		pop_sort_rb03 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb03);
		pop_sort_rb11 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb11);
		pop_sort_rb12 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb12);
		pop_sort_rb13 = (RadioButton) contentView
				.findViewById(R.id.pop_sort_rb13);
		// The sort group gets a CarBeautyRadioListener built with this activity instead of the
		// activity itself.
		pop_sort_rg01.setOnCheckedChangeListener(new CarBeautyRadioListener(
				this));
	}

	/**
	 * Restores full window opacity when a popup closes, undoing the 0.8 dimming applied in
	 * onClick.
	 */
	class AlphaResetDismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	/**
	 * Sets the alpha of the whole activity window: 1 is opaque, and lower values make it
	 * translucent behind the popup.
	 */
	public void backgroundAlpha(float bgAlpha) {
		final WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = bgAlpha; // 0.0-1.0
		// The edited attributes must be set back on the window for the change to take effect.
		this.getWindow().setAttributes(lp);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Resources res = getResources();
		switch (parent.getId()) {
		// A category tap marks it as selected and reloads the second list. For example, position 2
		// loads the array whose id is beauty_type01 + 2.
		case R.id.carbeauty_all_listview:
			adapter_carwash_all.setSelectedPosition(position);
			adapter_carwash_all.notifyDataSetChanged();
			// the sub-type string arrays follow one another by resource id
			adapter_carwash_all2
					.setItems(res.getStringArray(R.array.beauty_type01 + position));

			adapter_carwash_all2.notifyDataSetChanged();
			break;
		// A sub-type tap only moves the selection within the second list; the category list is
		// left as it was.
		case R.id.carbeauty_all_listview02:
			adapter_carwash_all2.setSelectedPosition(position);
			adapter_carwash_all2.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the sort group is handled; any other group id, including both sieve groups, falls
		// to default.
		switch (group.getId()) {
		case R.id.pop_sort_rg01:
			// Checks the chosen button among rb01–rb03 and clears the other two; for example,
			// checkedId pop_sort_rb02 leaves only rb02 checked.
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
			// Runs for any checkedId from the sort group, so rb11–rb13 are cleared even when the
			// id matched none of rb01–rb03.
			pop_sort_rb11.setChecked(false);
			pop_sort_rb12.setChecked(false);
			pop_sort_rb13.setChecked(false);
			break;

		default:
			break;
		}
	}
}
