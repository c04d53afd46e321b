/*
 * Hosts four screens, one at a time, in a single container above a bar of four tabs, each screen
 * embedded through the local activity manager. onCreate marks the home tab selected and embeds
 * MyHome2 under id "0", matching the starting currIndex of 0. A tab tap restyles all four tabs,
 * giving the tapped one the selected background, its "sel" icon and yellow text and the others
 * black backgrounds, "nor" icons and white text. switchActivity then swaps the embedded screen
 * unless that tab is already current. Key events are passed on to the embedded activity, which
 * handles back itself.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dalvabex.mywuxi.ActivityStack;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;

public class MainPage extends BaseActivity implements View.OnClickListener {
	/**
	 * Holds the decor view of the one embedded screen.
	 */
	private LinearLayout content;
	private LinearLayout ll_myhome;
	private LinearLayout ll_citychannel;
	private LinearLayout ll_voice;
	private LinearLayout ll_store;
	private Context mContext;
	private ImageView mainpage_home_iv;
	private TextView mainpage_home_tv;
	private ImageView mainpage_fanchan_iv;
	private TextView mainpage_fanchan_tv;
	private ImageView mainpage_city_iv;
	private TextView mainpage_city_tv;
	private ImageView mainpage_store_iv;
	private TextView mainpage_store_tv;
	/**
	 * Index of the embedded screen, 0 to 3: MyHome2, House, CityChannel, Store.
	 */
	private int currIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainpage2);
		mContext = this;
		initView();
	}

	private void initView() {
		content = (LinearLayout) findViewById(R.id.content);
		ll_myhome = (LinearLayout) findViewById(R.id.ll_myhome);
		ll_citychannel = (LinearLayout) findViewById(R.id.ll_citychannel);
		ll_voice = (LinearLayout) findViewById(R.id.ll_voice);
		ll_store = (LinearLayout) findViewById(R.id.ll_store);
		mainpage_home_iv = (ImageView) findViewById(R.id.mainpage_home_iv);
		mainpage_fanchan_iv = (ImageView) findViewById(R.id.mainpage_fanchan_iv);
		mainpage_city_iv = (ImageView) findViewById(R.id.mainpage_city_iv);
		mainpage_store_iv = (ImageView) findViewById(R.id.mainpage_store_iv);
		mainpage_home_tv = (TextView) findViewById(R.id.mainpage_home_tv);
		mainpage_fanchan_tv = (TextView) findViewById(R.id.mainpage_fanchan_tv);
		mainpage_city_tv = (TextView) findViewById(R.id.mainpage_city_tv);
		mainpage_store_tv = (TextView) findViewById(R.id.mainpage_store_tv);
		// This colour is replaced a few lines below by the selected drawable, so the drawable is
		// what shows.
		ll_myhome.setBackgroundColor(getResources().getColor(
				R.color.theme_blue_selected));
	    ll_myhome.setOnClickListener(this);
		ll_citychannel.setOnClickListener(this);
		ll_voice.setOnClickListener(this);
		ll_store.setOnClickListener(this);

		ll_myhome.setBackgroundResource(R.drawable.bg_mainmenu_selected);
		mainpage_home_iv.setImageResource(R.drawable.img_home_sel);
		mainpage_home_tv.setTextColor(getResources().getColor(
				R.color.home_yellow));
		// The other tabs start black; their icons and text keep the layout's own settings until a
		// tab is tapped.
		ll_citychannel
				.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
		ll_store.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
		ll_voice.setBackgroundColor(getResources().getColor(R.color.bg_black_color));

		Intent intent = new Intent(mContext, MyHome2.class);
		// Id "0" is the same id switchActivity uses for MyHome2, so returning to the home tab
		// starts it under the same id.
		Window window = getLocalActivityManager().startActivity(
				String.valueOf(0), intent);
		content.addView(window.getDecorView(), new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}

	@Override
	public void updateUI() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_myhome:
			// Each case sets the background, icon and text colour of every tab, so whichever tab
			// was selected before is reset without checking which one it was.
			ll_myhome.setBackgroundResource(R.drawable.bg_mainmenu_selected);
			mainpage_home_iv.setImageResource(R.drawable.img_home_sel);
			mainpage_fanchan_iv.setImageResource(R.drawable.img_fanchan_nor);
			mainpage_city_iv.setImageResource(R.drawable.img_city_nor);
			mainpage_store_iv.setImageResource(R.drawable.img_store_nor);
			mainpage_home_tv
					.setTextColor(getResources().getColor(R.color.home_yellow));
			mainpage_fanchan_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_city_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_store_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			ll_citychannel.setBackgroundColor(getResources().getColor(
					R.color.bg_black_color));
			ll_store.setBackgroundColor(getResources().getColor(
					R.color.bg_black_color));
			ll_voice.setBackgroundColor(getResources().getColor(
					R.color.bg_black_color));
			switchActivity(0);
			break;
		// The ll_voice tab uses the fanchan icon and text and opens House at index 1.
		case R.id.ll_voice:
			ll_voice.setBackgroundResource(R.drawable.bg_mainmenu_selected);
			ll_citychannel
					.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_store.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_myhome.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			mainpage_home_iv.setImageResource(R.drawable.img_home_nor);
			mainpage_fanchan_iv.setImageResource(R.drawable.img_fanchan_sel);
			mainpage_city_iv.setImageResource(R.drawable.img_city_nor);
			mainpage_store_iv.setImageResource(R.drawable.img_store_nor);
			mainpage_home_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_fanchan_tv.setTextColor(getResources().getColor(
					R.color.home_yellow));
			mainpage_city_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_store_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			switchActivity(1);
			break;
		case R.id.ll_citychannel:
			ll_citychannel
					.setBackgroundResource(R.drawable.bg_mainmenu_selected);
			ll_myhome.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_store.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_voice.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			mainpage_home_iv.setImageResource(R.drawable.img_home_nor);
			mainpage_fanchan_iv.setImageResource(R.drawable.img_fanchan_nor);
			mainpage_city_iv.setImageResource(R.drawable.img_city_sel);
			mainpage_store_iv.setImageResource(R.drawable.img_store_nor);
			mainpage_home_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_fanchan_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_city_tv.setTextColor(getResources().getColor(
					R.color.home_yellow));
			mainpage_store_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			switchActivity(2);
			break;
		case R.id.ll_store:
			ll_store.setBackgroundResource(R.drawable.bg_mainmenu_selected);
			ll_citychannel
					.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_myhome.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			ll_voice.setBackgroundColor(getResources().getColor(R.color.bg_black_color));
			mainpage_home_iv.setImageResource(R.drawable.img_home_nor);
			mainpage_fanchan_iv.setImageResource(R.drawable.img_fanchan_nor);
			mainpage_city_iv.setImageResource(R.drawable.img_city_nor);
			mainpage_store_iv.setImageResource(R.drawable.img_store_sel);
			mainpage_home_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_fanchan_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_city_tv.setTextColor(getResources().getColor(
					R.color.text_color_white));
			mainpage_store_tv.setTextColor(getResources().getColor(
					R.color.home_yellow));
			switchActivity(3);
			break;
		default:
			break;
		}
	}

	/**
	 * Tapping the current tab does nothing, so the visible screen is not restarted; e.g. tapping
	 * home at start gives index 0, equal to currIndex 0.
	 */
	private void switchActivity(int index) {
		if (index != currIndex) {
			currIndex = index;
			switch (index) {
			case 0:

				setIntentSkipProps(mContext, MyHome2.class);
				break;
			case 1:
			
				setIntentSkipProps(mContext, House.class);
				break;
			case 2:
				setIntentSkipProps(mContext, CityChannel.class);
				break;
			case 3:
				setIntentSkipProps(mContext, Store.class);
				break;
			}
			// The old view is removed before the new one is added, so content holds one view.
			// intent is not declared in this class, so this launches the inherited field under the
			// tab index as its id, "0" to "3".
			content.removeAllViews();
			Window window = getLocalActivityManager().startActivity(
					String.valueOf(index), intent);
			content.addView(window.getDecorView(), new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		}

	}

	private long exitTime;

	/**
	 * A press more than 2000 ms after the last prompt only shows the tip and records the time;
	 * e.g. prompt at 5000 ms and a press at 6200 ms, 1200 apart, exits every activity through
	 * ActivityStack.
	 */
	public void ExitApp() {
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			showTip("再按一次退出程序");
			exitTime = System.currentTimeMillis();
		} else {
			ActivityStack.getInstance().exitApp();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys go to the embedded activity that is current, such as House, which uses back to
		// dismiss its dialog, move back in its page history or run its own exit prompt.
		return getCurrentActivity().onKeyDown(keyCode, event);
	}
}
