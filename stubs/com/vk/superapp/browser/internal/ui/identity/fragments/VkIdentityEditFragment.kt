// Stand-in for the maker's SuperApp SDK identity card editor (com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityEditFragment), from its caller:
// no identity cards in this build; the screen closes at once with no result.
package com.vk.superapp.browser.internal.ui.identity.fragments

import android.app.Activity
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.ui.identity.WebIdentityContext

class VkIdentityEditFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    class Builder(private val type: String, private val cardData: Any?) {
        private var identityContext: WebIdentityContext? = null

        fun setIdentityContext(identityContext: WebIdentityContext): Builder = apply { this.identityContext = identityContext }

        fun buildArgs(): Bundle = bundleOf("arg_type" to type)
    }
}
