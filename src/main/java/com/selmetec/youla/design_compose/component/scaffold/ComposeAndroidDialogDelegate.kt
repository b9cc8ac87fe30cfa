/*
 * Contract for showing one popup dialog built from compose, and closing it.
 */
package com.selmetec.youla.design_compose.component.scaffold

import com.selmetec.youla.design.component.popup.PopupComponent

interface ComposeAndroidDialogDelegate {
    fun showPopupBridging(builder: PopupComponent.Builder.() -> Unit)
    fun closePopup()
}
