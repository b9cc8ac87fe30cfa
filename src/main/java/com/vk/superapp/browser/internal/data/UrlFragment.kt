/*
 * Wraps a URL fragment string that may be null.
 */
package com.vk.superapp.browser.internal.data

data class UrlFragment(val value: String?)
