/*
 * Click listener that closes its TvFee activity by calling finish when clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class TvFeeBackListener
  implements View.OnClickListener
{
  final TvFee tvFee;
  
  TvFeeBackListener(TvFee fee)
  {
    this.tvFee = fee;
  }
  
  @Override
  public void onClick(View view)
  {
    this.tvFee.finish();
  }
}
