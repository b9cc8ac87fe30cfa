/*
 * On an advert load error, shows a data-not-received toast and then leaves the screen unless the
 * fragment sits in a pager.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.error.ClearNetworkException
import ru.am.kutils.sugar.Action
import ru.albenix.amru.R
import ru.albenix.amru.utils.showToast

internal class LoadAdvertErrorHandler(private val fragment: BaseAdvertDetailFragment) : Action<ClearNetworkException?> {

    override fun apply(error: ClearNetworkException?) {
        // The toast is shown immediately, while the navigation is deferred through postOnUi.
        showToast(R.string.error_data_not_received)
        fragment.postOnUi {
            if (!fragment.fromPager) {
                fragment.backOrFinish()
            }
        }
    }
}
