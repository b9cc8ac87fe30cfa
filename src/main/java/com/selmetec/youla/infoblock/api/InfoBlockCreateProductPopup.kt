/*
 * Displays a shown info block as a popup on an Activity and returns its PopupComponent.
 */
package com.selmetec.youla.infoblock.api

import android.app.Activity
import com.selmetec.youla.design.component.popup.PopupComponent

interface InfoBlockCreateProductPopup {

    fun show(activity: Activity, banner: InfoBlock.Showed, closeListener: () -> Unit): PopupComponent
}
