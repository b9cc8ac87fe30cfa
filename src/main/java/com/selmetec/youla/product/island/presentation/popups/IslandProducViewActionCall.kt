/*
 * Turns IslandProductViewAction variants into user-facing dialogs and action sheets. Most
 * functions build a PopupComponent from the action's own fields or from string resources, show it
 * at once and return it. Both dismiss and cancel route to the same caller callback, so the caller
 * hears about any way the popup closed. The call action sheet does not answer through callbacks.
 * Instead it posts UI actions back through the fragment, carrying data taken from the originating
 * view action. The permission-rationale case hands off to BaseActivity's settings dialog.
 */
package com.selmetec.youla.product.island.presentation.popups

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.ErrorWithRetryPopup
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.product.island.presentation.popups.showSendToSettingsDialog
import com.selmetec.youla.presentation.fragment.BaseFragment
import com.selmetec.youla.product.R
import com.selmetec.youla.product.island.presentation.bottomsheet.showProductCallActionSheet
import com.selmetec.youla.product.island.presentation.mvi.IslandProductUiAction
import com.selmetec.youla.product.island.presentation.mvi.IslandProductViewAction
import com.selmetec.youla.core.R as CoreR

/**
 * Shown when the device has no app that can place a call. It has a single OK button with no
 * listener, so the caller learns of closing only through dismissCallback.
 */
@SuppressLint("QueryPermissionsNeeded")
fun dial(
    activity: Activity,
    dismissCallback: () -> Unit
): PopupComponent = PopupComponent.Builder(activity)
    .setTexts(
        PopupComponent.Texts(
            title = activity.getString(CoreR.string.phone_number),
            description = activity.getString(CoreR.string.no_call_apps_warning)
        )
    ).addButton(
        PopupComponent.Button(
            text = activity.getString(CoreR.string.ok)
        )
    ).setOnDismissListener {
        dismissCallback.invoke()
    }
    .setOnCancelListener {
        dismissCallback.invoke()
    }
    .build()
    .apply {
        show()
    }

/**
 * Lets the user choose between a P2P call and a mobile call for the formatted phone. A choice
 * becomes a Select UI event posted through the fragment, and closing the sheet runs
 * dismissCallback.
 */
fun IslandProductViewAction.Call.ShowSeveralCalls.showActionSheet(
    fragment: BaseFragment,
    dismissCallback: () -> Unit
): ActionSheetComponent = showProductCallActionSheet(
    context = fragment.requireContext(),
    formattedPhone = phone,
    p2pCallClickCallback = { postP2pSelection(fragment) },
    mobileCallClickCallback = { postMobileSelection(fragment) },
    dismissCallback = dismissCallback
)

/**
 * The P2P choice carries the action's p2pAction and product, so the handler does not need the
 * original view action.
 */
private fun IslandProductViewAction.Call.ShowSeveralCalls.postP2pSelection(fragment: BaseFragment) {
    fragment.postEvent(IslandProductUiAction.Click.Call.Select.P2P(p2pAction, product))
}

/**
 * The mobile choice carries the raw phone, info and product instead.
 */
private fun IslandProductViewAction.Call.ShowSeveralCalls.postMobileSelection(fragment: BaseFragment) {
    fragment.postEvent(IslandProductUiAction.Click.Call.Select.Mobile(phone, info, product))
}

/**
 * Has no title; the action's message is the only text, and there is a single OK button.
 */
fun IslandProductViewAction.ShowBlackListed.showBlackListedPopup(
    context: Context,
    dismissListener: () -> Unit
): PopupComponent = PopupComponent.Builder(context)
    .setTexts(
        PopupComponent.Texts(
            description = message
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.ok)
        )
    )
    .setOnDismissListener {
        dismissListener.invoke()
    }
    .setOnCancelListener {
        dismissListener.invoke()
    }
    .build()
    .apply {
        show()
    }

/**
 * Title, description and button label all come from the action. There is no close button, so
 * leaving without calling happens only through cancel or dismiss, both of which run
 * dismissCallback.
 */
