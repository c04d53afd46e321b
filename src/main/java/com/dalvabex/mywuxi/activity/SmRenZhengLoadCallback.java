/*
 * Handles the ApiClient reply of a request made by SMRenZheng. Cancel and failure show a tip and
 * close the progress dialog. A success without data shows an error tip and finishes the screen. A
 * reply with data stores its rows under "smrz" in preferences and finishes the screen.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.codes.PrefUtils;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class SmRenZhengLoadCallback implements ApiClient.ResponseListener
{
  final SMRenZheng smRenZheng;
  
  SmRenZhengLoadCallback(SMRenZheng activity)
  {
    this.smRenZheng = activity;
  }
  
  @Override
  public void onCancel(int code)
  {
    this.smRenZheng.showTip("网络不给力！");
    this.smRenZheng.cancelProgressDialog();
  }
  
  @Override
  public void onFailure(int code)
  {
    this.smRenZheng.showTip("未检查到网络，请检查网络！");
    this.smRenZheng.cancelProgressDialog();
  }
  
  @Override
  public void onSuccess(int code)
  {
    this.smRenZheng.showTip("服务器或网络异常！");
    this.smRenZheng.finish();
    this.smRenZheng.cancelProgressDialog();
  }
  
  @Override
  public void onSuccessWithData(int code, String response)
  {
    HttpResponeModel model = JSON.parseObject(response, HttpResponeModel.class);
    model.getRetCode();
    // rows is stored whatever retCode the reply carries, and the screen is then finished in every
    // data case.
    PrefUtils.putString2(this.smRenZheng.mContext, "smrz", model.getRows());
    this.smRenZheng.finish();
    this.smRenZheng.cancelProgressDialog();
  }
}
