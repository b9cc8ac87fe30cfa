/*
 * Splits the email-entry screen into presenter, view and model interfaces. The view emits username
 * and ads-checkbox changes and renders state. The presenter reacts to those changes and drives the
 * suggestion list. The model checks whether a mailbox can be created and creates it.
 */
package com.vk.auth.email

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.rx.TextViewTextChangeEvent
import com.vk.superapp.api.dto.email.EmailCreationResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface VkEnterEmailContract {

    interface Presenter : AuthPresenter<View> {
        val suggestItemsCount: Int

        fun onInputFocusChange(hasFocus: Boolean)

        fun onContinueClick()
        /**
         * The position is an index into the presenter's suggestions and ranges up to
         * suggestItemsCount minus one.
         */
        fun onBindSuggestItem(suggestViewItem: SuggestViewItem, position: Int)
        fun onSuggestItemClick(position: Int)
    }

    interface View : AuthView {
        fun usernameChangeEvents(): Observable<TextViewTextChangeEvent>
        fun adsAcceptanceEvents(): Observable<Boolean>

        fun setDomain(domain: String)
        fun setAdsAcceptanceVisible(visible: Boolean)
        fun setAdsAcceptanceChecked(checked: Boolean)
        fun setUsername(username: String)
        fun setInputStatus(inputStatus: InputStatus)
        fun setContinueButtonEnabled(enabled: Boolean)
        fun showEnterEmailKeyboard()
        fun notifySuggestItemsChanged()
    }

    data class SuggestItem(val suggest: String)

    interface SuggestViewItem {
        fun bind(suggestItem: SuggestItem)
    }

    interface Model {
        fun canCreteEmail(username: String): Single<EmailCreationResponse>
        fun createEmail(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse>
    }

    /**
     * State of the username field: whether it has focus, an optional error text, and whether input
     * is locked.
     */
    data class InputStatus(
        val hasFocus: Boolean,
        val error: String?,
        val locked: Boolean
    )
}
