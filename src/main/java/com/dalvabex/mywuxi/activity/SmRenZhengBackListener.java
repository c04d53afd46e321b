/*
 * Click listener that finishes its SMRenZheng activity when the view it is set on is clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class SmRenZhengBackListener
  implements View.OnClickListener
{
  final SMRenZheng smRenZheng;
  
  SmRenZhengBackListener(SMRenZheng activity)
  {
    this.smRenZheng = activity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.smRenZheng.finish();
  }
}
