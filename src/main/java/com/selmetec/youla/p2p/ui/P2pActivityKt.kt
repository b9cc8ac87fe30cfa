/*
 * Builds explicit intents for P2pActivity. The notification variant adds the optional JSON payload
 * under key_json, which may be null.
 */
@file:JvmName("P2pActivityKt")

package com.selmetec.youla.p2p.ui

import android.content.Context
import android.content.Intent

fun createP2pActivityIntent(context: Context): Intent {
    return Intent(context, P2pActivity::class.java)
}

fun createP2pActivityIntentFromNotification(context: Context, json: String?): Intent {
    return Intent(context, P2pActivity::class.java)
        .putExtra("key_json", json)
}
