/*
 * Error callback for the complaint request: it hides the loading indicator, then hands the error
 * to the activity to display.
 */
package com.selmetec.youla.activities.abuse;

import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;

class AbuseActivity$2 implements YErrorListener {
  final AbuseActivity activity;
  
  AbuseActivity$2(AbuseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onYError(YError error) {
    activity.hideLoading();
    activity.showError(error);
  }
}
