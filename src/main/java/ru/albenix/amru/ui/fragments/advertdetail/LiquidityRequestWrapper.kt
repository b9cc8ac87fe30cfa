package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.model.Liquidity
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * Shows the fragment's additional progress while the request runs and hides it when the callback completes.
 */
@Suppress("UsePropertyAccessSyntax")
class LiquidityRequestWrapper(
        private val function: (RequestCallback<Liquidity>) -> Unit,
        private val fragment: BaseAdvertDetailFragment
) : (RequestCallback<Liquidity>) -> Unit {

    override fun invoke(callback: RequestCallback<Liquidity>) {
        // Shown before function runs, so a synchronous completion still ends with the progress
        // hidden.
        fragment.additionalProgress?.show()
        // The hide reads additionalProgress again when it runs and skips it if null then.
        val extendedCallback = ExtendedRequestCallback.callback(callback, Runnable { fragment.additionalProgress?.hide() })
        function.invoke(extendedCallback)
    }
}
