/*
 * Reports the result of an image upload to SMRenZheng. Failure shows a tip and closes the progress
 * dialog. Success parses the JSON reply, keeps its retMsg in pic_dir and makes btn_sure visible.
 * Loading progress is only passed on to the base class.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class PicUploadCallback extends RequestCallBack<String>
{
  final SMRenZheng smRenZheng;
  
  PicUploadCallback(SMRenZheng activity)
  {
    this.smRenZheng = activity;
  }
  
  @Override
  public void onFailure(HttpException error, String msg)
  {
    this.smRenZheng.showTip("上传图片失败");
    this.smRenZheng.cancelProgressDialog();
  }
  
  @Override
  public void onLoading(long total, long current, boolean isUploading)
  {
    super.onLoading(total, current, isUploading);
  }
  
  @Override
  public void onSuccess(ResponseInfo<String> responseInfo)
  {
    HttpResponeModel model = JSON.parseObject(responseInfo.result, HttpResponeModel.class);
    this.smRenZheng.showTip("上传图片成功");
    // pic_dir is set before btn_sure becomes visible, so it already holds the reply's value by the
    // time the button can be pressed.
    this.smRenZheng.pic_dir = model.getRetMsg();
    this.smRenZheng.btn_sure.setVisibility(View.VISIBLE);
    this.smRenZheng.cancelProgressDialog();
  }
}
