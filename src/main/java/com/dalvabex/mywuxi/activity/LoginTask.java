/*
 * Runs the Login activity's sign-in chain as a Runnable, reading user and psd from that activity
 * and writing tgt, st and userId back into its fields. It requests a ticket with the MD5 of the
 * password, saves it, trades it for a service ticket, then fetches and saves the user info. Each
 * path sends one empty message to the activity's handler.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.CustomerModel;
import com.dalvabex.mywuxi.model.LoginHttpResponeModel;
import com.dalvabex.mywuxi.util.AppUtils;

class LoginTask implements Runnable {
	
	final Login login;
	
	LoginTask(Login login) {
		this.login = login;
	}

	@Override
	public void run() {
		login.tgt=login.httpUtils.requestTicket("https://passport.cityapp.example/v1/tickets", login.user, AppUtils.md5(login.psd));
		if(login.tgt!=null){
			// A reply of "400" is not stored and yields message 3.
			if(login.tgt.equals("400")) login.handle.sendEmptyMessage(3);
			else{
				PrefUtils.putString2(login.mContext, "tgt", login.tgt);
				login.st=login.httpUtils.requestServiceTicket("https://passport.cityapp.example/v1/tickets",login.tgt,"https://www.cityapp.example/open/m/user/v1/info");
				if(login.st!=null){
					try {
						String myinfo=login.httpUtils.fetchUserInfo("https://www.cityapp.example/open/m/user/v1/info", login.st);
						JSONObject jo=JSON.parseObject(myinfo);
						String s=jo.toString();
						LoginHttpResponeModel m=JSON.parseObject(s,LoginHttpResponeModel.class);
						String data=m.getData();
						int result=m.getResult();
						// 保存用户信息并取出用户ID
						if(result==0){
							CustomerModel model = JSON.parseObject(data,CustomerModel.class);
							PrefUtils.putString2(login.mContext, "customer", data);
							// This is set before message 2 so the handler can read it; for
							// example, id 1024 becomes "1024".
							login.userId=new StringBuilder(String.valueOf(model.getCustomerId())).toString();
							login.handle.sendEmptyMessage(2);
						}else{
							login.handle.sendEmptyMessage(1);
						}
					} catch (Exception e) {
						e.printStackTrace();
						login.handle.sendEmptyMessage(1);
					}
				}else{
					login.handle.sendEmptyMessage(0);
				}
			}
		}else{
			login.handle.sendEmptyMessage(0);
		}
	}

}
