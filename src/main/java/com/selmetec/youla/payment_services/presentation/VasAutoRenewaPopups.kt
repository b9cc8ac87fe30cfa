/*
 * Builds the popup dialogs for turning auto-boost and auto-renewal of a promotion on or off and
 * for explaining them. Each top-level function fills a PopupComponent.Builder with a title, a
 * description and one or two buttons, then returns the built component without showing it. Most
 * functions first create a VasPromotionAutoRenewalIconView, pass its inner ImageView to the
 * caller's loadImageCallback and set that view as the popup content. Texts come from string
 * resources, some formatted with caller values such as a date, a promotion name or a price.
 * Dismiss and cancel listeners, where taken, are attached after build().
 */
package com.selmetec.youla.payment_services.presentation

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.payment_services.R
import com.selmetec.youla.payment_services.presentation.view.VasPromotionAutoRenewalIconView

/**
 * isAutoBoostActive picks both the title and the description. Only the active description is
 * formatted with date, so date is ignored when the flag is false. The single OK button has no
 * listener.
 */
fun createAutoBoostInfoPopup(
    context: Context,
    date: String,
    isAutoBoostActive: Boolean,
    loadImageCallback: (ImageView) -> Unit
) : PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    // The callback runs synchronously inside this call, before the popup is built, so whatever it
    // loads targets the same view that becomes the popup content below.
    loadImageCallback(promotionIconView.getPromotionImageView())
    val title: String = if (isAutoBoostActive)
        context.getString(R.string.vas_product_auto_boost_enabled_title)
    else context.getString(R.string.vas_product_auto_boost_title)
    val content: String = if (isAutoBoostActive)
        context.getString(R.string.vas_product_auto_boost_enabled_info_description, date)
    else
        context.getString(R.string.vas_product_auto_boost_disabled_info_description)
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = title,
                description = content
            )
        )
        .addButton(PopupComponent.Button(context.getString(com.selmetec.youla.core.R.string.ok)))
        .build()
}

/**
 * Takes no text input at all: the title and description are fixed resources. Only the icon image
 * depends on the caller.
 */
fun createAutoBoostMainPopup(
    context: Context,
    loadImageCallback: (ImageView) -> Unit
) : PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = context.getString(R.string.vas_product_auto_boost_title),
                description = context.getString(R.string.vas_product_auto_boost_main_popup_description)
            )
        )
        .addButton(PopupComponent.Button(context.getString(com.selmetec.youla.core.R.string.ok)))
        .build()
}

/**
 * Title and description are shown exactly as passed. The only button is a PRIMARY OK with no click
 * listener, so the caller learns that the popup closed only through the dismiss and cancel
 * listeners.
 */
fun createAutoRenewalFromTariffInfoPopup(
    context: Context,
    title: String,
    description: String,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener,
    loadImageCallback: (ImageView) -> Unit
) : PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    val popupComponent = PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = title,
                description = description
            )
        )
        .addButton(
            PopupComponent.Button(
                text = context.getString(com.selmetec.youla.core.R.string.ok),
                type = PopupComponent.Button.Type.PRIMARY
            )
        )
        .build()
    // Both listeners are set on the built component, not on the builder, so they belong to the
    // exact instance this function returns.
    popupComponent.setOnDismissListener(dismissListener)
    popupComponent.setOnCancelListener(cancelListener)
    return popupComponent
}

/**
 * The description format is chosen by fromTariff, and both formats receive the date first and
 * promotionName second, so the argument order must match the placeholders in both resources. The
 * title and the OK button are fixed.
 */
