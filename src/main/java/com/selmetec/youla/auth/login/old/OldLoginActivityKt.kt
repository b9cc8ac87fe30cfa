/*
 * Builds the intent that starts OldLoginActivity, putting the action and source screen under the
 * extra keys the activity reads back in onCreate.
 */
package com.selmetec.youla.auth.login.old

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action

const val EXTRA_ACTION: String = "EXTRA_ACTION"
const val EXTRA_SOURCE_SCREEN: String = "EXTRA_SOURCE_SCREEN"

fun Context.createOldLoginIntent(action: Action?, sourceScreen: SourceScreen): Intent {
    return Intent(this, OldLoginActivity::class.java).apply {
        putExtra(EXTRA_ACTION, action)
        // The cast selects the Parcelable putExtra overload, matching getParcelableExtra in the
        // activity.
        putExtra(EXTRA_SOURCE_SCREEN, sourceScreen as Parcelable)
    }
}
