/*
 * Opens ActiveSellerFragment in a bottom sheet. The init data is put in the fragment's arguments,
 * and the fragment is wrapped as sheet content with a tinted close icon, an empty title and
 * wrap-content height. The sheet is shown under a fixed tag so the fragment manager can look it
 * up.
 */
package com.selmetec.youla.activeseller.landing.presentation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.selmetec.youla.activeseller.landing.domain.model.ActiveSellerInitData
import com.selmetec.youla.base.design.R
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat

const val ACTIVE_SELLER_BOTTOM_SHEET_TAG =
    "ACTIVE_SELLER_BOTTOM_SHEET_TAG"

fun showActiveSellerFragment(
    context: Context,
    initData: ActiveSellerInitData,
    fm: FragmentManager
) {
    val fragment = ActiveSellerFragment().apply {
        arguments = Bundle().apply {
            // The argument key is the simple class name, so reading code must use that same key.
            putParcelable(ActiveSellerInitData::class.simpleName, initData)
        }
    }

    BottomSheetComponent.Content(
        BottomSheetHeaderData(
            context.getTintDrawableCompat(
                R.drawable.ic_close,
                com.selmetec.youla.base.colors.R.color.icon_primary
            ),
            ""
        ),
        fragment,
        BottomSheetComponent.Size.WRAP_CONTENT
    ).also { content ->
        BottomSheetComponent().apply {
            // The start (close) icon calls back() on the sheet.
            setStartOnClickListener { back() }
            replace(content)
        }.show(fm, ACTIVE_SELLER_BOTTOM_SHEET_TAG)
    }
}
