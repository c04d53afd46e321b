/*
 * Lists items awaiting service from ToServeAdapter under a "待服务" title and shows a separate
 * empty-state view when the adapter has no rows. initView inflates that empty view, puts it into
 * the list's parent and registers it with the list, which then switches between the two. Rows get
 * no click listener, so only the back image, which finishes the screen, and the link in the empty
 * view, which shows a tip, respond to taps.
 */
package com.dalvabex.mywuxi.activity.car;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter2.ToServeAdapter;

/**
 * 待服务
 *
 */
public class ToServe extends BaseActivity implements View.OnClickListener {

    //---------------控件---------------
    private ImageView img_back;
    private TextView tv_title;
    private ListView list_serves;
    private View list_emptyView;
    //---------------adapter类---------------
    private ToServeAdapter toServeAdapter;
    //---------------全局参数---------------
    private Context mContext;


    /**
     * 加载布局，只做一件事，一切试图上的操作交给initView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.toserve_activitylayout);
        mContext = this;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.tv_title);

        tv_title.setText("待服务");
        img_back.setOnClickListener(this);

        list_serves = (ListView) findViewById(R.id.list_serve);

        // The view is inflated with a null root, so the layout params of the XML root are dropped;
        // the next line supplies MATCH_PARENT params instead.
        list_emptyView = getLayoutInflater().inflate(R.layout.emptyview_listserves_layout, null);
        list_emptyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        TextView tv_goSomeWhere = (TextView) list_emptyView.findViewById(R.id.tv_goSomeWhere);
        tv_goSomeWhere.setOnClickListener(this);
        ((ViewGroup) list_serves.getParent()).addView(list_emptyView);
        // setEmptyView only switches visibility, so the empty view had to be added to the
        // hierarchy first, beside the list in the same parent.
        list_serves.setEmptyView(list_emptyView);

        // mContext was set in onCreate before initView, so the adapter gets a non-null context.
        toServeAdapter = new ToServeAdapter(mContext);
        list_serves.setAdapter(toServeAdapter);
    }

    @Override
    public void updateUI() {

    }


    @Override
    public void onClick(View v) {
        // The tv_goSomeWhere case is reached only from the empty view, whose text view got this
        // listener in initView.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_goSomeWhere:
                showTip("haha");
                break;
            default:
                break;
        }
    }

}
