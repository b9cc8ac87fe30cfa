/*
 * Extends the modal auth contract: the view adds hiding the modal, a browser dialog and browser
 * redirect.
 */
package com.vk.auth.modal.mvk

import com.vk.auth.modal.base.ModalAuthContract

interface MvkAuthContract {

    interface Presenter<V : View> : ModalAuthContract.Presenter<V>

    interface View : ModalAuthContract.View {
        fun hideModal()

        fun showGoToBrowserDialog()

        fun redirectToBrowserApp(browserPackage: String)
    }

}
