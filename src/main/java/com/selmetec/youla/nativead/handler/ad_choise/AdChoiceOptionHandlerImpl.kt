/*
 * Handles a tapped ad card option. COPY options copy their text through CopyInteractor, and every
 * other type runs the caller's default callback.
 */
package com.selmetec.youla.nativead.handler.ad_choise

import com.selmetec.youla.domain.interactor.CopyInteractor
import com.selmetec.youla.nativead.data.model.rbAdvertisement.RbAdvertisement
import javax.inject.Inject
import timber.log.Timber

class AdChoiceOptionHandlerImpl @Inject constructor(
    private val copyInteractor: CopyInteractor
) : AdChoiceOptionHandler {

    override fun handle(option: RbAdvertisement.Option, defaultCallback: () -> Unit) {
        if (option.type == RbAdvertisement.Option.Type.COPY) {
            // An empty copy text is only logged. The default callback is not run for COPY in
            // either case.
            if (option.copyText.isNotEmpty()) {
                copyInteractor.copy(copyText = option.copyText)
            } else {
                Timber.e(
                    IllegalArgumentException(
                        "Option with type COPY has empty field copyText"
                    )
                )
            }
        } else {
            defaultCallback.invoke()
        }
    }
}
