/*
 * Closed set of access scopes, each giving a localized title and value.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context

sealed class ScopeType {
    abstract fun getTitle(context: Context): String
    abstract fun getValue(): String
}
