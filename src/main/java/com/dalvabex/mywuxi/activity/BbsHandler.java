/*
 * Loads the forum page into WebViewBBS's web view when the ticket job reports back, and stores
 * each loaded address in refreshUrl.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Handler;
import android.os.Message;

class BbsHandler extends Handler
{
  final WebViewBBS bbs;
  
  BbsHandler(WebViewBBS webViewBBS)
  {
    this.bbs = webViewBBS;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    // Any what value other than 0 or 1 is ignored.
    default: 
      return;
    // Message 0 means no ticket was obtained, so the plain webUrl is loaded.
    case 0: 
      this.bbs.web_content.loadUrl(this.bbs.webUrl);
      this.bbs.refreshUrl = this.bbs.webUrl;
      return;
    // Message 1 means st holds a ticket: webUrl_login, then runPageUrl, then "&ticket=" and st are
    // joined and loaded, and refreshUrl gets the same string.
    case 1: 
      this.bbs.web_content.loadUrl(new StringBuilder(String.valueOf(this.bbs.webUrl_login)).append(this.bbs.runPageUrl).append("&ticket=").append(this.bbs.st).toString());
      this.bbs.refreshUrl = (new StringBuilder(String.valueOf(this.bbs.webUrl_login)).append(this.bbs.runPageUrl).append("&ticket=").append(this.bbs.st).toString());
      return;
    }
  }
}
