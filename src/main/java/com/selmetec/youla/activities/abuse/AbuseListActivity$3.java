/*
 * Error callback for the list screen's request: it shows the error, resets dataLoaded to false and
 * hides the progress indicator.
 */
package com.selmetec.youla.activities.abuse;

import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;

class AbuseListActivity$3 implements YErrorListener {
  final AbuseListActivity activity;
  
  AbuseListActivity$3(AbuseListActivity activity) {
    this.activity = activity;
  }

  @Override public void onYError(YError error) {
    activity.showError(error);
    activity.dataLoaded = false;
    activity.showProgress(false);
  }
}
