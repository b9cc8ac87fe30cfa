/*
 * Builds Intents that open InfoActivity with a fixed action string and, when given, an Action
 * under the "yaction" extra.
 */
package com.selmetec.youla.activities.info

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.selmetec.youla.actions.Action

fun Context.createInfoIntent(action: Action?, category: String?, redirectToMain: Boolean? = null): Intent {
    val intent = Intent(this, InfoActivity::class.java)
    intent.action = "vc11046"
    if (category != null) {
        intent.addCategory(category)
    }
    if (action != null) {
        intent.putExtra("yaction", action)
    }
    // A null argument leaves the extra absent rather than set to false.
    if (redirectToMain != null) {
        intent.putExtra("redirect_to_main", redirectToMain)
    }
    return intent
}

fun Context.createInfoIntent(action: Action, extras: Bundle?): Intent {
    val intent = Intent(this, InfoActivity::class.java)
    intent.action = "vc11046"
    intent.putExtra("yaction", action)
    // putExtras runs after "yaction" is stored, so a "yaction" key in extras replaces the given
    // action.
    if (extras != null) {
        intent.putExtras(extras)
    }
    return intent
}
