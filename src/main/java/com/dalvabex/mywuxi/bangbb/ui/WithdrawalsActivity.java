/*
 * Shows a withdrawal screen with a list of two fixed amount strings, a back button and a withdraw
 * button. onCreate finds the views first, then fills and shows the list, and only then builds the
 * ApiClient from the callback field. That field is created during construction with a reference to
 * this activity. A withdraw click reads the stored user id, shows a progress dialog and hands the
 * id to submitWithdraw on that ApiClient.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.api.ApiClient;
import com.dalvabex.mywuxi.food.BaseListAdapter;
import com.dalvabex.mywuxi.net.callback.ResponseCallback;
import com.dalvabex.mywuxi.util.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 提现明细
 */
public class WithdrawalsActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleView;
    private ListView listView;

    private BaseListAdapter<String> adapter;

    private TextView withdrawView;

    /**
     * Filled only by loadAmounts, with two values, before the list is shown; nothing else here
     * adds to it.
     */
    ArrayList<String> amounts = new ArrayList<String>();
    private ApiClient withdrawRequest;

    /**
     * Created as a field initializer, so it runs before onCreate and before any view exists;
     * onCreate later passes it to the ApiClient constructor.
     */
    ResponseCallback callback = new WithdrawalsCallback(this);
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bang_withdrawals_layout);
        context = this;

        // Views must be found before loadAmounts, because showAmounts sets the adapter on
        // listView.
        initViews();
        loadAmounts();
        // 初始API调用接口
        withdrawRequest = new ApiClient(callback);
    }

    private void initViews() {
        backImage = (ImageView) findViewById(R.id.img_back);
        backImage.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.tv_title);
        titleView.setText("提现");

        withdrawView = (TextView) findViewById(R.id.b_withdrawals_tv);
        withdrawView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.bang_withdrawals_listview);
    }

    private void loadAmounts() {
        amounts.add("300");
        amounts.add("288");

        showAmounts(amounts);
    }

    /**
     * Each call builds a new WithdrawalsAdapter from the activity, its context, the given list and
     * the item layout, then replaces the adapter on the list view.
     */
    protected void showAmounts(List<String> amounts) {
        adapter = new WithdrawalsAdapter(this, context, amounts,
                R.layout.bang_withdrawals_listitem);
        listView.setAdapter(adapter);
    }

    @Override
    public void updateUI() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                WithdrawalsActivity.this.finish();
                break;
            case R.id.b_withdrawals_tv:
                // null is passed as the default for a missing value, and the result goes to
                // submitWithdraw with no check here.
                String user_id = PrefsUtil.getString(context, "b_user_id", null);
                // The dialog is shown before the request is sent, so it is already up when the
                // request starts.
                showProgressDialog(context, "", "正在提交中...");
                withdrawRequest.submitWithdraw(user_id);
                break;
        }
    }

}
