/*
 * Logout job for UserManage. It asks the ticket server to delete tgt, stores "isother" as "3" and
 * opens Login while finishing the current screen. Unlike LogoutRunnable, it does not log the
 * reply.
 */
package com.dalvabex.mywuxi.activity;

class UserLogoutRunnable implements Runnable
{
  final UserManage userManage;
  
  UserLogoutRunnable(UserManage activity)
  {
    this.userManage = activity;
  }
  
  @Override
  public void run()
  {
    this.userManage.httpUtils.deleteTicket("https://passport.sso.example/v1/tickets", this.userManage.tgt);
    this.userManage.setBundleStringValue("isother", "3");
    this.userManage.newIntentWithFinish(this.userManage.mContext, Login.class);
  }
}
