/*
 * Shows nothing; AlertCreator returns it when no other wrapper applies.
 */
package com.selmetec.youla.app_alert.wrapper

import com.selmetec.youla.activities.YActivity

class DummyWrapper : AlertWrapper {
    override fun showWithContext(activityCtx: YActivity) {
    }
}
