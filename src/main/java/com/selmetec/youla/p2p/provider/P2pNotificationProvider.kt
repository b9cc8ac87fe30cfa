/*
 * Contract for building two kinds of Notification from product and user names. The incoming kind
 * also takes an optional json string.
 */
package com.selmetec.youla.p2p.provider

import android.app.Notification

interface P2pNotificationProvider {

    fun createDialog(productName: String, userName: String): Notification

    fun createIncoming(productName: String, userName: String, json: String?): Notification
}
