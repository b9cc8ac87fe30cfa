/*
 * Dialog cancel listener that clears the fragment's currentPopup, so the fragment stops holding a
 * popup that was cancelled.
 */
package com.selmetec.youla.product.island.presentation

import android.content.DialogInterface

class ShowPopupCancelListener(
    private val fragment: IslandProductFragment,
) : DialogInterface.OnCancelListener {
    override fun onCancel(di: DialogInterface?) {
        fragment.currentPopup = null
    }
}
