/*
 * Restore and save the activity's action under the "yaction" key.
 */
package com.selmetec.youla.util

import android.os.Bundle
import com.selmetec.youla.actions.Action
import com.selmetec.youla.activities.BaseActivity

fun BaseActivity.getAction(savedInstanceState: Bundle?): Action?{
    // A non-null saved action wins; otherwise the intent's action is used.
    return savedInstanceState?.getParcelable<Action?>("yaction") ?: intent.getYAction()
}

fun BaseActivity.saveAction(outState: Bundle){
    // Saves the intent's action, not one restored from saved state.
    outState.putParcelable("yaction", intent.getYAction())
}
