/*
 * Builds three drop-down filters for one job category from cached channel data: area in two
 * levels, salary, and welfare. Each filter is a PopupWindow over a list whose taps come back to
 * onItemClick. That method records the chosen id in area, money or welfare and shows its name on
 * the matching label. The search button forwards the title, jobtypeId and the three choices to
 * RecruitSearchResultActivity; a filter never touched is passed as null.
 */
package com.dalvabex.mywuxi.activity.recruit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.JobAddrAdapter;
import com.dalvabex.mywuxi.adapter.JobAreaAdapter;
import com.dalvabex.mywuxi.adapter.JobNatureAdapter;
import com.dalvabex.mywuxi.adapter.JobWelfareAdapter;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.JobFL;
import com.dalvabex.mywuxi.model.channel.JobQYBottom;
import com.dalvabex.mywuxi.model.channel.JobQYTop;
import com.dalvabex.mywuxi.model.channel.JobXZ;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择工作：按区域、薪资、福利筛选某一分类的职位（筛选项取自频道缓存 job_qy、job_xz、job_fl）
 */
public class SelectWork extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Context mContext;
	private TextView area_tv, money_tv, enjoy_tv;
	private JobAreaAdapter areaAdapter;
	private JobAddrAdapter addrAdapter;
	private JobNatureAdapter moneyAdapter;
	private JobWelfareAdapter enjoyAdapter;
	private PopupWindow areaPop, moneyPop, enjoyPop;
	/**
	 * Ids of the chosen filters, null until something is picked in the matching popup.
	 */
	private String area, money, welfare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectwork_activitylayout);
		mContext = this;
		((TextView) findViewById(R.id.tv_title)).setText(getBundleStringValue("title"));
		area_tv = (TextView) findViewById(R.id.select_area_tv);
		money_tv = (TextView) findViewById(R.id.select_money_tv);
		enjoy_tv = (TextView) findViewById(R.id.select_enjoy_tv);
		int[] clickable = { R.id.img_back, R.id.select_area_tv, R.id.select_money_tv, R.id.select_enjoy_tv, R.id.search_btn };
		for (int id : clickable) {
			findViewById(id).setOnClickListener(this);
		}
		areaAdapter = new JobAreaAdapter(mContext);
		areaAdapter.setItems(cached("job_qy", JobQYTop.class));
		addrAdapter = new JobAddrAdapter(mContext);
		// The second area list starts with the first area's parks, but only when there is at least
		// one area and it has a park map.
		if (areaAdapter.getCount() > 0 && areaAdapter.getItemAt(0).getParkMap() != null) {
			addrAdapter.setItems(areaAdapter.getItemAt(0).getParkMap());
		}
		moneyAdapter = new JobNatureAdapter(mContext);
		// A "不限" entry is placed first with only its label set, so picking it shows that label and
		// stores whatever key the blank model holds.
		JobXZ anyMoney = new JobXZ();
		anyMoney.setCode_val("不限");
		moneyAdapter.setItems(withFirst(anyMoney, cached("job_xz", JobXZ.class)));
		enjoyAdapter = new JobWelfareAdapter(mContext);
		JobFL anyWelfare = new JobFL();
		anyWelfare.setWelfare_name("不限");
		enjoyAdapter.setItems(withFirst(anyWelfare, cached("job_fl", JobFL.class)));
		areaPop = popup(R.layout.selectwork_poparea_layout, new int[] { R.id.list_area01, R.id.list_area02 },
				new BaseAdapter[] { areaAdapter, addrAdapter });
		moneyPop = popup(R.layout.selectwork_popmoney_layout, new int[] { R.id.list_money }, new BaseAdapter[] { moneyAdapter });
		enjoyPop = popup(R.layout.selectwork_popenjoy_layout, new int[] { R.id.list_enjoy }, new BaseAdapter[] { enjoyAdapter });
	}

	/**
	 * A missing cache entry yields an empty list. Otherwise the stored string is a response
	 * envelope whose rows field is itself a JSON array string, which is parsed into cls.
	 */
	private <T> List<T> cached(String key, Class<T> cls) {
		String json = PrefUtils.getChannelString(mContext, key, null);
		if (json == null) {
			return new ArrayList<T>();
		}
		return JSON.parseArray(JSON.parseObject(json, HttpResponeModel.class).getRows(), cls);
	}

	/**
	 * Returns a new list with first at index 0; for example, "不限" followed by three cached salary
	 * ranges gives four entries. rest itself is not changed.
	 */
	private static <T> List<T> withFirst(T first, List<T> rest) {
		List<T> list = new ArrayList<T>();
		list.add(first);
		list.addAll(rest);
		return list;
	}

	/**
	 * listIds and adapters are paired by index, so both arrays must be the same length. Every list
	 * reports taps to this activity, which tells the lists apart by their view id.
	 */
	private PopupWindow popup(int layout, int[] listIds, BaseAdapter[] adapters) {
		View view = getLayoutInflater().inflate(layout, null);
		for (int i = 0; i < listIds.length; i++) {
			ListView list = (ListView) view.findViewById(listIds[i]);
			list.setAdapter(adapters[i]);
			list.setOnItemClickListener(this);
		}
		// Full width and content height; the popup is focusable so it takes touches and keys while
		// shown.
		PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setOutsideTouchable(true);
		return pop;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.select_area_tv:
			areaPop.showAsDropDown(v);
			break;
		case R.id.select_money_tv:
			moneyPop.showAsDropDown(v);
			break;
		case R.id.select_enjoy_tv:
			enjoyPop.showAsDropDown(v);
			break;
		case R.id.search_btn:
			// Values are copied into the bundle for the next screen; title and jobtypeId are the
			// ones this screen received.
			setBundleStringValue("title", getBundleStringValue("title"));
			setBundleStringValue("jobtypeId", getBundleStringValue("jobtypeId"));
			setBundleStringValue("area", area);
			setBundleStringValue("money", money);
			setBundleStringValue("welfare", welfare);
			newIntentWithoutFinish(mContext, RecruitSearchResultActivity.class);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (parent.getId()) {
		case R.id.list_area01:
			areaAdapter.setSelectedIndex(position);
			// Choosing a top-level area only refills the park list and keeps the popup open; an
			// area without parks gives an empty list.
			List<JobQYBottom> parks = areaAdapter.getItemAt(position).getParkMap();
			addrAdapter.setItems(parks == null ? new ArrayList<JobQYBottom>() : parks);
			areaAdapter.notifyDataSetChanged();
			addrAdapter.notifyDataSetChanged();
			break;
		case R.id.list_area02:
			addrAdapter.setSelectedIndex(position);
			// The park choice sets the area filter and closes the popup.
			area = addrAdapter.getItemAt(position).getAddr_id();
			area_tv.setText(addrAdapter.getItemAt(position).getAddr_name());
			areaPop.dismiss();
			break;
		case R.id.list_money:
			moneyAdapter.setSelectedIndex(position);
			// For example, tapping the second row picks the first cached salary range, because row
			// 0 is the "不限" entry.
			money = moneyAdapter.getItemAt(position).getCode_key();
			money_tv.setText(moneyAdapter.getItemAt(position).getCode_val());
			moneyPop.dismiss();
			break;
		case R.id.list_enjoy:
			enjoyAdapter.setSelectedIndex(position);
			welfare = enjoyAdapter.getItemAt(position).getWelfare_id();
			enjoy_tv.setText(enjoyAdapter.getItemAt(position).getWelfare_name());
			enjoyPop.dismiss();
			break;
		}
	}

	@Override
	public void updateUI() {
	}
}
