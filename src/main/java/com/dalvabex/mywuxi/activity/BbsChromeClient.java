/*
 * Chrome client that holds a WebViewBBS reference; its progress callback has an empty body, so
 * load progress is ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class BbsChromeClient extends WebChromeClient
{
  final WebViewBBS bbs;
  
  BbsChromeClient(WebViewBBS webViewBBS)
  {
    this.bbs = webViewBBS;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {}
}
