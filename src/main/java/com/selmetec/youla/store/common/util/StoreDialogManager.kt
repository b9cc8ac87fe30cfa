/*
 * Shows the store screen's action sheets and popups, keeping at most one popup in dialog and one
 * sheet in actionSheet. Most show methods first call dismissCurrentDialogs, so a new popup or
 * sheet replaces the previous one. Each stored component's close, cancel, select or dismiss
 * callback, where one is set, clears its field again. The unsubscribe popup loads the user's logo
 * through the passed ImageLoader, sized to the target ImageView once its size is known. release
 * dismisses whatever is still stored.
 */
package com.selmetec.youla.store.common.util

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.utils.ktx.dpToPx
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.base.utils.ktx.isNotNullAndNotEmpty
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.design.view.creteUserUnsubscribePopup
import com.selmetec.youla.payment_services.TariffActionType
import com.selmetec.youla.store.domain.models.StoreTariffNotificationData
import javax.inject.Inject

class StoreDialogManager @Inject constructor() {

    /**
     * Set by the unsubscribe, tariff-upgrade and remove-draft methods. Cleared by
     * dismissCurrentDialogs or by the popup's own dismiss callback where one is set.
     */
    private var dialog: Dialog? = null
    /**
     * Cleared on close, cancel or select, so a later dismissCurrentDialogs does not dismiss a
     * sheet that is already gone.
     */
    private var actionSheet: ActionSheetComponent? = null

    /**
     * Passes description through as the sheet title.
     */
    fun showModerationActionSheet(
            activity: FragmentActivity,
            description: String,
            actions: List<ActionSheetItem>,
            selectActionSheetItemCallback: (ActionSheetItem) -> Unit
    ) {
        showActionSheetInternal(activity, description, actions, selectActionSheetItemCallback)
    }

    /**
     * Same sheet as the moderation one but never titled.
     */
    fun showStoreActionSheet(activity: FragmentActivity,
                             actions: List<ActionSheetItem>,
                             selectActionSheetItemCallback: (ActionSheetItem) -> Unit) {
        showActionSheetInternal(activity, null, actions, selectActionSheetItemCallback)
    }

    fun showUnsubscribeDialog(activity: FragmentActivity,
                              userName: String?,
                              userLogo: String?,
                              imageLoader: ImageLoader,
                              unsubscribeCallback: () -> Unit) {
        // Nothing is shown for an activity that is not alive. Like the other popups, the
        // previous dialog is dismissed first.
        if (activity.isAlive()) {
            dismissCurrentDialogs()
            // creteUserUnsubscribePopup gets a loader that fills the ImageView it passes in and a
            // callback that sets dialog back to null. The built popup is shown and kept in dialog.
            dialog = creteUserUnsubscribePopup(
                activity,
                userName,
                unsubscribeCallback,
                { loadUnsubscribeUserLogo(imageLoader, userLogo, it) },
                { dialog = null }
            )
                    .apply { show() }
        }
    }

