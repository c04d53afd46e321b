/*
 * Click listener that ends the SocialSecurity activity by calling finish on it when its view is
 * clicked.
 */
package com.dalvabex.mywuxi.activity;

import android.view.View;

class SocialSecurityBackListener
  implements View.OnClickListener
{
  final SocialSecurity socialSecurity;
  
  SocialSecurityBackListener(SocialSecurity security)
  {
    this.socialSecurity = security;
  }
  
  @Override
  public void onClick(View view)
  {
    this.socialSecurity.finish();
  }
}
