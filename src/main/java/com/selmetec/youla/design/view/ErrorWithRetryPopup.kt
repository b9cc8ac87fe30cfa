package com.selmetec.youla.design.view

import android.app.Activity
import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent

/**
 * Класс отвечает за показ поп-апа с темой ошибка/нет сети и кнопкой "повторить",
 * а также за удаление поп-апа со сцены.
 */
class ErrorWithRetryPopup(private val activity: Activity) {

    /**
     * Callback onClick для кнопки попапа.
     */
    var tryAgainClickListener: (() -> Unit)? = null
    /**
     * Заголовок попапа.
     */
    var title: String? = null

    /**
     * Non-null while shown. The dismiss listener resets it, so show() can create a new popup
     * afterwards.
     */
    private var popup: PopupComponent? = null

    /**
     * Показать попап с текстом нет сети.
     */
    fun show() {
        // Calls made while a popup is shown, or while the activity is not alive, do nothing. title
        // is read here, so later changes do not affect a popup already shown.
        if(popup == null && activity.isAlive()) {
            popup = PopupComponent.Builder(activity)
                .setTexts(
                    PopupComponent.Texts(
                        title = title,
                        description = activity.getString(R.string.no_connection_description),
                    )
                )
                .addButton(
                    PopupComponent.Button(
                        text = activity.getString(R.string.try_again),
                        type = PopupComponent.Button.Type.PRIMARY,
                        listener = { tryAgainClickListener?.invoke() }
                   )
                )
                .addButton(
                    PopupComponent.Button(
                        text = activity.getString(R.string.cancel_)
                    )
                )
                .build()
                .also { popupComponent ->
                    popupComponent.setOnDismissListener { popup = null }
                }
                .also { it.show() }
        }
    }

    /**
     * Убрать попап со сцены.
     */
    fun dismiss() {
        // Does nothing when no popup is shown. The reference is cleared by the dismiss listener
        // set in show().
        popup?.dismiss()
    }
}
