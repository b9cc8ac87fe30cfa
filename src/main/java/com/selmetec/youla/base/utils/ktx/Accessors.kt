@file:JvmName("Accessors")

package com.selmetec.youla.base.utils.ktx

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.Fragment

/**
 * The getter and setter forms of this package's extension properties, as their callers write
 * them (16f.getSpToPx(), getSoftInputMode() in a fragment).
 */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

@JvmName("booleanGetBinaryString")
fun Boolean.getBinaryString(): String = binaryString

fun getBinaryString(value: Boolean): String = value.binaryString

fun Float.getSpToPx(): Float = spToPx

fun Int.getPxToDp(): Int = pxToDp

fun Fragment.getSoftInputMode(): Int? = softInputMode

fun Fragment.setSoftInputMode(mode: Int?) {
    softInputMode = mode
}

fun Activity.getSoftInputMode(): Int? = softInputMode

fun Activity.setSoftInputMode(mode: Int?) {
    softInputMode = mode
}
