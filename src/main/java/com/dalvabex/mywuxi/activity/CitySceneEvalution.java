/*
 * Form for writing a spot comment with a star rating. A text watcher, given this activity, follows
 * the input box and the count label. On submit it reads the stored customer and posts the spot id,
 * customer id, nickname, text and rating to CitySceneEvaluationResponseListener.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;
import com.dalvabex.mywuxi.util.CommonUtil;

/**
 * 写景点评论：星级与内容（至多 1000 字）
 */
public class CitySceneEvalution extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible with showNum_tv, so EvaluationTextWatcher can reach both through the
     * activity.
     */
    EditText info_et;
    TextView showNum_tv;
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityscene_evalution);
        ((TextView) findViewById(R.id.tv_title)).setText("写评论");
        info_et = (EditText) findViewById(R.id.info_et);
        showNum_tv = (TextView) findViewById(R.id.showNum_tv);
        ratingBar = (RatingBar) findViewById(R.id.scene_ratingbar);
        // The watcher gets this activity, not the views themselves.
        info_et.addTextChangedListener(new EvaluationTextWatcher(this));
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.submit_btn:
                // The id and nickname of the stored customer are sent with the comment.
                CustomerModel customer = CommonUtil.getCustomer(this);
                showProgressDialog(this, "", "提交中...");
                // The spot id comes from the bundle that CitySceneEvaluationList filled. The
                // rating is truncated to an int, so 3.5 stars becomes "3星".
                new CityServiceApi(new CitySceneEvaluationResponseListener(this)).addSceneComment(
                        getBundleStringValue("sceneryId"), String.valueOf(customer.getCustomerId()),
                        customer.getCustomerNickname(), info_et.getText().toString(),
                        (int) ratingBar.getRating() + "星");
                break;
        }
    }

    @Override
    public void updateUI() {
    }
}
