/*
 * Builds explicit intents that target P2pService. The plain intent has no action, so handleIntent
 * ignores it. The dialog and incoming variants set the action strings and extra keys that
 * handleIntent reads, so both sides must stay in sync.
 */
@file:JvmName("P2pServiceKt")

package com.selmetec.youla.p2p.service

import android.content.Context
import android.content.Intent

fun createP2pServiceIntent(context: Context): Intent {
    return Intent(context, P2pService::class.java)
}


fun createP2pServiceIntentForDialog(
    context: Context,
    productName: String,
    userName: String
): Intent {
    return Intent(context, P2pService::class.java)
        .setAction("com.selmetec.youla.p2p.service.action_dialog")
        .putExtra("key_product_name", productName)
        .putExtra("key_user_name", userName)
}


fun createP2pServiceIntentForIncoming(
    context: Context,
    productName: String,
    userName: String,
    json: String?
): Intent {
    return Intent(context, P2pService::class.java)
        .setAction("com.selmetec.youla.p2p.service.action_incoming")
        .putExtra("key_json", json)
        .putExtra("key_product_name", productName)
        .putExtra("key_user_name", userName)
}
