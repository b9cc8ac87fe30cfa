/*
 * Shared no-argument callback that shows the network-not-available string resource as a toast.
 */
package ru.albenix.amru.ui.fragments

import ru.albenix.amru.R
import ru.albenix.amru.utils.showToast

object ShowNetworkNotAvailableToast : () -> Unit {
    override fun invoke() {
        showToast(R.string.error_network_not_available)
    }
}
