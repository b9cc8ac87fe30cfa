/*
 * Base fragment that reports its analytics screen and turns one-shot view-model events into
 * actions: cancelling or previewing a document through the hosting activity, opening a web link in
 * a custom tab, or showing the support screen. Each observer is tied to the view lifecycle and
 * acts only on content not yet handled.
 */
package com.ixrevan.sns.core.presentation.base

import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.common.SNSAppListener
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.presentation.SNSAnalyticsScreenMapper
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

abstract class SNSBaseFragment<VM : SNSBaseViewModel> : BaseFragment<VM>() {

    /**
     * Resolved once when the fragment is constructed, so mappers added later don't change it;
     * JvmName keeps this getter from clashing with getScreen().
     */
    @get:JvmName("screenValue")
    protected val screen: Screen = SNSAnalyticsScreenMapper.getScreenByFragment(this)

    override fun getScreen() = screen

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast with as? silently skips the callback when the host activity doesn't implement
        // SNSAppListener.
        viewModel.cancelVerification.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                (activity as? SNSAppListener)?.onCancel(it)
            }
        }

        viewModel.showDocumentPreview.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let {
                (activity as? SNSAppListener)?.onDocumentClicked(it)
            }
        }

        viewModel.showWebUrl.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { uri ->
                val customTabsIntent = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()
                CustomTabsHelper.addKeepAliveExtra(requireContext(), customTabsIntent.intent)
                // WebViewFallback is used when no browser supporting Custom Tabs can open the URL.
                CustomTabsHelper.openCustomTab(requireContext(), customTabsIntent, uri, WebViewFallback())
            }
        }

        viewModel.showSupport.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.let { _ ->
                val fragment = SNSSupportFragment.newInstance()
                // Does nothing if the fragment has no activity; the back stack entry lets Back
                // return here.
                activity?.supportFragmentManager?.beginTransaction()?.run {
                    replace(R.id.sns_container, fragment, "SNSSupportFragment")
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }
}