    /**
     * Loads logo, or an empty string when logo is null, into target at the view's current width
     * and height. The request adds a circular crop, a half-dp stroke outline and an oval
     * placeholder.
     */
    private fun loadUnsubscribeUserLogo(imageLoader: ImageLoader,
                                        logo: String?,
                                        target: ImageView) {

        // Local helper, so the same request is built both immediately and from the deferred layout
        // callback, always with the size read at call time.
        fun loadLogo(width: Int, height: Int) {
            imageLoader.load(
                logo ?: "",
                ImageLoader.LoadTarget.ImageView(target),
                imageLoader.makeRequest().apply {
                    resize(width, height)
                    resizeOriginalModel(true)
                    circleCrop(0.5f.dpToPx, target.context.getColor(R.color.ui_stroke))
                    placeholder(R.drawable.shape_oval_ui_card_stroke_ui_stroke)
                }
            )
        }

        // Если размеры вью ещё не известны, грузим после разметки
        if (ViewCompat.isLaidOut(target) || target.width <= 0 || target.height <= 0) {
            // When the view has not been laid out or has a pending layout, its size may still
            // change, so loading waits for the next layout pass. For example, a freshly inflated
            // view reporting 0x0 gets its logo only after layout gives it, say, 48x48.
            if (!target.isLaidOut || target.isLayoutRequested) {
                target.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int,
                                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removed first so the logo loads once, not on every later layout change.
                        target.removeOnLayoutChangeListener(this)
                        loadLogo(target.width, target.height)
                    }
                })
            } else {
                // Laid out with no pending layout, so width and height are final and loading
                // starts now.
                loadLogo(target.width, target.height)
            }
        } else {
            // Reached only when the view is not laid out yet but reports a positive width and
            // height. Those sizes are used as they are.
            loadLogo(target.width, target.height)
        }
    }

    /**
     * Shows a non-cancellable tariff popup with the notification's title and message. The
     * secondary button always calls negativeButtonCallback.
     */
    fun showUpgradeStoreNotificationDialog(activity: FragmentActivity,
                                           data: StoreTariffNotificationData,
                                           negativeButtonCallback: () -> Unit,
                                           positiveButtonCallback: () -> Unit) {
        if (activity.isAlive()) {
            dismissCurrentDialogs()
            dialog = PopupComponent.Builder(activity)
                    // Заголовок и описание
                    .setTexts(PopupComponent.Texts(data.title, data.message))
                    //Первая кнопка
                    .addButton(
                            PopupComponent.Button(
                                    activity.getString(com.selmetec.youla.store.R.string.store_upgrade_tariff_negative_btn),
                                    PopupComponent.Button.Type.SECONDARY,
                                    listener = { negativeButtonCallback() }
                            )
                    )
                    //Вторая кнопка
                    .apply {
                        // For UNKNOWN the popup has the negative button alone and no primary
                        // button.
                        if (data.actionType != TariffActionType.UNKNOWN) {
                            addButton(
                                    PopupComponent.Button(
                                            data.buttonText,
                                            PopupComponent.Button.Type.PRIMARY,
                                            listener = { positiveButtonCallback() }
                                    )
                            )
                        }
                        // Нельзя скрыть по тапу мимо диалога
                        setCancellable(false)
                    }
                    .build()
                    .apply { show() }
        }
    }

    /**
     * Only the confirm button runs confirmButtonCallback; the cancel button has no listener of its
     * own.
     */
    fun showConfirmRemoveDraftPopup(activity: FragmentActivity,
                                    confirmButtonCallback: () -> Unit) {
        dismissCurrentDialogs()
        // The dismiss listener clears dialog, so after any close the field no longer holds this
        // popup.
        dialog = PopupComponent.Builder(activity)
                .setContent(PopupComponent.Content.Resource(R.drawable.ic_warning_48))
                .setTexts(
                        PopupComponent.Texts(
                                activity.getString(com.selmetec.youla.store.R.string.store_confirm_remove_draft_title),
                                activity.getString(com.selmetec.youla.store.R.string.store_confirm_remove_draft_description)
                        )
                )
                .addButton(PopupComponent.Button(
                        activity.getString(com.selmetec.youla.store.R.string.store_confirm),
                        PopupComponent.Button.Type.PRIMARY,
                        listener = { confirmButtonCallback() }
                ))
                .addButton(PopupComponent.Button(activity.getString(com.selmetec.youla.core.R.string.cancel_)))
                .build()
                .apply { setOnDismissListener { dialog = null }; show() }
    }

    /**
     * The OK button finishes the activity, while dismissing or cancelling the popup leaves the
     * activity open. The title is nullable and passed as is. The popup is not stored in dialog, so
     * dismissCurrentDialogs and release do not close it.
     */
    fun showErrorDialog(activity: FragmentActivity, title: String?, message: String) {
        if (activity.isAlive()) {
            PopupComponent.Builder(activity)
                    .setTexts(
                            PopupComponent.Texts(
                                    title = title,
                                    description = message
                            )
                    )
                    .apply {
                        setCancellable(true)
                        setOnDismissListener { this@StoreDialogManager.dialog = null }
                        setOnCancelListener { this@StoreDialogManager.dialog = null }
                        addButton(
                                PopupComponent.Button(
                                        text = activity.getString(com.selmetec.youla.core.R.string.ok_),
                                        type = PopupComponent.Button.Type.PRIMARY,
                                        listener = { activity.finish() }
                                )
                        )
                    }
                    .build()
                    .show()
        }
    }

    /**
     * Like showErrorDialog but with two buttons: the secondary one labelled from positiveBtnRes
     * runs onPositiveBtnClick, and the primary cancel button has no listener. This popup is not
     * stored in dialog either.
     */
    fun showBlockedDialog(activity: FragmentActivity,
                          title: String,
                          message: String,
                          @StringRes positiveBtnRes: Int,
                          onPositiveBtnClick: () -> Unit) {
        if (activity.isAlive()) {
            PopupComponent.Builder(activity)
                    .setTexts(
                            PopupComponent.Texts(
                                    title,
                                    message
                            )
                    )
                    .apply {
                        setCancellable(true)
                        setOnDismissListener { this@StoreDialogManager.dialog = null }
                        setOnCancelListener { this@StoreDialogManager.dialog = null }
                        addButton(
                                PopupComponent.Button(
                                        activity.getString(positiveBtnRes),
                                        type = PopupComponent.Button.Type.SECONDARY,
                                        listener = { onPositiveBtnClick() }
                                )
                        )
                        addButton(
                                PopupComponent.Button(
                                        text = activity.getString(com.selmetec.youla.core.R.string.cancel_),
                                        type = PopupComponent.Button.Type.PRIMARY
                                )
                        )
                    }
                    .build()
                    .show()
        }
    }

    /**
     * Dismisses and forgets the stored sheet and popup. Popups from showErrorDialog and
     * showBlockedDialog are not affected.
     */
    fun release() {
        dismissCurrentDialogs()
    }

    /**
     * Builds the sheet from the given items plus a cancel button. Select clears actionSheet before
     * running callback, so a sheet or popup opened by the callback does not try to dismiss this
     * sheet again.
     */
    private fun showActionSheetInternal(activity: FragmentActivity,
                                        description: String?,
                                        items: List<ActionSheetItem>,
                                        callback: (ActionSheetItem) -> Unit) {
        dismissCurrentDialogs()
        actionSheet = ActionSheetComponent.Builder(activity)
                .items(items)
                .run {
                    button(com.selmetec.youla.core.R.string.cancel_)
                    setCloseListener { this@StoreDialogManager.actionSheet = null }
                    setCancelListener { this@StoreDialogManager.actionSheet = null }
                    setSelectListener { _, item ->
                        this@StoreDialogManager.actionSheet = null
                        callback(item)
                    }
                    // A null or empty description leaves the sheet without a title.
                    if (description.isNotNullAndNotEmpty()) {
                        title(description)
                    }
                    build()
                }
                .apply { show() }
    }

    /**
     * Dismisses the sheet before the popup and nulls both fields, so a second call, or a call with
     * nothing shown, does nothing further.
     */
    private fun dismissCurrentDialogs() {
        actionSheet?.dismiss()
        actionSheet = null
        dialog?.dismiss()
        dialog = null
    }

}
