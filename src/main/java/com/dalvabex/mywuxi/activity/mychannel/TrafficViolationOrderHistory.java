/*
 * Screen that lists the user's traffic-violation service orders. onCreate builds the
 * CityServiceApi on the inner HistoryCallback, binds the views and wires the back button. It then
 * reads the customer id from preferences, shows a progress dialog and sends the history request.
 * HistoryCallback fills the adapter from the reply's rows and closes the dialog on every outcome.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.adapter3.TrafficViolationOrderHistoryAdapter;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.channel.AlipayOrderRecordModel;
import com.dalvabex.mywuxi.remote.CityServiceApi;

import java.util.List;

/**
 * 
 * 
 * @类描述：交通违章 订单信息列表页面
 */
public class TrafficViolationOrderHistory extends BaseActivity implements View.OnClickListener{

    private Context mContext;
    private ImageView img_back;
    private TextView tv_title;

    private ListView list;
    private LinearLayout list_footer;

    TrafficViolationOrderHistoryAdapter adapter;

    private CityServiceApi remoteLogicImpl;
    /**
     * currPage and pageSize stay at the string "-1"; this class never changes them.
     */
    private String userId, currPage = "-1", pageSize = "-1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trafficviolation_orderhistory_layout);
        mContext = this;

        // The API must exist before initData, which sends the request through it.
        remoteLogicImpl = new CityServiceApi(new HistoryCallback());
        // initView has to run first, because initListener and initData use the views it looks up.
        initView();
        initListener();
        initData();
    }

    /**
     * Does nothing here; the list is refreshed from HistoryCallback.
     */
    @Override
    public void updateUI() {

    }

    private void initData() {

        tv_title.setText("历史记录");

        String customerJson = PrefUtils.getString(mContext, "customer", null);
        // Without a stored customer, userId stays null and the request is sent with a null id.
        if (customerJson != null)
        {
            CustomerModel customerModel = JSON
                    .parseObject(customerJson, CustomerModel.class);
            userId = customerModel.getCustomerId() + "";
        }

        showProgressDialog(mContext, "", "正在加载,请稍后...");
        remoteLogicImpl.searchViolationServiceOrderHistory(userId, currPage, pageSize);

        adapter = new TrafficViolationOrderHistoryAdapter(mContext, new OrderHistoryItemListener(
                this));
        list.setAdapter(adapter);

    }

    private void initListener() {
        img_back.setOnClickListener(this);
    }

    private void initView() {

        img_back = (ImageView)findViewById(R.id.img_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        list = (ListView)findViewById(R.id.list);
        // The footer is inflated with no parent and added before setAdapter, which older Android
        // versions require for footer views.
        list_footer = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.list_history_footer,
                null);
        list.addFooterView(list_footer);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
        case R.id.img_back :
            finish();
            break;
        }
    }

    /**
     * 请求结果监听回调接口
     */
    class HistoryCallback implements ResponseListener
    {

        @Override
        public void onSuccessWithData(int requestCode, String message) {
            HttpResponeModel base_model = JSON.parseObject(message, HttpResponeModel.class);
            // Only return code 1 counts as success; the rows array is parsed into
            // AlipayOrderRecordModel objects and handed to setRecords.
            if (1 == base_model.getRetCode()) {
                String rows = base_model.getRows();
                List<AlipayOrderRecordModel> recordList = JSON.parseArray(rows,
                        AlipayOrderRecordModel.class);
                adapter.setRecords(recordList);
                adapter.notifyDataSetChanged();
            } else
            {
                showTip(base_model.getRetMsg());
            }
            // The dialog is closed whether or not the reply was a success.
            cancelProgressDialog();
        }

        @Override
        public void onSuccess(int requestCode) {
            // A success without data is treated as a server or network error.
            showTip("服务器或网络异常！");
            cancelProgressDialog();
        }

        @Override
        public void onFailure(int requestCode) {
            showTip("未检查到网络，请检查网络！");
            cancelProgressDialog();
        }

        @Override
        public void onCancel(int requestCode) {
            showTip("网络不给力！");
            cancelProgressDialog();
        }

    }
}
