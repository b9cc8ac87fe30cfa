package com.selmetec.youla.proxy

import android.content.Intent

/**
 * Matches only VIEW intents whose data URI has the "youla" scheme; null data gives false.
 */
fun isYoulaSchemeLink(i: Intent): Boolean {
    return Intent.ACTION_VIEW == i.action && "youla" == i.data?.scheme
}
