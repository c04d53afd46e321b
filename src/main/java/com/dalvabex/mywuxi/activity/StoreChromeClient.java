package com.dalvabex.mywuxi.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

class StoreChromeClient extends WebChromeClient
{
  final Store store;
  
  StoreChromeClient(Store store1)
  {
    this.store = store1;
  }
  
  @Override
  public void onProgressChanged(WebView view, int newProgress) {}
}
