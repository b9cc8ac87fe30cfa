@file:JvmName("UriKt")

package com.selmetec.youla.base.database.api.utils

import android.net.Uri
import com.selmetec.youla.base.database.api.BuildConfig

/**
 * Turns a path relative to the app's content provider, such as "products" or "product/42", into
 * its content URI. The path is appended as it is, so callers pass it without a leading slash.
 */
fun String.buildContentUri(): Uri = Uri.parse("content://" + BuildConfig.AUTHORITY + "/" + this)

fun Uri.buildContentUri(): Uri = toString().buildContentUri()

/** Call form of [String.buildContentUri] that Kotlin callers use as a plain function. */
@JvmName("buildContentUriOf")
fun buildContentUri(path: String): Uri = path.buildContentUri()

/** Call form of [Uri.buildContentUri] that Kotlin callers use as a plain function. */
@JvmName("buildContentUriOfUri")
fun buildContentUri(uri: Uri): Uri = uri.buildContentUri()
