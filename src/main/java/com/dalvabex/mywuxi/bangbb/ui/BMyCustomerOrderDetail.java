/*
 * Shows one customer order, read from the shared bundle slot, as a detail screen. onCreate fetches
 * the order before initViews and updateUI, because updateUI fills the views that initViews looks
 * up. With no stored order the layout keeps its defaults. Only the back arrow is handled in
 * onClick, and it closes the screen.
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
 * @ClassName: BMyCustomerOrderDetail 
 * @Description: 帮帮宝--客户订单--->订单详情
 *  
 */
public class BMyCustomerOrderDetail extends BaseActivity implements View.OnClickListener{

	Context context;
	private ImageView backImg;
	private TextView pageTitleTv,nameTv,statusTv,servicerTv,callTv,serviceStrTv,timeTv,priceTv,complainTv;

	private TextView detailTv;
	private BOrderModel order;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b_cm_orderdetail);
		context = this;
		// BMyCustomerOrderList writes the tapped order under this same key before it opens this
		// screen.
		order = (BOrderModel)getBundleSerializableValue("b_publish_order_key");
		initViews();
		
		updateUI();
	}
	
	private void initViews(){
		backImg = (ImageView)findViewById(R.id.img_back);
		backImg.setOnClickListener(this);
		pageTitleTv = (TextView)findViewById(R.id.tv_title);
		pageTitleTv.setText("客户订单详情");
		nameTv = (TextView)findViewById(R.id.b_cm_title_tv);
		statusTv = (TextView)findViewById(R.id.bang_cm_status_tv);
		servicerTv = (TextView)findViewById(R.id.b_cm_servicer_tv);
		complainTv = (TextView)findViewById(R.id.b_cm_orderdetail_complain_tv);
		complainTv.setOnClickListener(this);
		callTv = (TextView)findViewById(R.id.b_cm_call_tv);
		serviceStrTv = (TextView)findViewById(R.id.b_cm_serviceStr_tv);
		timeTv = (TextView)findViewById(R.id.b_cm_time_tv);
		priceTv = (TextView)findViewById(R.id.b_cm_price_info_tv);
		detailTv = (TextView)findViewById(R.id.b_cm_orderdetail_tv);
		detailTv.setOnClickListener(this);
	}
	
	
	@Override
	public void updateUI() {
		// Inside this block the order's status, its service and the service's server are used
		// without checks, so all must be non-null.
		if (order != null){
			nameTv.setText(order.getService().getName());
			// Status is compared as a string: "3" shows as completed, and any other value, such as
			// "1" or "", shows as not completed.
			if(order.getStatus().equals("3")){
				statusTv.setText("已完成");
			}
			else{
				statusTv.setText("未完成");
			}
			servicerTv.setText(order.getService().getServer().getName());
			callTv.setText(order.getService().getServer().getPhone());
			// The service name fills both the heading and this service field.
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
		}
	}



}