fun createAutoRenewalInfoPopup(
    context: Context,
    dateFinish: String?,
    promotionName: String,
    fromTariff: Boolean,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    // A null, empty or whitespace-only dateFinish, for example "  ", is replaced by the empty-date
    // resource text. In the else branch the compiler smart-casts dateFinish to a non-null String.
    val date: String = if (dateFinish.isNullOrBlank())
        context.getString(R.string.vas_product_auto_renewal_empty_date_text)
    else dateFinish
    val description: String = if (fromTariff)
        context.getString(
            R.string.vas_product_auto_renewal_info_from_tariff_description,
            date,
            promotionName
        )
    else
        context.getString(
            R.string.vas_product_auto_renewal_info_description,
            date,
            promotionName
        )
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = context.getString(R.string.vas_product_auto_renewal_info_title),
                description = description
            )
        )
        .addButton(PopupComponent.Button(context.getString(com.selmetec.youla.core.R.string.ok)))
        .build()
}

/**
 * The popup title is promotionName itself, not a resource. The description is assembled from a
 * base text plus an optional date prefix.
 */
fun createEnableAutoRenewalPopup(
    context: Context,
    promotionName: String,
    dateFinish: String?,
    isFromTariff: Boolean,
    enableAutoRenewalClickListener: (View?) -> Unit,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    // Chooses only the resource id. This base text takes no format arguments.
    val tempMessage: String = context.getString(
        if (isFromTariff)
            R.string.vas_product_auto_renewal_enable_from_tariff_description
        else R.string.vas_product_auto_renewal_enable_description)
    // A null or blank dateFinish yields the base text alone, with no placeholder text, unlike
    // createAutoRenewalInfoPopup. Otherwise the enable-to string is formatted with the date, then
    // a single space and the base text are appended.
    val message: String = if (dateFinish.isNullOrBlank())
        tempMessage
    else context.getString(R.string.vas_product_auto_renewal_enable_to, dateFinish) + " " + tempMessage
    // Buttons appear in the order added: a PRIMARY enable button that carries the caller's
    // listener, then a close button with no listener.
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(PopupComponent.Texts(promotionName, message))
        .addButton(
            PopupComponent.Button(
                text = context.getString(R.string.vas_product_auto_renewal_enable_button_text),
                type = PopupComponent.Button.Type.PRIMARY,
                listener = enableAutoRenewalClickListener
            )
        )
        .addButton(PopupComponent.Button(context.getString(com.selmetec.youla.core.R.string.close_)))
        .build()
}

/**
 * The only function here without icon content and without loadImageCallback. Title and description
 * are used exactly as passed, and the popup has a single OK button. The listeners go into separate
 * slots, so attaching cancel before dismiss has no effect on either one.
 */
fun createVasAutoRenewalAlert(
    context: Context,
    title: String,
    description: String,
    cancelListener: DialogInterface.OnCancelListener,
    dismissListener: DialogInterface.OnDismissListener
): PopupComponent {
    val popup = PopupComponent.Builder(context)
        .setTexts(PopupComponent.Texts(title, description))
        .addButton(
            button = PopupComponent.Button(text = context.getString(com.selmetec.youla.core.R.string.ok)))
        .build()
    popup.setOnCancelListener(cancelListener)
    popup.setOnDismissListener(dismissListener)
    return popup
}

/**
 * Same structure as createAutoRenewalFromTariffInfoPopup, except that the OK button keeps the
 * default type instead of PRIMARY.
 */
fun createVasAutoRenewalHelpPopup(
    context: Context,
    title: String,
    description: String,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    val popupComponent = PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = title,
                description = description
            )
        )
        .addButton(
            PopupComponent.Button(
                text = context.getString(com.selmetec.youla.core.R.string.ok)
            )
        )
        .build()
    popupComponent.setOnDismissListener(dismissListener)
    popupComponent.setOnCancelListener(cancelListener)
    return popupComponent
}

/**
 * promotionName is used only as the format argument of the description. The disabling button comes
 * first, is not PRIMARY and carries the listener. The cancel button is PRIMARY and has no
 * listener.
 */
