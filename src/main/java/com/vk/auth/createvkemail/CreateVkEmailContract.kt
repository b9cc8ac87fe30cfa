/*
 * Defines the create-email screen as model, view and presenter: the view emits username and
 * ads-checkbox events, the presenter checks names through the model and pushes results back
 * through the view setters, and the suggestion list is drawn by asking the presenter for a count
 * and binding each position.
 */
package com.vk.auth.createvkemail

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView
import com.vk.rx.TextViewTextChangeEvent
import com.vk.superapp.api.dto.email.EmailCreationResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

interface CreateVkEmailContract {

    interface Model {

        /**
         * Checks a username before creation; createEmail then submits it with the ads choice.
         */
        fun canCreteEmail(username: String): Single<EmailCreationResponse>

        fun createEmail(username: String, adsAcceptance: Boolean): Single<EmailCreationResponse>
    }

    interface View : AuthView {

        fun showEnterEmailKeyboard()

        fun usernameChangeEvents(): Observable<TextViewTextChangeEvent>

        fun adsAcceptanceEvents(): Observable<Boolean>

        fun notifySuggestItemsChanged()

        fun setDomain(domain: String)

        fun setAdsAcceptanceVisible(visible: Boolean)

        fun setAdsAcceptanceChecked(checked: Boolean)

        fun setInputStatus(inputStatus: InputStatus)

        fun setContinueButtonEnabled(enabled: Boolean)

        fun setUsername(username: String)
    }

    interface SuggestViewItem {

        fun bind(suggestItem: SuggestItem)
    }

    interface Presenter : AuthPresenter<View> {

        fun getSuggestItemsCount(): Int

        /**
         * Paired with getSuggestItemsCount(): positions index that list, and onSuggestItemClick
         * takes the same positions.
         */
        fun onBindSuggestItem(suggestViewItem: SuggestViewItem, position: Int)

        fun onInputFocusChange(hasFocus: Boolean)

        fun onContinueClick()

        fun onSuggestItemClick(position: Int)
    }

    data class InputStatus(
        val hasFocus: Boolean,
        val error: String?,
        val locked: Boolean,
    )

    data class SuggestItem(
        val suggest: String,
    )
}
