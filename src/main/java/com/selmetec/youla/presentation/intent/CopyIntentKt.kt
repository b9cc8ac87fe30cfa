/*
 * Holds the action string that CopyIntent sets on its intent.
 */
@file:JvmName("CopyIntentKt")

package com.selmetec.youla.presentation.intent

const val INTENT_COPY_TO_CLIPBOARD = "com.selmetec.youla.CopyToClipBoard"
