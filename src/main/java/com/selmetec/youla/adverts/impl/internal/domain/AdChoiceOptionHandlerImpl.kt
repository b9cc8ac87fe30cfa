/*
 * Handles a chosen ad-choice menu option: a COPY option sends its copyText through the copy
 * interactor, and every other type runs the caller's defaultCallback instead.
 */
package com.selmetec.youla.adverts.impl.internal.domain

import com.selmetec.youla.adverts.api.data.RbAdvertisement
import com.selmetec.youla.adverts.api.domain.AdChoiceOptionHandler
import com.selmetec.youla.domain.interactor.CopyInteractor
import javax.inject.Inject
import timber.log.Timber

internal class AdChoiceOptionHandlerImpl @Inject constructor(
        private val copyInteractor: CopyInteractor
) : AdChoiceOptionHandler {

    override fun handle(option: RbAdvertisement.Option, defaultCallback: () -> Unit) {
        if (option.type == RbAdvertisement.Option.Type.COPY) {
            if (option.copyText.isNotEmpty()) {
                copyInteractor.copy(copyText = option.copyText)
            } else {
                // An empty copyText copies nothing and only logs an error; defaultCallback is not
                // run as a fallback.
                Timber.e(IllegalArgumentException("Option with type COPY has empty field copyText"))
            }
        } else {
            defaultCallback()
        }
    }
}
