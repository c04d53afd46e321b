/*
 * Shows the car-care screen: a CarWashListAdapter list under a title bar, plus three drop-down
 * PopupWindows (a two-level category picker, a filter panel and a sort panel) opened from three
 * header bars. onCreate sets the layout, then initView wires the list and header bars, and
 * initPopWindow builds all three popups once, so onClick afterwards only shows or dismisses them.
 * Opening any popup dims the activity window to 0.8 alpha through backgroundAlpha, and each
 * popup's AlphaResetOnDismiss listener restores 1 when it closes. A pick in the first category
 * list refills the second list from a string array chosen by offset.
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
 * 汽车保养页面
 */
public class CarCareActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Set to this activity in onCreate before initView and initPopWindow run, because both hand it
	 * to adapter constructors.
	 */
	private Context mContext;
	private ListView carcare_listview;
	private CarWashListAdapter cwashAdapter;
	private LinearLayout carcare_all_linear, carcare_select_linear;
	private LinearLayout carcare_sort_iv;
	/**
	 * Created once in initPopWindow and reused, so the inflated content and checked states inside
	 * each popup persist between openings.
	 */
	private PopupWindow pop_all, pop_sieve, pop_sort;
	/**
	 * The first adapter holds the care_all entries; the second holds the subcategory array picked
	 * by the first list's position in onItemClick.
	 */
	private CarwashPopAdapter adapter_carwash_all, adapter_carwash_all2;
	
	private RadioGroup pop_sieve_rg02;
	private RadioButton pop_sieve_rb01,pop_sieve_rb02,pop_sieve_rb03,
						pop_sieve_rb04,pop_sieve_rb05;
	private MyRadioGroup pop_sieve_rg01;
	private RadioButton pop_sieve_rb11,pop_sieve_rb12,pop_sieve_rb13,pop_sieve_rb14;
	
	//排序
	private MyRadioGroup pop_sort_rg01;
	/**
	 * Sort buttons in one MyRadioGroup; onCheckedChanged keeps exactly one of rb01–rb03 checked
	 * and clears rb11–rb13.
	 */
	private RadioButton pop_sort_rb01,pop_sort_rb02,pop_sort_rb03;
	private RadioButton pop_sort_rb11,pop_sort_rb12,pop_sort_rb13;
	
	private ImageView img_back;
	private TextView tv_title;
	
	/**
	 * Empty override, so calls to it change nothing on this screen.
	 */
	@Override
	public void updateUI() {
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carcare_activitylayout);
		// Must come before initView and initPopWindow, which pass mContext to the adapters.
		mContext = this;
		
		initView();
		
		// Runs during creation, so the popup fields are non-null before any header tap reaches
		// onClick, which dereferences them without checks.
		initPopWindow();
	}

	/**
	 * 加载PopWindow弹窗布局
	 */
	private void initPopWindow() {
		// Used for the string arrays that fill both category lists.
		Resources resources = getResources();
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View view1 = inflater.inflate(R.layout.carcare_popall_layout, null,
				false);
		// Sized to its content in both directions, unlike the other two popups, which span the
		// full width.
		pop_all = new PopupWindow(view1, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		// Focusable and outside-touchable with a background drawable, so a tap outside or the back
		// key dismisses the popup, which fires AlphaResetOnDismiss.
		pop_all.setFocusable(true);
		pop_all.setOutsideTouchable(true);
		pop_all.setBackgroundDrawable(new BitmapDrawable());
		pop_all.setOnDismissListener(new AlphaResetOnDismiss());

		ListView carcare_all_listview01 = (ListView) view1
				.findViewById(R.id.carcare_all_listview01);
		ListView carcare_all_listview02 = (ListView) view1
				.findViewById(R.id.carcare_all_listview02);
		adapter_carwash_all = new CarwashPopAdapter(mContext);
		adapter_carwash_all2 = new CarwashPopAdapter(mContext);
		// The second list starts with care_type01, the same array onItemClick picks for first-list
		// row 0, so the initial pair matches selecting the first entry.
		adapter_carwash_all.setItems(resources.getStringArray(R.array.care_all));
		adapter_carwash_all2.setItems(resources.getStringArray(R.array.care_type01));
		carcare_all_listview01.setAdapter(adapter_carwash_all);
		carcare_all_listview02.setAdapter(adapter_carwash_all2);
		// Both lists share onItemClick, which tells them apart by the parent's id.
		carcare_all_listview01.setOnItemClickListener(this);
		carcare_all_listview02.setOnItemClickListener(this);

		View view2 = inflater.inflate(R.layout.carcare_popsieve_layout,
				null, false);
		// Full width, with height taken from the content.
		pop_sieve = new PopupWindow(view2, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, false);
		pop_sieve.setFocusable(true);
		pop_sieve.setOutsideTouchable(true);
		pop_sieve.setBackgroundDrawable(new BitmapDrawable());
		pop_sieve.setOnDismissListener(new AlphaResetOnDismiss());
		
		pop_sieve_rg01 = (MyRadioGroup) view2.findViewById(R.id.pop_sieve_rg01);
		pop_sieve_rg02 = (RadioGroup) view2.findViewById(R.id.pop_sieve_rg02);
		pop_sieve_rb01 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb01);
		pop_sieve_rb02 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb02);
		pop_sieve_rb03 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb03);
		pop_sieve_rb04 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb04);
		pop_sieve_rb05 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb05);
		pop_sieve_rb11 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb11);
		pop_sieve_rb12 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb12);
		pop_sieve_rb13 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb13);
		pop_sieve_rb14 = (RadioButton) view2.findViewById(R.id.pop_sieve_rb14);

		// The first group reports to its own CarCareSieveRadioListener object; only the second
		// group reports to this activity's onCheckedChanged.
		pop_sieve_rg01.setOnCheckedChangeListener(new CarCareSieveRadioListener(this));
		pop_sieve_rg02.setOnCheckedChangeListener(this);

		View view3 = inflater.inflate(R.layout.carwash_popsort_layout, null, false);
		// Full width with a fixed height from DensityUtil.dip2px(mContext, 140) rather than from
		// the content.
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
		
		// The sort group reports to a CarCareSortRadioListener, not directly to this activity.
		pop_sort_rg01.setOnCheckedChangeListener(new CarCareSortRadioListener(this));
	}

	/**
	 * 初始化组件
	 */
	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("汽车保养");
		img_back.setOnClickListener(this);
		
		// Attached once here; this class never replaces or refreshes the main list's adapter.
		carcare_listview = (ListView) findViewById(R.id.carcare_listview);
		cwashAdapter = new CarWashListAdapter(mContext);
		carcare_listview.setAdapter(cwashAdapter);

		carcare_all_linear = (LinearLayout) findViewById(R.id.carcare_all_linear);
		carcare_select_linear = (LinearLayout) findViewById(R.id.carcare_select_linear);
		carcare_sort_iv = (LinearLayout) findViewById(R.id.carcare_sort_iv);

		carcare_all_linear.setOnClickListener(this);
		carcare_select_linear.setOnClickListener(this);
		carcare_sort_iv.setOnClickListener(this);
	}

	/**
	 * Dispatches on the group's id, and within each case the checked id picks one of three buttons
	 * to set while the other two are cleared. An id matching none of the three, such as -1 when a
	 * group is cleared, leaves those three as they are but still runs the clearing lines after the
	 * if-chain. Example: checking pop_sort_rb02 sets rb02, unchecks rb01 and rb03, then unchecks
	 * rb11–rb13. A group whose id matches no case is ignored.
	 */
	@Override
	public void onCheckedChanged(RadioGroup rg, int checkId) {
		switch (rg.getId()) {
		case R.id.pop_sieve_rg01:
			if (checkId == R.id.pop_sieve_rb01) {
				pop_sieve_rb01.setChecked(true);
				pop_sieve_rb02.setChecked(false);
				pop_sieve_rb03.setChecked(false);
				
			} else if (checkId == R.id.pop_sieve_rb02) {
				pop_sieve_rb01.setChecked(false);
				pop_sieve_rb02.setChecked(true);
				pop_sieve_rb03.setChecked(false);

			} else if (checkId == R.id.pop_sieve_rb03) {
				pop_sieve_rb01.setChecked(false);
				pop_sieve_rb02.setChecked(false);
				pop_sieve_rb03.setChecked(true);

			}
			//为保证只能用两个RadioGroup中的一个，
			//取消另一个中的选中状态
			pop_sieve_rb04.setChecked(false);
			pop_sieve_rb05.setChecked(false);
			break;
			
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

	/**
	 * Handles both lists inside pop_all. A tap on the first list marks that row and swaps the
	 * second list's items for the array whose resource id is care_type01 plus the row position:
	 * row 0 gives care_type01, and row 2 gives the id two above it. A tap on the second list only
	 * marks its row. Each change is followed by notifyDataSetChanged so the ListView redraws.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Resources resources = getResources();
		switch (parent.getId()) {
		case R.id.carcare_all_listview01:
			adapter_carwash_all.setSelectedPosition(position);
			// If no string array exists at the computed id, getStringArray on the next step throws
			// Resources.NotFoundException; the second adapter's selected position is not reset and
			// carries over to the new array.
			adapter_carwash_all.notifyDataSetChanged();
			// 二级分类的字符串数组资源ID连续排列，按位置偏移取对应数组
			adapter_carwash_all2.setItems(resources.getStringArray(R.array.care_type01 + position));
			adapter_carwash_all2.notifyDataSetChanged();
			
			break;
		case R.id.carcare_all_listview02:
			adapter_carwash_all2.setSelectedPosition(position);
			adapter_carwash_all2.notifyDataSetChanged();
			break;
		}
	}

	/**
	 * Each header bar toggles its own popup. If the popup is showing, it is dismissed and its
	 * listener restores full opacity. Otherwise the window is dimmed to 0.8 first and the popup
	 * drops down directly below the tapped bar with zero offset. The back image finishes the
	 * activity.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.carcare_all_linear:
			if (pop_all.isShowing()) {
				pop_all.dismiss();
				
			} else {
				backgroundAlpha(0.8f);
				pop_all.showAsDropDown(view, 0, 0);
			}
			break;
		case R.id.carcare_select_linear:
			if (pop_sieve.isShowing()) {
				pop_sieve.dismiss();
				
			} else {
				backgroundAlpha(0.8f);
				pop_sieve.showAsDropDown(view, 0, 0);
			}
			break;
		case R.id.carcare_sort_iv:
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
			}
	}

	/**
	 * One instance per popup; the listener runs however the popup closes (onClick, an outside
	 * touch or the back key), undoing the 0.8 dim set before showing.
	 */
	class AlphaResetOnDismiss implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			backgroundAlpha(1f);
		}
	}

	/**
	 * 设置背景的透明度
	 */
	public void backgroundAlpha(float alpha) {
		// getAttributes returns the window's params, and the new alpha only takes effect once they
		// are passed back through setAttributes; 1 is fully opaque, so 0.8 leaves the activity
		// slightly see-through behind the popup.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = alpha;
		getWindow().setAttributes(lp);
	}
}
