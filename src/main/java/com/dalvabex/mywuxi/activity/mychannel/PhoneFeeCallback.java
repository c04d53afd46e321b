/*
 * Drives the phone top-up on PhoneFeeRecharge through chained replies. Code 506 resolves the
 * number's carrier, shows it and starts a discount search for that carrier's id. Code 507 stores
 * the discount list, builds the popup and marks it usable. Code 508 takes the created order and
 * starts payment through PayManager. The progress dialog opened before the 506 request stays up
 * until the 507 reply or an error closes it.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient.ResponseListener;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.PhoneFeeYHModel;
import com.dalvabex.mywuxi.model.PhoneNumGSDetail;
import com.dalvabex.mywuxi.model.channel.AlipayOrderModel;
import com.dalvabex.mywuxi.pay.PayManager;
import com.dalvabex.mywuxi.remote.CityServiceApi;

class PhoneFeeCallback implements ResponseListener {
	final PhoneFeeRecharge recharge;
	PhoneFeeCallback(PhoneFeeRecharge phoneFeeRecharge){
		recharge = phoneFeeRecharge;
	}
	@Override
	public void onSuccessWithData(int requestCode, String message) {
		HttpResponeModel base_model;
		int retCode;
		switch (requestCode) {
			case 506:
				base_model = JSON.parseObject(message, HttpResponeModel.class);
				retCode=base_model.getRetCode();
				if(retCode==1){
					// 506 and 508 read a single object from rowData, while 507 reads the rows
					// array.
					String phoneNumGSDetail = base_model.getRowData();
					PhoneNumGSDetail attribution = JSON.parseObject(phoneNumGSDetail, PhoneNumGSDetail.class);
					recharge.tv_phoneNum_GS.setText(attribution.getCardType());
					// The carrier name decides supplier; a name matching none of the three leaves
					// supplier at its previous value, and that value is still used for the search.
					if ("联通".equals(attribution.getCardType())) {
						//联通:173
						recharge.supplier = recharge.LIANTONG;
					} else if ("移动".equals(attribution.getCardType())) {
						//移动:172
						recharge.supplier = recharge.YI_DONG;
					} else if ("电信".equals(attribution.getCardType())) {
						//电信:171
						recharge.supplier = recharge.DIANXIN;
					}
					//利用运营商id，获取优惠信息列表
		    		CityServiceApi  remoteLogic = new CityServiceApi(recharge.mHttpCallBack);
					// The search goes through a new CityServiceApi built on the activity's
					// mHttpCallBack, not through remoteLogic.
					remoteLogic.searchDiscounts(recharge.supplier);
					
				}else{
					recharge.showTip("请输入正确的手机号码");
					recharge.cancelProgressDialog();
				}
				
				break;
			case 507:
				base_model = JSON.parseObject(message, HttpResponeModel.class);
				retCode=base_model.getRetCode();
				if(retCode==1){
					String rows = base_model.getRows();
					recharge.datas= JSON.parseArray(rows, PhoneFeeYHModel.class);
					
					// 初始化优惠列表popWindow菜单
					recharge.initPopwindow();
					// 隐藏键盘
					InputMethodManager imm =  (InputMethodManager) recharge.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(recharge.et_phoneNum.getWindowToken(), 0);
					recharge.isPopOk = true;// 标志位，popWindow可以使用
				}else if(retCode==9){
					//如果返回没数据，不显示
					recharge.isNoData = true;
					recharge.showTip("没有检索到优惠信息");
				}
				// Return codes other than 1 and 9 show nothing, but the dialog is still closed.
				recharge.cancelProgressDialog();
				break;
				// 调用支付宝接口 通知支付宝创建订单
			case 508:
				base_model = JSON.parseObject(message, HttpResponeModel.class);
				retCode=base_model.getRetCode();
				String retMsg = base_model.getRetMsg();
				if(retCode==1){
					String rows = base_model.getRowData();
					// orderModel stays on the activity so that PhonePayDialogCallback can cancel
					// this order if payment fails.
					recharge.orderModel = JSON.parseObject(rows, AlipayOrderModel.class);
					if (recharge.orderModel!=null) {
						// 支付
						PayManager manager = new PayManager(recharge.mContext, recharge.payCallBack);
						String url = "http://www.city-service.example/mycity/call.do?method=alipayCallsAsynchronous";
						// The pay call uses getPaypalOrderNumber and getRealMoney, whereas the
						// failure path cancels by getOrderNumber.
						manager.pay(recharge.orderModel.getPaypalOrderNumber(), recharge.orderModel.getRealMoney(), recharge.orderModel.getProductName()
								,recharge.orderModel.getOrderDescription(), url);
					} 
				} else {
					recharge.showTip(retMsg);
				}
				break;
		}
		
	}

	@Override
	public void onSuccess(int requestCode) {
		// Only 507 and 506 get a specific tip; other codes such as 508 show nothing, and the
		// dialog is closed in every case.
		if(requestCode==507){
			recharge.showTip("没有检索到优惠信息");
		}else if(requestCode==506){
			recharge.showTip("获取手机号码归属地发生异常");
		}
		recharge.cancelProgressDialog();
	}

	@Override
	public void onFailure(int requestCode) {
		recharge.showTip("未检查到网络，请检查网络！");
		recharge.cancelProgressDialog();
	}

	@Override
	public void onCancel(int requestCode) {
		recharge.showTip("网络不给力！");
		recharge.cancelProgressDialog();
	}
};
