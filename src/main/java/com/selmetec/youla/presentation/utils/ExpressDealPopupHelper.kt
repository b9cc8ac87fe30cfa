/*
 * Builds the express deal popup: a gradient-backed dialog with artwork, a title, a description and
 * two buttons. The bonus count is turned into a plural string once and reused in both the primary
 * button title and the description, so both show the same wording. The primary button calls
 * activateListener and the secondary button calls closeListener. cancelListener runs through the
 * dialog's cancel listener instead and takes no view.
 */
package com.selmetec.youla.presentation.utils

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.selmetec.youla.core.R
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.base.design_resources.R as DesignR

fun createExpressDealPopupDialog(
    context: Context,
    title: String,
    description: String,
    bonusCount: Int,
    activateListener: (View) -> Unit,
    closeListener: (View) -> Unit,
    cancelListener: () -> Unit
): Dialog {
    val yBonusCount = context.resources.getQuantityString(R.plurals.bonus_count, bonusCount, bonusCount)
    val buttonActivateTitle = context.getString(R.string.activate_with_bonus, yBonusCount)
    // description is a format pattern, and its placeholder receives the plural text. A pattern
    // with no placeholder shows no count, and one that needs more arguments throws.
    val formattedDescription = String.format(description, yBonusCount)

    return PopupComponent
        .Builder(context)
        .setBackground(
            PopupComponent.Background.CloudGradient(
                gradient = Gradient(
                    startColor = ResourcesCompat.getColor(context.resources, DesignR.color.gradient_hot_pink, context.theme),
                    endColor = ResourcesCompat.getColor(context.resources, DesignR.color.gradient_mustard, context.theme),
                ),
                useClouds = true
            )
        )
        .addButton(
            PopupComponent.Button(
                text = buttonActivateTitle,
                type = PopupComponent.Button.Type.PRIMARY,
                listener = activateListener
            )
        )
        .addButton(
            PopupComponent.Button(
                text = context.resources.getString(R.string.cancel_),
                type = PopupComponent.Button.Type.SECONDARY,
                listener = closeListener
            )
        )
        .setContent(PopupComponent.Content.Resource(id = DesignR.drawable.pic_express_large))
        .setTexts(
            PopupComponent.Texts(
                title = title,
                description = formattedDescription
            )
        )
        .setOnCancelListener { cancelListener.invoke() }
        .build()
}