fun creteDisableAutoBoostPopup(
    context: Context,
    promotionName: String,
    disableClickListener: (View?) -> Unit,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(PopupComponent.Texts(
            title = context.getString(R.string.vas_product_auto_boost_disable_title),
            description = context.getString(R.string.vas_product_auto_boost_disable_description, promotionName)
        ))
        .addButton(PopupComponent.Button(
            text = context.getString(R.string.vas_product_auto_boost_disable_button_text),
            listener = disableClickListener
        ))
        .addButton(PopupComponent.Button(
            text = context.getString(com.selmetec.youla.core.R.string.cancel_),
            type = PopupComponent.Button.Type.PRIMARY))
        .build()
}

/**
 * Same layout and button roles as creteDisableAutoBoostPopup, but it uses the auto-renewal title,
 * description and button resources. promotionName again feeds only the description.
 */
fun creteDisableAutoRenewalPopup(
    context: Context,
    promotionName: String,
    disableClickListener: (View?) -> Unit,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(PopupComponent.Texts(
            title = context.getString(R.string.vas_product_auto_renewal_disable_title),
            description = context.getString(R.string.vas_product_auto_renewal_disable_description, promotionName)
        ))
        .addButton(PopupComponent.Button(
            text = context.getString(R.string.vas_product_auto_renewal_disable_button_text),
            listener = disableClickListener
        ))
        .addButton(PopupComponent.Button(
            text = context.getString(com.selmetec.youla.core.R.string.cancel_),
            type = PopupComponent.Button.Type.PRIMARY))
        .build()
}

/**
 * Reuses the title and the inactive description shown by createAutoBoostInfoPopup when auto-boost
 * is off. The enable button is PRIMARY and carries the listener. The cancel button has neither a
 * listener nor an explicit type.
 */
fun creteEnableAutoBoostPopup(
    context: Context,
    enableClickListener: (View?) -> Unit,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    return PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(
            PopupComponent.Texts(
                title = context.getString(R.string.vas_product_auto_boost_title),
                description = context.getString(R.string.vas_product_auto_boost_disabled_info_description)))
        .addButton(PopupComponent.Button(
            text = context.getString(R.string.vas_product_auto_boost_enable_button_title),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = enableClickListener
        ))
        .addButton(PopupComponent.Button(
            text = context.getString(com.selmetec.youla.core.R.string.cancel_)))
        .build()
}

/**
 * priceText is inserted into the description format exactly as given, so the caller must pass it
 * already formatted. The Button here mixes positional text and type with a named listener.
 */
fun creteVasEnableAutoRenewalTrialPopup(
    context: Context,
    priceText: String,
    dismissListener: DialogInterface.OnDismissListener,
    cancelListener: DialogInterface.OnCancelListener,
    enableClickListener: (View?) -> Unit,
    loadImageCallback: (ImageView) -> Unit
): PopupComponent {
    val promotionIconView: VasPromotionAutoRenewalIconView = VasPromotionAutoRenewalIconView(context)
    loadImageCallback(promotionIconView.getPromotionImageView())
    val popupAutoRenewableTrial = PopupComponent.Builder(context)
        .setContent(PopupComponent.Content.View(promotionIconView))
        .setTexts(PopupComponent.Texts(
            context.getString(R.string.vas_product_auto_renewal_trial_enable_title),
            context.getString(R.string.vas_product_auto_renewal_trial_enable_description, priceText)))
        .addButton(PopupComponent.Button(
            context.getString(R.string.vas_product_auto_renewal_enable_button_text),
            PopupComponent.Button.Type.PRIMARY,
                    listener = enableClickListener
                    ))
        .addButton(PopupComponent.Button(context.getString(com.selmetec.youla.core.R.string.close_)))
        .build()
    // As in the other listener-taking functions, dismiss and cancel listeners are attached after
    // build() to the returned instance. The enable button's own click listener is separate and is
    // set through the builder.
    popupAutoRenewableTrial.setOnDismissListener(dismissListener)
    popupAutoRenewableTrial.setOnCancelListener(cancelListener)
    return popupAutoRenewableTrial
}
