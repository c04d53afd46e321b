/*
 * Shows one of the user's own orders as a detail screen and, for a completed order, passes it on
 * to the complaint screen. The order comes from the bundle slot keyed "b_publish_order_key".
 * onCreate reads it, then looks up the views, then fills them; updateUI writes into the views
 * initViews finds, so this order must hold. onClick handles the back arrow and the complaint link.
 */
package com.dalvabex.mywuxi.bangbb.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvabex.mywuxi.BaseActivity;
import com.dalvabex.mywuxi.R;
import com.dalvabex.mywuxi.bangbb.model.BOrderModel;
import com.dalvabex.mywuxi.util.CommonUtil;

/** 
 * @ClassName: BMyOrderDetailActivity 
 * @Description: 帮帮宝--我的订单--->订单详情
 *  
 */
public class BMyOrderDetailActivity extends BaseActivity implements View.OnClickListener{

	Context context;
	private ImageView backImg;
	private TextView pageTitleTv,nameTv,statusTv,servicerTv,callTv,serviceStrTv,timeTv,priceTv,complainTv;
	private BOrderModel order;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_user_orderdetail);
		context = this;
		// A null order leaves every field at its layout default and makes the complaint link do
		// nothing.
		order = (BOrderModel)getBundleSerializableValue("b_publish_order_key");
		initViews();
		
		updateUI();
	}
	
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.img_back);
		backImg.setOnClickListener(this);
		pageTitleTv = (TextView)findViewById(R.id.tv_title);
		pageTitleTv.setText("我的订单详情");
		nameTv = (TextView)findViewById(R.id.b_order_detail_title_tv);
		complainTv = (TextView)findViewById(R.id.bang_u_orderdetail_complain_tv);
		complainTv.setOnClickListener(this);
		statusTv = (TextView)findViewById(R.id.bang_order_status_tv);
		servicerTv = (TextView)findViewById(R.id.b_order_servicer_tv);
		callTv = (TextView)findViewById(R.id.b_order_call_tv);
		serviceStrTv = (TextView)findViewById(R.id.b_order_serviceStr_tv);
		timeTv = (TextView)findViewById(R.id.b_order_time_tv);
		priceTv = (TextView)findViewById(R.id.b_order_price_info_tv);
	}
	
	
	@Override
	public void updateUI() {
		// Inside this block the order's status, its service and the service's server are used
		// without checks, so all must be non-null.
		if (order != null){
			nameTv.setText(order.getService().getName());
			// Only the exact string "3" counts as completed; "03" or " 3" show as not completed.
			if(order.getStatus().equals("3")){
				statusTv.setText("已完成");
			}
			else{
				statusTv.setText("未完成");
			}
			servicerTv.setText(order.getService().getServer().getName());
			callTv.setText(order.getService().getServer().getPhone());
			serviceStrTv.setText(order.getService().getName());
			timeTv.setText(CommonUtil.formatTime(order.getServiceTime()));
			priceTv.setText(order.getService().getPriceDetail());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.bang_u_orderdetail_complain_tv:
			// A complaint screen opens only for an order with status "3", and any other status
			// ignores the tap. The order is stored under the same key before BangComplaintActivity
			// is started.
			if(order != null && order.getStatus().equals("3")){
				setBundleSerializableValue("b_publish_order_key", order);
				newIntentWithoutFinish(context, BangComplaintActivity.class);
			}
			break;
		}
	}



}