fun IslandProductViewAction.Call.OpenDialInfo.showPopup(
    activity: Activity,
    callCallback: () -> Unit,
    dismissCallback: () -> Unit
) = PopupComponent.Builder(activity)
    .setTexts(PopupComponent.Texts(
        title = title,
        description = description
    ))
    .addButton(
        PopupComponent.Button(
            text = buttonTitle,
            type = PopupComponent.Button.Type.PRIMARY,
            listener = {
                callCallback.invoke()
            }
        )
    )
    .setOnCancelListener {
        dismissCallback.invoke()
    }
    .setOnDismissListener {
        dismissCallback.invoke()
    }
    .build().apply {
        show()
    }

/**
 * Builds and shows the popup on every call; no condition is checked here. On accept,
 * onPositiveCallback runs first, then dismissCallback(productId, true). Declining reports false
 * through the same callback.
 */
fun IslandProductViewAction.Call.ShowJobAppliancePopup.showJobAppliancePopupIfNeeded(
    context: Context,
    onPositiveCallback: () -> Unit,
    dismissCallback: (String, Boolean) -> Unit
) = PopupComponent.Builder(context)
    .setTexts(PopupComponent.Texts(
        title = context.getString(R.string.send_respond_popup_title),
        description = context.getString(R.string.send_respond_popup_description)
    ))
    .addButton(
        PopupComponent.Button(
            text = context.getString(R.string.product_service_request_vacancy_button),
            type = PopupComponent.Button.Type.PRIMARY,
            listener = {
                onPositiveCallback.invoke()
                dismissCallback.invoke(productId, true)
            }
        )
    )
    .addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.no_thanks),
            type = PopupComponent.Button.Type.SECONDARY,
            listener = {
                dismissCallback.invoke(productId, false)
            }
        )
    )
    .setOnCancelListener {
        // Cancelling counts as declining. No dismiss listener is set, so closing by other means
        // reports nothing.
        dismissCallback.invoke(productId, false)
    }
    .build()
    .apply {
        show()
    }

/**
 * The retry listener is assigned before show() so it is in place once the popup is visible. The
 * popup is not returned to the caller.
 */
fun showPhoneErrorPopup(
    activity: Activity,
    tryAgainCallback: () -> Unit
) {
    val popup = ErrorWithRetryPopup(activity)
    popup.tryAgainClickListener = tryAgainCallback
    popup.show()
}

/**
 * Shown when calling is unavailable for this product; the reason comes from the action's title and
 * description.
 */
fun IslandProductViewAction.Call.ShowDisabled.showPopup(
    context: Context,
    dismissCallback: () -> Unit
) = PopupComponent.Builder(context)
    .setTexts(PopupComponent.Texts(
        title = title,
        description = description
    ))
    .addButton(
        PopupComponent.Button(
            text = context.getString(CoreR.string.ok)
        )
    )
    .setOnDismissListener {
        dismissCallback.invoke()
    }
    .setOnCancelListener {
        dismissCallback.invoke()
    }
    .build()
    .apply {
        show()
    }

/**
 * The OK click passes the action's needToShowRespondPopup flag on to the caller, which decides
 * what follows. The close button has no listener and relies on dismiss handling.
 */
fun IslandProductViewAction.Call.ShowRespondOrWrite.showRespondOrWritePopup(
    activity: Activity,
    okCallback: (Boolean) -> Unit,
    dismissCallback: () -> Unit
) = PopupComponent.Builder(activity)
    .setTexts(PopupComponent.Texts(
        title = title,
        description = description
    ))
    .addButton(
        PopupComponent.Button(
            text = okButtonTitle,
            type = PopupComponent.Button.Type.PRIMARY,
            listener = {
                okCallback.invoke(needToShowRespondPopup)
            }
        )
    )
    .addButton(
        PopupComponent.Button(
            text = closeButtonTitle
        )
    )
    .setOnDismissListener {
        dismissCallback.invoke()
    }
    .setOnCancelListener {
        dismissCallback.invoke()
    }
    .build()
    .apply {
        show()
    }

/**
 * Does nothing when the activity is not a BaseActivity; in that case onPositiveClick is never
 * invoked.
 */
fun IslandProductViewAction.Call.ShowShouldShowRationale.showSendToSettingsDialog(
    activity: Activity,
    onPositiveClick: () -> Unit
) {
    (activity as? BaseActivity)?.run {
        // Passes the action's title, description and icon resource ids to the BaseActivity
        // settings dialog.
        showSendToSettingsDialog(
            titleId = titleResId,
            messageId = descriptionResId,
            iconRes = iconResId,
            onPositiveClick = onPositiveClick
        )
    }
}
