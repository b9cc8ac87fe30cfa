/*
 * Builds the bottom sheet that hosts InfoBlockBottomSheetFragment. The header has only a tinted
 * close icon, the alert args are packed into the fragment's arguments, and the size wraps its
 * content.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.getTintDrawableCompat
import com.selmetec.youla.design.component.bottomsheet.BottomSheetComponent
import com.selmetec.youla.design.component.bottomsheet.BottomSheetHeaderData
import com.selmetec.youla.infoblock.api.InfoBlockAlertArgs

/**
 * Wired as the header's start-icon click, so the close icon navigates back.
 */
private fun BottomSheetComponent.onCloseClick(v: View) {
    back()
}

/**
 * Returns the sheet ready to use, and the caller must show it with a FragmentManager. The header
 * title is left empty because the fragment renders its own title.
 */
internal fun Context.createInfoBlockBottomSheetBottomSheet(
    args: InfoBlockAlertArgs,
): BottomSheetComponent {
    val content = BottomSheetComponent.Content(
        data = BottomSheetHeaderData(
            startIcon = getTintDrawableCompat(
                drawableRes = R.drawable.ic_close,
                colorRes = com.selmetec.youla.base.design_resources.R.color.icon_primary
            ),
            title = "",
        ),
        fragment = InfoBlockBottomSheetFragment().apply {
            // The key is the args class's simple name. InfoBlockBottomSheetFragment reads it back
            // with the same key, so both sides must stay in sync.
            arguments = Bundle().apply {
                putParcelable(InfoBlockAlertArgs::class.simpleName, args)
            }
        },
        size = BottomSheetComponent.Size.WRAP_CONTENT,
    )
    // The close listener is set before the content is added to the sheet.
    return BottomSheetComponent().also { bottomSheetComponent ->
        bottomSheetComponent.startOnClickListener = View.OnClickListener { v -> bottomSheetComponent.onCloseClick(v) }
        bottomSheetComponent.replace(content)
    }
}
