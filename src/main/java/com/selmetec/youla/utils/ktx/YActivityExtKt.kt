/*
 * Activity helpers that launch an order intent for a result with request code 344, take a YAction
 * out of an intent's "yaction" extra, and check cashback support by activity type.
 */
@file:JvmName("YActivityExtKt")

package com.selmetec.youla.utils.ktx

import android.app.Activity
import android.content.Intent
import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.main.casa.CasaActivity
import com.selmetec.youla.activities.user.MyProfileActivity
import com.selmetec.youla.intent.OrderIntent

fun YActivity.openOrderIntent(intent: OrderIntent) =
    intent.executeForResult(this, 344)


fun Intent.getAndRemoveAction(): YAction? {
    val action: YAction? = getParcelableExtra("yaction")
    // Removing the extra lets a later read of the same intent return null.
    if (action != null) {
        removeExtra("yaction")
    }
    return action
}

fun Activity?.hasCashbackSupport(): Boolean =
    this is CasaActivity || this is MyProfileActivity
