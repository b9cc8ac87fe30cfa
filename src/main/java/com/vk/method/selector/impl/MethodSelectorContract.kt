/*
 * Declares how the method-selector view and presenter talk, and which screen states can pass
 * between them. The presenter receives the view in onAttachView and releases it in onDetachView.
 * Login, sid, OK-mimicry and the selected type flow through matching setters on both sides. User
 * actions such as clicks, close and restore go to the presenter, and the view is redrawn through
 * setState. State is a closed set: Loading, Loaded with items, or one of five Error kinds, each
 * wrapping a CommonApiError.
 */
package com.vk.method.selector.impl

import com.vk.auth.base.CommonApiErrorView
import com.vk.auth.passkey.DialogShower
import com.vk.auth.smartflow.api.data.VerificationMethodTypes
import com.vk.method.selector.api.MethodSelectorCallback
import com.vk.method.selector.api.MethodSelectorErrorCallback
import com.vk.method.selector.api.MethodSelectorItem
import com.vk.superapp.core.errors.CommonApiError

internal interface MethodSelectorContract {

    /**
     * Besides its own setters, the view inherits API-error display from CommonApiErrorView and
     * dialog display from DialogShower.
     */
    interface View : CommonApiErrorView, DialogShower {
        fun setLogin(login: String)
        fun setSid(sid: String)
        fun setIsOkMimicry(isOkMimicry: Boolean)
        fun setSelectedType(selectedType: VerificationMethodTypes?)
        fun setOnMethodSelectorListener(listener: MethodSelectorCallback)
        fun setOnMethodSelectorErrorListener(listener: MethodSelectorErrorCallback)
        fun setState(state: State)
    }

    /**
     * Error reporting goes through setOnErrorCallback; onNoAvailableValidateWaysError and onError
     * are separate entry points for failures.
     */
    interface Presenter {
        fun onAttachView(view: View)
        fun onDetachView()
        fun setOnErrorCallback(callback: MethodSelectorErrorCallback)
        fun setLogin(login: String)
        fun setSid(sid: String)
        fun setIsOkMimicry(isOkMimicry: Boolean)
        fun setSelectedType(selectedType: VerificationMethodTypes?)
        fun onVerificationTypeClick(type: VerificationMethodTypes)
        fun onNoAvailableValidateWaysError()
        fun onError()
        fun onCloseClick()
        fun onRestoreClick()
    }

    /**
     * Because State and Error are sealed, a when over State must cover Loading, Loaded and all
     * five Error subclasses to be exhaustive.
     */
    sealed interface State {

        object Loading : State

        /**
         * As a data class, two Loaded states are equal when their item lists are equal.
         */
        data class Loaded(val data: List<MethodSelectorItem>) : State

        /**
         * Every error kind carries the originating CommonApiError, so the view can read apiError
         * whatever the subclass.
         */
        sealed class Error(val apiError: CommonApiError) : State {
            class FloodError(apiError: CommonApiError) : Error(apiError)
            class IoError(apiError: CommonApiError) : Error(apiError)
            class NoAvailableValidateWaysError(apiError: CommonApiError) : Error(apiError)
            class CommonError(apiError: CommonApiError) : Error(apiError)
            class NotVKApiExecutionError(apiError: CommonApiError) : Error(apiError)

        }

        companion object {
            // An empty list is treated as still loading.
            fun fromData(data: List<MethodSelectorItem>): State {
                // For example, fromData(emptyList()) yields Loading, while a list with one item
                // yields Loaded wrapping that same list.
                return if (data.isEmpty()) {
                    Loading
                } else {
                    Loaded(data)
                }
            }
        }

    }

}
