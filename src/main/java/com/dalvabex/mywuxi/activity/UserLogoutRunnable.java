package com.dalvabex.mywuxi.activity;

class UserLogoutRunnable implements Runnable
{
  final UserManage userManage;
  
  UserLogoutRunnable(UserManage userManage1)
  {
    this.userManage = userManage1;
  }
  
  @Override
  public void run()
  {
    this.userManage.httpUtils.deleteTicket("https://passport.sso.example/v1/tickets", this.userManage.tgt);
    this.userManage.setBundleStringValue("isother", "3");
    this.userManage.newIntentWithFinish(this.userManage.mContext, Login.class);
  }
}
