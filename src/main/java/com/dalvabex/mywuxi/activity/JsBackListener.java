/*
 * Click listener that closes its WebViewJS activity by calling finish when the view is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class JsBackListener
  implements View.OnClickListener
{
  final WebViewJS webViewJs;
  
  JsBackListener(WebViewJS js)
  {
    this.webViewJs = js;
  }
  
  @Override
  public void onClick(View view)
  {
    this.webViewJs.finish();
  }
}
