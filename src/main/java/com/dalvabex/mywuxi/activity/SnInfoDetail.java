/*
 * Renders one news item passed in the bundle: its title, subtitle, formatted publish time, source
 * and HTML body. The back button simply finishes the activity.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.SnZxModel;
import com.dalvabex.mywuxi.util.AppUtils;

/**
 * 新闻资讯详情，新闻由 "snzx_model" 传入
 */
public class SnInfoDetail extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.snzx_detaillayout);
        ((TextView) findViewById(R.id.tv_title)).setText("资讯详情");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Expects the SnZxModel stored under "snzx_model"; a different type fails this cast. The
        // date goes through AppUtils.formatTimestamp. The body sits in a TextView with the id
        // web_content and is rendered with Html.fromHtml, so markup becomes styled text.
        SnZxModel news = (SnZxModel) getBundleSerializableValue("snzx_model");
        ((TextView) findViewById(R.id.snzx_title_tv)).setText(news.getSnzxnewstitle());
        ((TextView) findViewById(R.id.snzx_subtitle_tv)).setText(news.getSubtitle());
        ((TextView) findViewById(R.id.snzx_publish_time_tv)).setText("发布时间："
                + AppUtils.formatTimestamp(news.getSnzxnewsdate()));
        ((TextView) findViewById(R.id.snzx_source_tv)).setText("来源：" + news.getSnzxnewssource());
        ((TextView) findViewById(R.id.web_content)).setText(Html.fromHtml(news.getSnzxnewsinfo()));
    }

    @Override
    public void updateUI() {
    }
}
