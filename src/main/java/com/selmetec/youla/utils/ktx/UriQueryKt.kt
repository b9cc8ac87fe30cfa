package com.selmetec.youla.utils.ktx

import android.net.Uri

/**
 * The query parameter [name]; [default] when it is absent.
 */
fun Uri.optString(name: String, default: String = ""): String =
    getQueryParameter(name) ?: default

/**
 * The query parameter [name] as a Boolean ("true" in any case, or "1"); [default] when it is absent.
 */
fun Uri.optBoolean(name: String, default: Boolean = false): Boolean =
    getQueryParameter(name)?.let { it == "1" || it.equals("true", ignoreCase = true) } ?: default
