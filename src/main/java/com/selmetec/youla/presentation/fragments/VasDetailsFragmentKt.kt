/*
 * Builds a VasDetailsFragment whose arguments carry the given init data as a Parcelable.
 */
@file:JvmName("VasDetailsFragmentKt")

package com.selmetec.youla.presentation.fragments

import android.os.Bundle
import com.selmetec.youla.models.presentation.VasDetailsInitData

fun createVasDetailsFragment(initData: VasDetailsInitData): VasDetailsFragment {
    return VasDetailsFragment().apply {
        arguments = Bundle().apply {
            // The key is the simple name of the class.
            putParcelable(VasDetailsInitData::class.simpleName, initData)
        }
    }
}
