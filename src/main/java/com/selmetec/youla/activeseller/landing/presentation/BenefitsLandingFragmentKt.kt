/*
 * Builds the bottom sheet that hosts the landing fragment. The status is passed as a parcelable
 * argument, and the sheet shows it with a close icon, an empty title and a height that wraps its
 * content. JvmName fixes the Java-facing class name of these top-level functions.
 */
@file:JvmName("BenefitsLandingFragmentKt")

package com.selmetec.youla.activeseller.landing.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import com.selmetec.youla.activeseller.R
import com.selmetec.youla.activeseller.landing.domain.WrappedActiveSellerStatus
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat

fun createBenefitsLandingFragment(
    context: Context,
    wrappedActiveSellerStatus: WrappedActiveSellerStatus,
): BottomSheetComponent {
    val fragment = BenefitsLandingFragment().apply {
        // The key is the status class's simple name, the same key the view model reads on Init;
        // changing either side breaks the lookup.
        arguments = Bundle().apply {
            putParcelable(
                WrappedActiveSellerStatus::class.simpleName,
                wrappedActiveSellerStatus
            )
        }
    }

    return BottomSheetComponent().apply {
        // The start icon acts as close and calls back() on this same sheet.
        startOnClickListener = View.OnClickListener { onCloseClick(it) }

        replace(
            content = BottomSheetComponent.Content(
                data = BottomSheetHeaderData(
                    startIcon = context.getTintDrawableCompat(R.drawable.ic_close, R.color.icon_primary),
                    title = ""
                ),
                fragment = fragment,
                size = BottomSheetComponent.Size.WRAP_CONTENT,
            ),
        )
    }
}

private fun BottomSheetComponent.onCloseClick(view: View) {
    back()
}
