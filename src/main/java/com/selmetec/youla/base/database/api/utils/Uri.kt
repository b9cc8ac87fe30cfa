@file:JvmName("UriKt")

package com.selmetec.youla.base.database.api.utils

import android.net.Uri
import com.selmetec.youla.base.database.api.BuildConfig

/**
 * The content URI of a table path in the app's content provider.
 */
fun String.buildContentUri(): Uri = Uri.parse("content://" + BuildConfig.AUTHORITY + "/" + this)
