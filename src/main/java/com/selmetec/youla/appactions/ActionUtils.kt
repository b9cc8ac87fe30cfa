/*
 * Reads and stores the app action under the "yaction" key: saved state wins over the intent, and
 * IgnoreAction is the fallback when neither holds one.
 */
package com.selmetec.youla.appactions

import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.base.action.api.model.IgnoreAction
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.activity.BaseActivity

fun BaseActivity.getAction(savedInstanceState: Bundle?): Action {
    return savedInstanceState
        ?.getParcelable<Action>("yaction")
        ?: getAppAction(intent)
}

fun getAppAction(intent: Intent?): Action {
    return intent
        ?.getParcelableExtra<Action>("yaction")
        ?: IgnoreAction()
}

fun BaseActivity.saveAction(outState: Bundle) {
    // Saves the intent's action, not one restored from saved state.
    outState.putParcelable("yaction", getAppAction(intent))
}
