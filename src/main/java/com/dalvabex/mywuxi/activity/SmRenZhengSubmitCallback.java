/*
 * Handles the ApiClient reply of SMRenZheng's submit request. Cancel, failure and a success
 * without data show a tip, close the progress dialog and leave the screen open. A reply with data
 * is parsed as JSON, and the screen is always finished afterwards.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;

class SmRenZhengSubmitCallback implements ApiClient.ResponseListener
{
  final SMRenZheng smRenZheng;
  
  SmRenZhengSubmitCallback(SMRenZheng activity)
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
    this.smRenZheng.cancelProgressDialog();
  }
  
  @Override
  public void onSuccessWithData(int code, String response)
  {
    HttpResponeModel model = JSON.parseObject(response, HttpResponeModel.class);
    // Only retCode 1 counts as success, and here the tip is shown before updateData runs; any
    // other code shows retMsg as the message.
    if (model.getRetCode() == 1)
    {
      this.smRenZheng.showTip("提交数据成功");
      this.smRenZheng.updateData();
    }
    else
    {
      this.smRenZheng.showTip(model.getRetMsg());
    }
    this.smRenZheng.finish();
    this.smRenZheng.cancelProgressDialog();
  }
}
