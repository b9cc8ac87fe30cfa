/*
 * Function value that hides the given activity's full-screen loading indicator.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity

val HideFullScreenLoading: (BaseActivity) -> Unit = { it.hideFullScreenLoading() }
