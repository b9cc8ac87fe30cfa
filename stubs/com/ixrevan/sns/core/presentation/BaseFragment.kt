// Stand-in for the verification SDK copy's missing fragment base of its screens.
package com.ixrevan.sns.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.analytics.AnalyticsDelegate
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.data.model.SNSCompletionResult

/** A screen inflates its layoutId, works through its viewModel and reports analytics for getScreen(). */
abstract class BaseFragment<VM : ViewModel> : Fragment() {

    abstract val viewModel: VM

    abstract val layoutId: Int

    open fun getScreen(): Screen = Screen.Other

    /** The flow's service locator, from the host activity (which must be a BaseActivity). */
    protected val serviceLocator: ServiceLocator
        get() = (requireActivity() as BaseActivity).serviceLocator

    internal val analyticsDelegate: AnalyticsDelegate by lazy {
        AnalyticsDelegate(getScreen(), emptyMap(), emptyMap(), emptyMap(), emptyMap())
    }

    /** Called by the host activity on a back press. */
    open fun onBackPressed() {}

    /** The result the flow ends with when the user leaves it from this screen. */
    open fun onCancelResult(): SNSCompletionResult = SNSCompletionResult.SuccessTermination()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
