package ru.albenix.amru.ui.fragments.advertdetail

import clearnet.interfaces.RequestCallback
import ru.albenix.amru.net.response.CalculatorDefaults
import ru.albenix.amru.utils.ExtendedRequestCallback

/**
 * Shows the fragment's additional progress while the request runs and hides it when the callback completes.
 */
@Suppress("UsePropertyAccessSyntax")
class CreditWidgetRequestWrapper(
        private val function: (RequestCallback<CalculatorDefaults>) -> Unit,
        private val fragment: BaseAdvertDetailFragment
) : (RequestCallback<CalculatorDefaults>) -> Unit {

    override fun invoke(callback: RequestCallback<CalculatorDefaults>) {
        // Shown before function runs, so a callback that completes synchronously still ends with
        // the progress hidden.
        fragment.additionalProgress?.show()
        // The hide reads additionalProgress again when it runs and skips it if null then.
        val extendedCallback = ExtendedRequestCallback.callback(callback, Runnable { fragment.additionalProgress?.hide() })
        function.invoke(extendedCallback)
    }
}
