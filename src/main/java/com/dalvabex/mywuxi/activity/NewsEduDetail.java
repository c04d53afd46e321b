/*
 * Displays one education news item passed in the launch bundle under "news". initView binds the
 * views and makes the back arrow finish the screen; initData then fills in the title, subtitle,
 * formatted publish time, source and introduction.
 */
package com.dalvabex.mywuxi.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.NewsEduModel;
import com.dalvabex.mywuxi.util.AppUtils;
import com.dalvabex.mywuxi.views.JustifyTextViewSimple;

public class NewsEduDetail extends BaseActivity {

	private ImageView img_back;
	private TextView tv_title;

	private Context mContext;
	private TextView tv_newsDetail_Title, tv_newsDetail_SubTitle,
			tv_newsDetail_PublishTime, tv_newsDetail_Content,from_tv;
	private NewsEduModel news;
	private JustifyTextViewSimple tv_newsDetail_Content2;
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.newshonest_detaillayout);
		mContext = NewsEduDetail.this;

		initView();
		initData();
	}

	private void initView() {
		img_back = (ImageView) findViewById(R.id.img_back);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("教育新闻");
		img_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		tv_newsDetail_Title = (TextView) findViewById(R.id.tv_newsDetail_Title);
		tv_newsDetail_SubTitle = (TextView) findViewById(R.id.tv_newsDetail_SubTitle);
		tv_newsDetail_PublishTime = (TextView) findViewById(R.id.tv_newsDetail_PublishTime);
		from_tv = (TextView) findViewById(R.id.from_tv);
		webView = (WebView)findViewById(R.id.web);
		tv_newsDetail_Content2 = (JustifyTextViewSimple)findViewById(R.id.tv_newsDetail_Content2);
	}

	private void initData() {
		// The launching screen must supply a NewsEduModel under "news"; a missing value makes the
		// next line throw.
		news = (NewsEduModel) getBundleSerializableValue("news");

		tv_newsDetail_Title.setText(news.getCoursetitle());
		tv_newsDetail_SubTitle.setText(news.getSubtitle());
		tv_newsDetail_PublishTime.setText("发布时间："
				+ AppUtils.formatTimestamp(news.getCreatedate()));
		from_tv.setText("来源："+news.getCourseprovider());
		// The introduction is parsed as HTML, so its markup shows as styled text rather than raw
		// tags in the justified text view.
		tv_newsDetail_Content2.setText(Html.fromHtml(news.getCoursesimpleintro()));
	}

	@Override
	public void updateUI() {

	}

}
