/*
 * Watches the phone-number field of PhoneFeeRecharge and acts on the text length. Each change
 * resets the discount list, the chosen discount, the amount labels and the recharge button.
 * Exactly 11 characters then shows a progress dialog and starts the carrier lookup. Fewer
 * characters also clear the carrier label, and more show a wrong-number tip as well.
 */
package com.dalvabex.mywuxi.activity.mychannel;

import android.text.Editable;
import android.text.TextWatcher;

import com.dalvabex.mywuxi.R;

/**
 * 输入框编辑监听决定 是否获取优惠信息
 */
class PhoneNumberWatcher implements TextWatcher {

	final PhoneFeeRecharge recharge;
	
	PhoneNumberWatcher(PhoneFeeRecharge phoneFeeRecharge){
		recharge = phoneFeeRecharge;
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
		//满11位运行请求归属地
		if (s.length() == 11) {
			// initPopwindow sets adapter in onCreate, before any text is entered, so the reset
			// always runs.
			if (recharge.adapter!=null) {
				//清空数据只要优惠数据和恢复选择位置
				recharge.datas.clear();
				recharge.adapter.notifyDataSetChanged();
				recharge.selected_discountId = null;
				// A selected_num of -1 together with a null selected_discountId means no discount
				// is chosen.
				recharge.selected_num = -1;
				recharge.img_rechargeBtn.setImageResource(R.drawable.phone_recharge_disable);//修改充值也没背景
				recharge.img_rechargeBtn.setClickable(false);
				
				recharge.tv_phoneFeeNum.setText("");
				recharge.tv_phoneFeeReal.setText("请选择充值金额");
			}
			
			// Unlike the other branches, the carrier label is not cleared here, since the lookup
			// reply sets it again.
			recharge.showProgressDialog(recharge.mContext, "", "获取优惠信息...");
			recharge.remoteLogic.checkAttribution(s + "");
		} else if ( s.length() < 11){
			
			// This branch also runs when PhonePayDialogCallback empties the field after payment,
			// so the form resets without a tip.
			recharge.datas.clear();
			recharge.adapter.notifyDataSetChanged();
			recharge.selected_discountId = null;
			recharge.selected_num = -1;
			recharge.img_rechargeBtn.setImageResource(R.drawable.phone_recharge_disable);//修改充值也没背景
			recharge.img_rechargeBtn.setClickable(false);
			
			recharge.tv_phoneFeeNum.setText("");
			recharge.tv_phoneFeeReal.setText("请选择充值金额");
			recharge.tv_phoneNum_GS.setText("");
		} else {
			
			recharge.datas.clear();
			recharge.adapter.notifyDataSetChanged();
			recharge.selected_discountId = null;
			recharge.selected_num = -1;
			recharge.img_rechargeBtn.setImageResource(R.drawable.phone_recharge_disable);//修改充值也没背景
			recharge.img_rechargeBtn.setClickable(false);
			// Only the over-long case warns the user.
			recharge.showTip("请输入正确的手机号码");
			
			recharge.tv_phoneFeeNum.setText("");
			recharge.tv_phoneFeeReal.setText("请选择充值金额");
			recharge.tv_phoneNum_GS.setText("");
		} 
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
};
