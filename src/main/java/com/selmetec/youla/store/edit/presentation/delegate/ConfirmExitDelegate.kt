/*
 * Guards leaving the store edit screen with a confirmation popup. A back-press callback, created
 * disabled, is registered on the activity's dispatcher by attach() and switched on or off through
 * isEnableConfirm. While it is enabled it swallows Back and shows the popup, whose accept button
 * disables the callback and posts a Back event. release() unregisters the callback and dismisses
 * an open popup, remembering it so that the next attach() reopens it on the new activity.
 */
package com.selmetec.youla.store.edit.presentation.delegate

import android.content.DialogInterface
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import com.selmetec.youla.base.utils.ktx.isAlive
import com.selmetec.youla.design.component.popup.PopupComponent
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.delegate.DisposableDelegate
import com.selmetec.youla.presentation.delegate.EventsDelegate
import com.selmetec.youla.presentation.events.BaseUiEvent
import com.selmetec.youla.store.R
import com.selmetec.youla.utils.delegates.DisposableDelegateImpl
import com.selmetec.youla.utils.delegates.EventsDelegateImpl
import javax.inject.Inject

/**
 * Делегат, который инкапсулирует в себе логику для отображения alert'а выхода из экрана редактирования.
 */
class ConfirmExitDelegate @Inject constructor(
    private val resourceProvider: ResourceProvider
) : EventsDelegate by EventsDelegateImpl(),
    DisposableDelegate by DisposableDelegateImpl() {
    /**
     * Set only by attach(). While it is null or not alive, an intercepted back press is consumed
     * and shows nothing.
     */
    private var activity: FragmentActivity? = null
    private var popup: PopupComponent? = null
    private var showPopupOnAttach = false

    private val handleConfirmCallback = object : OnBackPressedCallback(false) {

        override fun handleOnBackPressed() {
            val title = resourceProvider.getString(R.string.store_edit_confirm_back)
            val accept = resourceProvider.getString(R.string.store_edit_confirm_accept)
            val decline = resourceProvider.getString(R.string.store_edit_confirm_decline)

            fun onConfirmAccepted(v: View) {
                // Disabled before posting Back so that the back press which follows is not
                // intercepted again by this callback.
                isEnableConfirm = false
                postEvent(BaseUiEvent.Back())
            }

            fun onPopupDismissed(di: DialogInterface) {
                // Clearing the reference keeps release() from treating a closed popup as still
                // showing.
                popup = null
            }

            activity?.takeIf { it.isAlive() }?.let {
                PopupComponent.Builder(it).apply {
                    setTexts(PopupComponent.Texts(title = title))

                    addButton(
                        PopupComponent.Button(accept, PopupComponent.Button.Type.PRIMARY, listener = ::onConfirmAccepted)
                    )
                    addButton(
                        PopupComponent.Button(decline, PopupComponent.Button.Type.SECONDARY)
                    )

                    setOnDismissListener(::onPopupDismissed)
                }.build()
                    .also { popup = it }
                    .show()
            }
        }
    }

    /**
     * The Kotlin setter for an is-prefixed property would be named setEnableConfirm, which clashes
     * on the JVM with the function below.
     */
    @set:JvmName("setIsEnableConfirm")
    var isEnableConfirm: Boolean by handleConfirmCallback::isEnabled

    fun setEnableConfirm(enable: Boolean) {
        isEnableConfirm = enable
    }

    fun attach(activity: FragmentActivity) {
        this.activity = activity
        activity.onBackPressedDispatcher.addCallback(handleConfirmCallback)
        // A popup that release() dismissed while it was showing is shown again.
        if (showPopupOnAttach) {
            showPopupOnAttach = false
            handleConfirmCallback.handleOnBackPressed()
        }
    }

    fun release() {
        handleConfirmCallback.remove()
        // Only a popup that is still open while confirmation is enabled gets restored by the next
        // attach().
        showPopupOnAttach = isEnableConfirm && popup?.isShowing == true
        popup?.dismiss()
        popup = null
    }
}
