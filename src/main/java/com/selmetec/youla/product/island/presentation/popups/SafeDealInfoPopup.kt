/*
 * Builds a popup with a drawable icon, the title and description from the given dialog data, and
 * one secondary OK button.
 */
package com.selmetec.youla.product.island.presentation.popups

import android.content.Context
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.core.R as CoreUiR
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.product.presentation.footer.items.SafeDealInfoDialogData

/**
 * dismissListener is hooked to both the cancel and the dismiss path, so either way of closing
 * reaches the caller. The OK button gets no click handler of its own here.
 */
fun createSafeDealInfoDialog(
    context: Context,
    dialogData: SafeDealInfoDialogData,
    dismissListener: () -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .addButton(PopupComponent.Button(context.getString(CoreUiR.string.ok), PopupComponent.Button.Type.SECONDARY))
    .setOnCancelListener { dismissListener() }
    .setOnDismissListener { dismissListener() }
    .setContent(PopupComponent.Content.Resource(R.drawable.ic_secure_48))
    .setTexts(PopupComponent.Texts(dialogData.title, dialogData.description))
    .build()
