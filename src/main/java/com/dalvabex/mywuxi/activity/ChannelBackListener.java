/*
 * Click listener that closes the WebViewChannel activity it holds by calling finish when its view
 * is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class ChannelBackListener
  implements View.OnClickListener
{
  final WebViewChannel webViewChannel;
  
  ChannelBackListener(WebViewChannel channel)
  {
    this.webViewChannel = channel;
  }
  
  @Override
  public void onClick(View view)
  {
    this.webViewChannel.finish();
  }
}
