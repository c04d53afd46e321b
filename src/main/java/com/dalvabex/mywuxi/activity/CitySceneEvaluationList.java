/*
 * Comment list for one spot, whose id comes in as "sceneryId". Loading happens in onResume, not
 * onCreate. The reply reaches CitySceneCommentResponseListener, which is given this activity, and
 * updateList pushes the comments into the adapter. The write button passes the same id on to the
 * comment form.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter.CitySceneCommentAdapter;
import com.dalvabex.mywuxi.model.CitySceneCommentModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.List;

/**
 * 景点评论列表，回到本页时重新加载，以显示刚写的评论
 */
public class CitySceneEvaluationList extends BaseActivity implements View.OnClickListener {
    /**
     * Not assigned in this class; updateList hands whatever it holds to the adapter.
     */
    List<CitySceneCommentModel> comments;
    private CitySceneCommentAdapter adapter;
    private String sceneryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityscene_evaluation_list);
        sceneryId = getBundleStringValue("sceneryId");
        ((TextView) findViewById(R.id.tv_title)).setText("景点评论");
        findViewById(R.id.img_back).setOnClickListener(this);
        findViewById(R.id.com_btn_linear).setOnClickListener(this);
        adapter = new CitySceneCommentAdapter(this);
        ((ListView) findViewById(R.id.listView)).setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again each time the user comes back, for example when the
        // comment form finishes, so the list is reloaded every time.
        super.onResume();
        showProgressDialog(this, "", "正在加载,请稍后...");
        new CityServiceApi(new CitySceneCommentResponseListener(this)).getSceneComments(sceneryId);
    }

    void updateList() {
        // The list is replaced before notifyDataSetChanged, so the adapter draws the new comments.
        adapter.setComments(comments);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.com_btn_linear:// 写评论
                // Passed on so the form posts under the same spot.
                setBundleStringValue("sceneryId", sceneryId);
                newIntentWithoutFinish(this, CitySceneEvalution.class);
                break;
        }
    }

    @Override
    public void updateUI() {
    }
}
