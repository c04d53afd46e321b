/*
 * Click listener that closes the AddGasAccount activity it was built with by calling finish on it
 * when its view is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class AddGasAccountBackListener
  implements View.OnClickListener
{
  final AddGasAccount addGasAccount;
  
  AddGasAccountBackListener(AddGasAccount account)
  {
    this.addGasAccount = account;
  }
  
  @Override
  public void onClick(View view)
  {
    this.addGasAccount.finish();
  }
}
