/*
 * Error handler for the 3D widget info load that ignores every error, including null.
 */
package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.error.ClearNetworkException
import ru.am.kutils.sugar.Action

internal object Load3dWidgetInfoErrorHandler : Action<ClearNetworkException?> {

    override fun apply(error: ClearNetworkException?) {
        // Do nothing
    }
}
