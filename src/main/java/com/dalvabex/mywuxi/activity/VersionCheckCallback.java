/*
 * Handles the version-check reply for SettingActivity. A reply with retCode 1 is parsed into
 * VersionUpdateModel entries, and the first entry sets versionCode, versionName and
 * apkDownloadUrl. Then either an up-to-date tip or the update prompt is shown. Cancel, failure and
 * a success without data only show a tip. The progress dialog is closed on every path.
 */
package com.dalvabex.mywuxi.activity;

import com.alibaba.fastjson.JSON;
import com.dalvabex.mywuxi.MyApplication;
import com.dalvabex.mywuxi.callback.ApiClient;
import com.dalvabex.mywuxi.model.HttpResponeModel;
import com.dalvabex.mywuxi.model.VersionUpdateModel;

import java.util.ArrayList;

class VersionCheckCallback implements ApiClient.ResponseListener
{
  final SettingActivity settingActivity;
  
  VersionCheckCallback(SettingActivity activity)
  {
    this.settingActivity = activity;
  }
  
  @Override
  public void onCancel(int code)
  {
    this.settingActivity.showTip("网络不给力！");
    this.settingActivity.cancelProgressDialog();
  }
  
  @Override
  public void onFailure(int code)
  {
    this.settingActivity.showTip("未检查到网络，请检查网络！");
    this.settingActivity.cancelProgressDialog();
  }
  
  @Override
  public void onSuccess(int code)
  {
    this.settingActivity.showTip("服务器或网络异常！");
    this.settingActivity.cancelProgressDialog();
  }
  
  @Override
  public void onSuccessWithData(int code, String response)
  {
    HttpResponeModel model = JSON.parseObject(response, HttpResponeModel.class);
    if (model.getRetCode() == 1)
    {
      // If rows is null or parses to an empty list, the activity keeps its previous version
      // fields, and those fields decide the check below.
      String rows = model.getRows();
      if (rows != null)
      {
        ArrayList<VersionUpdateModel> list = (ArrayList<VersionUpdateModel>)JSON.parseArray(rows, VersionUpdateModel.class);
        if ((list != null) && (list.size() > 0))
        {
          this.settingActivity.versionCode = list.get(0).getVersionCode();
          this.settingActivity.versionName = list.get(0).getVersionName();
          // The download address is a fixed base with the entry's path appended directly after it.
          this.settingActivity.apkDownloadUrl = "https://www.citystore.example/mycity/" + list.get(0).getPath();
        }
      }
      // The prompt appears only when the server's versionCode is above MyApplication.versionCode
      // and a download address is set. For example, server 12 against installed 11 prompts, while
      // 11 against 11 shows the tip with versionName.
      if ((this.settingActivity.versionCode <= MyApplication.versionCode) || (this.settingActivity.apkDownloadUrl == null)) {
        this.settingActivity.showTip("当前版本已是最新版本 V" + this.settingActivity.versionName);
      } else {
        this.settingActivity.showVersionUpdate();
      }
    }
    // This line runs for every retCode, so a code other than 1 closes the dialog without any
    // message.
    this.settingActivity.cancelProgressDialog();
  }
}
