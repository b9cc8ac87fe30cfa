/*
 * Dialog dismiss listener that sets the fragment's currentPopup to null once the popup has been
 * dismissed.
 */
package com.selmetec.youla.product.island.presentation

import android.content.DialogInterface

class ShowPopupDismissListener(
    private val fragment: IslandProductFragment,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        fragment.currentPopup = null
    }
}
