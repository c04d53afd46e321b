/*
 * Renders one credit news item received through the bundle: its title, subtitle, date, source and
 * HTML body, each in a fixed TextView.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.NewsHonestModel;

/**
 * 一条信用新闻的详情，新闻由 "news" 传入
 */
public class NewsHonestDetail extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newshonest_detaillayout);
		findViewById(R.id.img_back).setOnClickListener(new NewsHonestDetailBackListener(this));
		((TextView) findViewById(R.id.tv_title)).setText("信用新闻");

		// Expects the NewsHonestModel that NewsHonest.onItemClick stored under "news"; any other
		// value type fails this cast.
		NewsHonestModel news = (NewsHonestModel) getBundleSerializableValue("news");
		((TextView) findViewById(R.id.tv_newsDetail_Title)).setText(news.getNewstitle());
		((TextView) findViewById(R.id.tv_newsDetail_SubTitle)).setText(news.getSubtitle());
		((TextView) findViewById(R.id.tv_newsDetail_PublishTime)).setText("发布时间：" + news.getNewsdate());
		((TextView) findViewById(R.id.from_tv)).setText("来源：" + news.getNewssource());
		((TextView) findViewById(R.id.tv_newsDetail_Content2)).setText(Html.fromHtml(news.getNewsinfo()));
	}

	@Override
	public void updateUI() {
	}
}
