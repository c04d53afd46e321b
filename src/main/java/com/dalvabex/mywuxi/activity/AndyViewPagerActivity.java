/*
 * Guide pages shown on first start. Each drawable in PAGES becomes a full-size ImageView in the
 * pager, and a radio dot follows the selected page. Only the last page is clickable, and tapping
 * it goes to login.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次启动的引导页，点最后一页进入登录
 */
public class AndyViewPagerActivity extends BaseActivity {
	/**
	 * PAGES and DOTS are read by the same index and must stay the same length; here both hold four
	 * entries.
	 */
	private static final int[] PAGES = { R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4 };
	private static final int[] DOTS = { R.id.guide_radio0, R.id.guide_radio1, R.id.guide_radio2, R.id.guide_radio3 };
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start_acitivity);
		mContext = this;
		List<ImageView> views = new ArrayList<ImageView>();
		for (int page : PAGES) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setImageResource(page);
			views.add(iv);
		}
		// Only the last image gets the click listener, so the user must swipe to the end to leave
		// the guide.
		views.get(PAGES.length - 1).setOnClickListener(new LoginClickListener(this));
		final RadioGroup dots = (RadioGroup) findViewById(R.id.radioGroup_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.viewpager);
		pager.setAdapter(new ImagePagerAdapter(views));
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The page index picks the matching dot, for example page 2 checks guide_radio2;
				// an extra page without its dot would overflow DOTS.
				dots.check(DOTS[position]);
			}
		});
		// onPageSelected is not fired for the page shown at start, so the first dot is checked by
		// hand.
		dots.check(DOTS[0]);
	}

	@Override
	public void updateUI() {
	}
}
