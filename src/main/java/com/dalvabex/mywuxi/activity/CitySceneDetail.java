/*
 * Spot detail screen. It reads a SceneModel stored under "scene" and fills the title, address,
 * ticket, route and HTML description. A single onClick handles back, comments, route map and "been
 * there". The first two pass data on through the bundle, and the last sends a request to
 * CitySceneDetailResponseListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.SceneModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.CommonUtil;

/**
 * 景点详情，景点由 "scene" 传入
 */
public class CitySceneDetail extends BaseActivity implements View.OnClickListener {
    private SceneModel scene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.city_scene_detail);
        // The caller must put a scene under this key, as CitySceneActivity.openDetail does;
        // without it the getters on the next lines throw.
        scene = (SceneModel) getBundleSerializableValue("scene");
        ((TextView) findViewById(R.id.tv_title)).setText(scene.getScenerytitle());
        ((TextView) findViewById(R.id.scene_detail_title_tv)).setText(scene.getScenerytitle());
        ((TextView) findViewById(R.id.scene_detail_addr_tv)).setText("地址：" + scene.getSceneryAddr());
        ((TextView) findViewById(R.id.ticket_tv)).setText("121".equals(scene.getIsfree())
                ? scene.getIsfreeval() : "门票：" + scene.getTicket() + "元");
        ((TextView) findViewById(R.id.scene_detail_route_tv)).setText("路线：" + scene.getRoute());
        ((TextView) findViewById(R.id.scene_detail_content_tv)).setText(Html.fromHtml(scene.getSceneryInfo()));
        // This activity is the listener for all four controls, and onClick tells them apart by
        // view id.
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.ll_dianping).setOnClickListener(this);
        findViewById(R.id.ll_beenthere).setOnClickListener(this);
        findViewById(R.id.ll_map).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_dianping:// 评论
                // CitySceneEvaluationList reads this key to load and post comments for this spot.
                setBundleStringValue("sceneryId", scene.getSceneryId());
                newIntentWithoutFinish(this, CitySceneEvaluationList.class);
                break;
            case R.id.ll_map:// 路线
                // The whole model is passed to MapRoutePlan under "data".
                setBundleSerializableValue("data", scene);
                newIntentWithoutFinish(this, MapRoutePlan.class);
                break;
            case R.id.ll_beenthere:// 去过
                // Disabled at once so that repeat taps cannot send the request twice; nothing in
                // this class enables it again.
                v.setEnabled(false);
                // Sends the logged-in user id and the spot id.
                new CityServiceApi(new CitySceneDetailResponseListener(this))
                        .addBeenThere(CommonUtil.getUserId(this), scene.getSceneryId());
                break;
        }
    }

    @Override
    public void updateUI() {
    }
}
