// Stand-in for the maker's SuperApp SDK identity card list screen (com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListFragment), from its caller:
// no identity cards in this build; the screen closes at once with no result.
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext

class VkIdentityListFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    class Builder(private val source: String) {
        private var identityContext: WebIdentityContext? = null

        fun setIdentityContext(identityContext: WebIdentityContext): Builder = apply { this.identityContext = identityContext }

        fun buildArgs(): Bundle = bundleOf("arg_source" to source)
    }
}
