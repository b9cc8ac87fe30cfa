/*
 * Base error screen that passes the view model's one-shot close event to the hosting activity's
 * onErrorAction. Back presses go to the same activity's onCancel. If the activity does not
 * implement SNSAppListener, both are ignored.
 */
package com.ixrevan.sns.presentation.screen.error

import android.os.Bundle
import android.view.View
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.presentation.base.SNSBaseFragment

abstract class SNSBaseErrorFragment<VM : SNSBaseErrorViewModel> : SNSBaseFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.close.observe(viewLifecycleOwner) {
            it?.contentIfNotHandled?.let { error ->
                val appListener = activity as? SNSAppListener ?: return@observe
                appListener.onErrorAction(error)
            }
        }
    }

    /**
     * A back press cancels the flow and emits no close error.
     */
    override fun onBackPressed() {
        val appListener = activity as? SNSAppListener ?: return
        appListener.onCancel()
    }
}
