/*
 * Click listener that closes the abuse list screen by finishing its activity.
 */
package com.selmetec.youla.activities.abuse;

import android.view.View;

class AbuseListActivity$1 implements View.OnClickListener {
  final AbuseListActivity activity;
  
  AbuseListActivity$1(AbuseListActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.finish();
  }
}
