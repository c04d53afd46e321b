/*
 * Background job that requests a store ticket with the saved tgt and reports to StoreHandler:
 * message 1 when st was obtained, message 0 when it was not or when no tgt is saved. The web view
 * is changed only through the handler, because this runs off the main thread.
 */
package com.dalvabex.mywuxi.activity;

import com.dalvabex.mywuxi.codes.PrefUtils;

class StoreTicketRunnable implements Runnable
{
  final Store store;
  
  StoreTicketRunnable(Store activity)
  {
    this.store = activity;
  }
  
  @Override
  public void run()
  {
    this.store.tgt = PrefUtils.getString2(this.store.mContext, "tgt", null);
    if (this.store.tgt != null)
    {
      // exchange the stored login ticket for a service ticket of the store page
      this.store.st = this.store.httpUtils.requestServiceTicket("https://passport.sso.example/v1/tickets", this.store.tgt,
          "http://www.citystore.example/m/checklogincas.htm?url=" + this.store.runStoreUrl);
      // A null st falls back to message 0, so the store still loads without a ticket.
      if (this.store.st != null) {
        this.store.handle.sendEmptyMessage(1);
      } else {
        this.store.handle.sendEmptyMessage(0);
      }
    }
    else
    {
      // With no saved tgt the ticket request is skipped entirely.
      this.store.handle.sendEmptyMessage(0);
    }
  }
}
