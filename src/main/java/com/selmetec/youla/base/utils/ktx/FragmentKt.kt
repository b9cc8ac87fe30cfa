/*
 * Forwards the soft-input mode to the host activity, hides the keyboard, and passes Parcelable
 * results and arguments keyed by the type's simple name. setFragmentResult stores the value with
 * T's simple name as both the request key and the bundle key. setSupportFragmentResultListener
 * uses that same key, on the activity's support FragmentManager, to read the value back. Both
 * sides must therefore use the same type T and the same manager.
 */
@file:JvmName("FragmentKt")

package com.selmetec.youla.base.utils.ktx

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Reads null and ignores writes while the fragment has no activity.
 */
var Fragment.softInputMode: Int?
    get() = activity?.softInputMode
    set(value) { activity?.softInputMode = value }

fun Fragment.hideSoftKeyboard() {
    val currentActivity = activity ?: return
    val inputMethodManager = currentActivity.getSystemService(
        Context.INPUT_METHOD_SERVICE
    ) as InputMethodManager
    // With no focused view there is no window token to hide from, so the call does nothing.
    val view = currentActivity.currentFocus ?: return
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

inline fun <reified T : Parcelable> Fragment.setSupportFragmentResultListener(
    noinline listener: (T) -> Unit
) {
    requireActivity().supportFragmentManager.setFragmentResultListener(
        T::class.simpleName.orEmpty(), this
    ) { requestKey, result ->
        val parcelable = when {
            // API 33 and above use the typed getter, older versions the untyped one; either way a
            // missing value throws NullPointerException.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                result.getParcelable(requestKey, T::class.java)!!
            else ->
                result.getParcelable<T>(requestKey)!!
        }
        listener(parcelable)
    }
}

inline fun <reified T : Parcelable> Fragment.clearSupportFragmentResultListener() {
    requireActivity().supportFragmentManager.clearFragmentResultListener(
        T::class.simpleName.orEmpty(),
    )
}

inline fun <reified T : Parcelable> FragmentManager.setFragmentResult(result: T) {
    setFragmentResult(
        T::class.simpleName.orEmpty(),
        Bundle().apply { putParcelable(T::class.simpleName, result) }
    )
}

/**
 * Replaces any existing arguments with a new Bundle that holds only input, under I's simple name.
 */
inline fun <T : Fragment, reified I : Parcelable> T.withArguments(input: I): T = apply {
    arguments = Bundle().apply { putParcelable(I::class.simpleName, input) }
}
