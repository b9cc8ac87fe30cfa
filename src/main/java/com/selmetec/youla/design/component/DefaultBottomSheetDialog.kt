/*
 * Bottom sheet dialog that defaults to Theme_BottomSheet_Default and calls translucentStatusBar on
 * its window during construction.
 */
package com.selmetec.youla.design.component

import android.content.Context
import android.view.Window

import androidx.annotation.StyleRes

import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.util.translucentStatusBar
import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.JvmOverloads

open class DefaultBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    @StyleRes theme: Int = R.style.Theme_BottomSheet_Default
) : BottomSheetDialog(context, theme) {

    /**
     * checkNotNull throws IllegalStateException when there is no window, so init can use it
     * without a null check.
     */
    override fun getWindow(): Window {
        return checkNotNull(super.getWindow())
    }

    init {
        window.translucentStatusBar()
    }
}
