/*
 * Small extension helpers for Android and Gson. They convert numbers for display, read web
 * templates from assets, wrap WebViews, register Gson adapters by reified type, and shorten common
 * view, display and dialog calls. Most delegate to one existing method and return its result or
 * the receiver so calls can be chained.
 */
package ru.albenix.amru.utils

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import clearnet.android.CallbackHolder
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import ru.am.kutils.readLinesToString
import ru.albenix.amru.utils.webview.WebViewWrapper

fun Float.splitWithSpaces(): String {
    // The fraction is dropped by toLong before formatting, so 12.9f is formatted as 12.
    return Convert.splitWithSpace(this.toLong())
}

fun Number.addRoubleToEnd(context: Context) = Convert.stringWithRoubleTypeface(context, this.toLong())

fun Context.readWebTemplateFile(name: String): String {
    // Names are resolved under the assets folder webtemplates, so name is a relative path such as
    // a file in that folder.
    return assets.open("webtemplates/$name").bufferedReader().readLinesToString()
}

fun WebView.withDefaultSettings(callbackHolder: CallbackHolder? = null): WebViewWrapper {
    return WebViewWrapper.withDefaultSettings(this, callbackHolder)
}

inline fun <reified T> GsonBuilder.registerTypeAdapter(adapter: TypeAdapter<T>): GsonBuilder {
    // The cast to Any matches Gson's registerTypeAdapter(Type, Object) member. T::class.java gives
    // the raw class, so a generic T such as a List type registers for all Lists.
    return registerTypeAdapter(T::class.java, adapter as Any)
}

/**
 * Only null and zero-length strings become null; a string of spaces is returned as is.
 */
fun String?.notEmptyStringOrNull() = if (this == null || this.length <= 0) null else this

fun Display.getSize(): Point {
    val point = Point()
    getSize(point)
    return point
}

val Context.layoutInflater: LayoutInflater
    get() = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

/**
 * A new two-element array holding x then y is allocated on each read.
 */
val View.locationOnScreen: IntArray
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location
    }

fun AlertDialog.Builder.setPositiveButton(@StringRes textId: Int): AlertDialog.Builder {
    // Adds a button with a listener that does nothing, so clicking only closes the dialog. The
    // receiver is returned for chaining.
    setPositiveButton(textId) { dialog, which -> }
    return this
}

fun AlertDialog.Builder.setPositiveButton(text: CharSequence): AlertDialog.Builder {
    setPositiveButton(text) { dialog, which -> }
    return this
}

fun AlertDialog.Builder.setNegativeButton(@StringRes textId: Int): AlertDialog.Builder {
    setNegativeButton(textId) { dialog, which -> }
    return this
}

fun AlertDialog.Builder.setNegativeButton(text: CharSequence): AlertDialog.Builder {
    setNegativeButton(text) { dialog, which -> }
    return this
}

fun AlertDialog.Builder.setNeutralButton(@StringRes textId: Int): AlertDialog.Builder {
    setNeutralButton(textId) { dialog, which -> }
    return this
}

fun AlertDialog.Builder.setNeutralButton(text: CharSequence): AlertDialog.Builder {
    setNeutralButton(text) { dialog, which -> }
    return this
}

fun Bundle.contains(key: String) = containsKey(key)

/**
 * Pairs elements by index over this array's length; a2 must be at least as long, or indexing it
 * throws.
 */
inline fun <T1, T2> Array<T1>.combineWith(a2: Array<T2>, func: (T1,T2) -> Unit) {
    for (i in 0 until this.size) func(this[i], a2[i])
}
