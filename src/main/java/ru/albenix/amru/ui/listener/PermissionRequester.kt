/*
 * Lets a screen check a permission, request it and start an intent without knowing its host type.
 */
package ru.albenix.amru.ui.listener

import android.content.Intent

interface PermissionRequester {

    fun hasPermission(): Boolean

    fun requestPermission()

    fun startIntent(intent: Intent)
}
