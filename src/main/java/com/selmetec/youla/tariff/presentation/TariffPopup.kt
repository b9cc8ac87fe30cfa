/*
 * Builds and immediately shows the tariff popups: a fixed cancel-tariff confirmation built from
 * string resources, and three popups whose texts and optional buttons come from a PopupEntity.
 * Each function fills a PopupComponent builder and wires cancel and dismiss to the caller's
 * callback. Where the entity has them, it adds the confirm button before the cancel button. It
 * then builds, shows and returns the dialog, so the caller can keep a handle to it.
 */
package com.selmetec.youla.tariff.presentation

import android.app.Dialog
import android.content.Context
import com.selmetec.youla.base.utils.ktx.getColor
import com.selmetec.youla.design.component.gradient.Gradient
import com.selmetec.youla.design.component.gradient.GradientDirection
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.tariff.domain.model.TariffActionEntity

/**
 * Only PRIMARY maps to PRIMARY; every other style, including any added later, falls back to
 * SECONDARY.
 */
private fun TariffActionEntity.PopupEntity.ButtonEntity.toButtonType(): PopupComponent.Button.Type {
    return if (style == TariffActionEntity.PopupEntity.ButtonEntity.Style.PRIMARY) {
        PopupComponent.Button.Type.PRIMARY
    } else {
        PopupComponent.Button.Type.SECONDARY
    }
}

/**
 * Asks the user to confirm cancelling a tariff; dateActiveTo is passed as a format argument to the
 * message resource, so it appears exactly as given.
 */
internal fun showConfirmationCancelTariff(
    context: Context,
    dateActiveTo: String,
    confirmButtonCallback: () -> Unit,
    dismissCallback: () -> Unit,
): PopupComponent {

    // Only the confirm button runs confirmButtonCallback; the close button has no listener of its
    // own, and cancelling or dismissing the popup calls dismissCallback.
    return PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(
                context.resources.getString(R.string.tariff_confirm_delete_benefits_title),
                context.resources.getString(R.string.tariff_confirm_delete_trial_benefits_message, dateActiveTo)
            )
        )
        .addButton(
            PopupComponent.Button(
                context.resources.getString(R.string.tariff_confirm_delete_action),
                listener = { confirmButtonCallback() },
            )
        )
        .addButton(
            PopupComponent.Button(
                context.resources.getString(com.selmetec.youla.core.R.string.close_),
                PopupComponent.Button.Type.PRIMARY
            )
        )
        .setOnDismissListener { dismissCallback() }
        .setOnCancelListener { dismissCallback() }
        .build()
        .also { it.show() }
}

/**
 * Unlike the other entity-based popups, this one gives the confirm button confirmCallback; the
 * cancel button gets no listener, and closing the popup routes to clearCallback.
 */
fun showTariffConfirmationPopup(
    context: Context,
    popupEntity: TariffActionEntity.PopupEntity,
    confirmCallback: () -> Unit,
    clearCallback: () -> Unit,
): Dialog {

    val builder = PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(
                popupEntity.title,
                popupEntity.description
            )
        )
        .setOnCancelListener { clearCallback() }
        .setOnDismissListener { clearCallback() }

    // A missing confirm or cancel button is skipped, so an entity with neither still builds and
    // shows a popup holding only its texts.
    popupEntity.confirmButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
                listener = { confirmCallback() }
            )
        )
    }

    popupEntity.cancelButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
            )
        )
    }

    return builder.build().also { it.show() }
}

/**
 * Same texts and buttons as showTariffConfirmationPopup, but neither button has a listener;
 * clearCallback is wired only to cancel and dismiss.
 */
internal fun showTariffPopup(
    context: Context,
    popupEntity: TariffActionEntity.PopupEntity,
    clearCallback: () -> Unit,
): Dialog {

    val builder = PopupComponent.Builder(context)
        .setTexts(
            PopupComponent.Texts(
                popupEntity.title,
                popupEntity.description
            )
        )
        .setOnCancelListener { clearCallback() }
        .setOnDismissListener { clearCallback() }

    popupEntity.confirmButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
            )
        )
    }

    popupEntity.cancelButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
            )
        )
    }

    return builder.build().also { it.show() }
}


/**
 * Same buttons and callback wiring as showTariffPopup, but built with the product tile stack
 * builder and a blue-to-purple gradient.
 */
internal fun showTariffSuccessPopup(
    context: Context,
    popupEntity: TariffActionEntity.PopupEntity,
    clearCallback: () -> Unit,
): Dialog {

    // Both colors are resolved once and reused for the tile stack and the cloud background, so the
    // two gradients match.
    val startColor = context.resources.getColor(
        context,
        com.selmetec.youla.base.design_resources.R.color.gradient_vivid_blue
    )
    val endColor = context.resources.getColor(
        context,
        com.selmetec.youla.base.design_resources.R.color.gradient_bright_purple
    )

    // The image loader only sets the placeholder from transformMeta; when transformMeta is null,
    // the image is set to null.
    val builder = PopupComponent.ProductTileStackBuilder(context)
        .setProductTileDoubleStack(
            { imageView, transformMeta ->
                imageView.setImageDrawable(transformMeta?.placeholder)
            },
            startColor,
            endColor
        )
        .setTexts(
            PopupComponent.Texts(
                popupEntity.title,
                popupEntity.description
            )
        )
        .setBackground(
            PopupComponent.Background.CloudGradient(
                Gradient(startColor, endColor, GradientDirection.BOTTOM_START_TOP_END),
                true
            )
        )
        .setOnCancelListener { clearCallback() }
        .setOnDismissListener { clearCallback() }

    popupEntity.confirmButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
            )
        )
    }

    popupEntity.cancelButton?.let {
        builder.addButton(
            PopupComponent.Button(
                it.title,
                it.toButtonType(),
            )
        )
    }

    return builder.build().also { it.show() }
}
