/*
 * Single-method interface, so a lambda can implement it directly.
 */
package ru.pelraro.libverify.platform.core

import android.content.Context
import android.content.Intent

fun interface ISmsRetrieverService {
    fun enqueueWork(applicationContext: Context, intent: Intent)
}
