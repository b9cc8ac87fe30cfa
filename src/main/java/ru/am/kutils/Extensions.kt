/*
 * Small standalone extensions for Android, JDK and Kotlin types: content values, touch events,
 * ranges, readers, menus, dialogs, drawables, regex matchers, fragment transactions, JSON arrays,
 * activities, window metrics and character sequences. They share no state and can be called in any
 * order. lastWhitespaceIndex builds on getOr, and the plus operator delegates to concatWith.
 */
package ru.am.kutils

import android.app.Activity
import android.content.ContentValues
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import java.io.BufferedReader
import java.util.regex.Matcher
import kotlin.math.abs
import org.json.JSONArray

fun ContentValues.set(key: String, value: String?) = put(key, value)

fun ContentValues.set(key: String, value: Long?) = put(key, value)

/**
 * Returns the squared distance, with no square root taken: offsets of 3 and 4 give 25, not 5.
 */
fun MotionEvent.distanceTo(other: MotionEvent) = abs(x - other.x).sqr() + abs(y - other.y).sqr()

/**
 * Counts both ends, so 2..5 gives 4; an empty range such as 5..2 gives -2 rather than 0.
 */
fun IntRange.size(): Int = endInclusive - start + 1

/**
 * Lines are appended with no separator, so line breaks are dropped; use closes the reader, and any
 * exception while reading yields an empty string.
 */
fun BufferedReader.readLinesToString() = try {
    use {
        val sb = StringBuilder()
        lineSequence().forEach { sb.append(it) }
        sb.toString()
    }
} catch (e: Exception) {
    ""
}

/**
 * Keeps the receiver when the predicate holds; otherwise returns what default computes from it.
 */
fun <T> T.getOr(predicate: (T) -> Boolean, default: (T) -> T) =
    if (predicate(this)) this else default(this)

/**
 * Walks the items by index from 0 to size() - 1.
 */
inline fun Menu.forEach(action: (MenuItem) -> Unit) = (0 until size()).forEach { action(getItem(it)) }

/**
 * Ids for which getButton returns null are skipped.
 */
fun AlertDialog.paintButtons(textColor: Int, vararg buttonIds: Int) =
    buttonIds.forEach { getButton(it)?.setTextColor(textColor) }

fun Drawable.tintCompat(@ColorInt tint: Int) = DrawableCompat.setTint(this, tint)

/**
 * Collects the text of each successive match, consuming the matcher's search state as it goes.
 */
fun Matcher.findAll(): ArrayList<String> {
    val list = ArrayList<String>()
    while (find()) list.add(group())
    return list
}

/**
 * Both applyFalse and applyTrue return the receiver, so they can be chained on one flag.
 */
fun Boolean.applyFalse(action: () -> Unit) = apply { if (!this) action() }

infix fun Boolean.applyTrue(action: () -> Unit) = apply { if (this) action() }

inline fun <T> T.belongs(vararg values: T) = values.contains(this)

/**
 * The block configures the new transaction before commit() schedules it.
 */
inline fun FragmentManager.commitTransaction(block: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(block).commit()
}

fun JSONArray.toArray() = Array(length()) { i -> get(i) }

/**
 * With no focused view this does nothing; otherwise it hides the soft keyboard for that view's
 * window and clears its focus.
 */
inline fun Activity.hideKeyboard() =
    if (currentFocus != null) with(currentFocus) {
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0); clearFocus()
    } else Unit

fun Activity.requestPermissionsCompat(permissions: Array<String>, requestCode: Int) =
    ActivityCompat.requestPermissions(this, permissions, requestCode)

/**
 * Yields the index just after the last whitespace, or -1 if there is none; for "ab c" the reversed
 * index 1 becomes 4 - 1 = 3.
 */
fun CharSequence.lastWhitespaceIndex() =
    reversed().indexOfFirst { it.isWhitespace() }.getOr({ index -> index == -1 }, { length - it })

fun WindowManager.screenMetrics() = DisplayMetrics().apply { defaultDisplay.getMetrics(this) }

/**
 * TextUtils.concat keeps the styling spans of the parts.
 */
operator fun CharSequence.plus(other: CharSequence) = concatWith(other)

fun CharSequence.concatWith(vararg charSequence: CharSequence): CharSequence =
    TextUtils.concat(this, *charSequence)
