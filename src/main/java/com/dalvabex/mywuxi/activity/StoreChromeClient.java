/*
 * Chrome client that holds a Store reference; its onProgressChanged body is empty, so page load
 * progress is ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StoreChromeClient extends WebChromeClient
{
  final Store store;
  
  StoreChromeClient(Store activity)
  {
    this.store = activity;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {}
}
