/*
 * Loads the store page into Store's web view when the ticket job reports back, and stores each
 * loaded address in refreshUrl. Any other message value is ignored.
 */
package com.dalvabex.mywuxi.activity;

import android.os.Handler;
import android.os.Message;

class StoreHandler extends Handler
{
  final Store store;
  
  StoreHandler(Store activity)
  {
    this.store = activity;
  }
  
  @Override
  public void handleMessage(Message msg)
  {
    super.handleMessage(msg);
    switch (msg.what)
    {
    default: 
      return;
    // Message 0 is sent when no ticket was obtained, so the fixed store address is loaded without
    // a ticket.
    case 0: 
      this.store.web_content.loadUrl("http://www.citystore.example/m");
      this.store.refreshUrl = "http://www.citystore.example/m";
      return;
    // Message 1 appends runStoreUrl, "&ticket=" and st to the login-check address, so the page
    // opens with the ticket attached.
    case 1: 
      this.store.web_content.loadUrl("http://www.citystore.example/m/checklogincas.htm?url=" + this.store.runStoreUrl
          + "&ticket=" + this.store.st);
      this.store.refreshUrl = "http://www.citystore.example/m/checklogincas.htm?url=" + this.store.runStoreUrl
          + "&ticket=" + this.store.st;
      return;
    }
  }
}
