/*
 * Routes taps on CityChannel's channel grid to the matching screen. An item is acted on only when
 * its cineration is "1". Code type "3" items pick an activity by their numeric code_key. Code type
 * "4" items open a web view with the item's URL. Most targets get the item's code_val as "title".
 * The "customer" preference is read once per tap: when it is absent, keys 302 and 303 show the
 * deliver dialog instead of opening a screen.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;
import android.widget.AdapterView;

import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.activity.recruit.RecruitActivity;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.channel.CityChanal;

class CityChannelItemClickListener implements AdapterView.OnItemClickListener {
    final CityChannel activity;

    CityChannelItemClickListener(CityChannel activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A null result means keys 302 and 303 are gated.
        String customer = PrefUtils.getString2(activity.mContext, "customer", null);
        // Only clicks from channel_gridview are handled; other AdapterViews using this listener
        // are ignored.
        switch (parent.getId()) {
            case R.id.channel_gridview:
                // Comparing on the literal makes a null cineration count as not enabled rather
                // than throw.
                if ("1".equals(activity.cc_list.get(position).getCineration())) {// 开通，可用
                    if (activity.cc_list.get(position).getCode_type().equals("3")) {
                        // code_key must be numeric, or parseInt throws NumberFormatException. Keys
                        // outside 301 to 306 fall through and do nothing.
                        switch (Integer.parseInt(activity.cc_list.get(position).getCode_key())) {
                            case 301:
                                activity.setBundleStringValue("title", activity.cc_list
                                        .get(position).getCode_val());
                                activity.newIntentWithoutFinish(activity.mContext,
                                        BListActivity.class);
                                break;
                            case 302:// 城市风景区
                                // The scenic screen opens only when a customer value is stored.
                                if (customer != null) {
                                    activity.setBundleStringValue("title", activity.cc_list
                                            .get(position).getCode_val());
                                    activity.newIntentWithoutFinish(
                                            activity.mContext,
                                            CitySceneActivity.class);
                                } else {
                                    activity.showDeliverDialog();
                                }
                                break;

                            case 303:// 招聘信息
                                // Same gate as 302.
                                if (customer != null) {
                                    activity.setBundleStringValue("title", activity.cc_list
                                            .get(position).getCode_val());
                                    activity.newIntentWithoutFinish(
                                            activity.mContext,
                                            RecruitActivity.class);
                                } else {
                                    activity.showDeliverDialog();
                                }
                                break;
                            case 304:// 城市公交地图
                                activity.setBundleStringValue("title", activity.cc_list
                                        .get(position).getCode_val());
                                activity.newIntentWithoutFinish(activity.mContext,
                                        MapLineActivity.class);
                                break;
                            case 305:// 教育培训
                                activity.setBundleStringValue("title", activity.cc_list
                                        .get(position).getCode_val());
                                activity.newIntentWithoutFinish(activity.mContext,
                                        NewsEducation.class);
                                break;
                            case 306:// 论坛
                                activity.setBundleStringValue("title", activity.cc_list
                                        .get(position).getCode_val());
                                activity.newIntentWithoutFinish(activity.mContext,
                                        WebViewBBS.class);
                                break;
                        }
                    } else if (activity.cc_list.get(position).getCode_type().equals("4")) {
                        activity.setBundleStringValue("title", activity.cc_list
                                .get(position).getCode_val());
                        // Code type "4" items also pass their web_url, which the web view channel
                        // receives alongside the title.
                        activity.setBundleStringValue("web_url", activity.cc_list
                                .get(position).getWeb_Url());
                        activity.newIntentWithoutFinish(activity.mContext,
                                WebViewChannel.class);
                    }
                }
                break;
        }
    }
}
