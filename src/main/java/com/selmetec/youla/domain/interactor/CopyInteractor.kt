/*
 * Declares one call to copy text, with optional label and toast message.
 */
package com.selmetec.youla.domain.interactor

interface CopyInteractor {

    fun copy(copyLabel: String? = null, copyText: String, toastMessage: String? = null)
}
