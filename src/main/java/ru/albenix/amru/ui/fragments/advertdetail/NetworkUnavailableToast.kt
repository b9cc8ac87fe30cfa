package ru.albenix.amru.ui.fragments.advertdetail

import ru.albenix.amru.R
import ru.albenix.amru.utils.showToast

/**
 * Shows the network-not-available toast each time it is invoked.
 */
internal object NetworkUnavailableToast : () -> Unit {
    override fun invoke() {
        showToast(R.string.error_network_not_available)
    }
}
