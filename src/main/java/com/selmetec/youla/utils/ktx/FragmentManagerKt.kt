/*
 * Posts a Parcelable fragment result keyed by the type's simple name, which is also the key inside
 * the result Bundle.
 */
package com.selmetec.youla.utils.ktx

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentManager

inline fun <reified T : Parcelable> FragmentManager.setFragmentResult(result: T) {
    val key = T::class.simpleName ?: ""
    return setFragmentResult(key, Bundle().apply {
        putParcelable(result!!)
    })
}
