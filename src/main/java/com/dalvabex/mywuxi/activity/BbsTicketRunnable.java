/*
 * Background job that requests a forum ticket with the saved tgt and then tells BbsHandler which
 * page to load: message 1 when st was obtained, message 0 otherwise. Because the network call runs
 * off the main thread, the web view is changed only through the handler.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.codes.PrefUtils;

class BbsTicketRunnable implements Runnable
{
  final WebViewBBS bbs;
  
  BbsTicketRunnable(WebViewBBS webViewBBS)
  {
    this.bbs = webViewBBS;
  }
  
  @Override
  public void run()
  {
    this.bbs.tgt = PrefUtils.getString2(this.bbs.mContext, "tgt", null);
    if (this.bbs.tgt != null)
    {
      // exchange the stored login ticket for a service ticket of the forum page
      this.bbs.st = this.bbs.httpUtils.requestServiceTicket("https://passport.sso.example/v1/tickets", this.bbs.tgt,
          new StringBuilder(String.valueOf(this.bbs.webUrl_login)).append(this.bbs.runPageUrl).toString());
      // When no ticket comes back, message 0 loads the page without a ticket.
      if (this.bbs.st != null) {
        this.bbs.handle.sendEmptyMessage(1);
      } else {
        this.bbs.handle.sendEmptyMessage(0);
      }
    }
    else
    {
      // The same fallback applies when no tgt has been saved.
      this.bbs.handle.sendEmptyMessage(0);
    }
  }
}
