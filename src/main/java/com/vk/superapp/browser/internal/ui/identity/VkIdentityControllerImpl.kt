/*
 * Opens the identity screens for the calling fragment. Each method builds fragment arguments that
 * carry the WebIdentityContext and starts the fragment inside VkIdentityActivity through
 * VkDelegatingActivity.startForResult. Both launches use request code 109, so the fragment gets
 * both results under that one code.
 */
package com.vk.superapp.browser.internal.ui.identity

import androidx.fragment.app.Fragment
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityActivity
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityEditFragment
import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityListFragment
import com.vk.superapp.core.ui.VkDelegatingActivity

class VkIdentityControllerImpl(private val fragment: Fragment) : VkIdentityController(fragment) {

    override fun cardAccessStat(isAllow: Boolean, accessList: List<String>, appId: Long) {

    }

    override fun openIdentityEdit(identityContext: WebIdentityContext, type: String) {
        // The edit screen is keyed by the requested type and the context's card data, and the
        // whole context is also attached for the fragment to read.
        val builder = VkIdentityEditFragment.Builder(type, identityContext.cardData)
        val arguments = builder.setIdentityContext(identityContext).buildArgs()
        VkDelegatingActivity.startForResult(
            fragment = fragment,
            delegateActivityClass = VkIdentityActivity::class.java,
            fragmentClass = VkIdentityEditFragment::class.java,
            arguments = arguments,
            requestCode = 109
        )
    }

    override fun openIdentityList(identityContext: WebIdentityContext) {
        // The list screen takes the fixed string "vk_apps" as its builder argument.
        val builder = VkIdentityListFragment.Builder("vk_apps")
        val arguments = builder.setIdentityContext(identityContext).buildArgs()
        VkDelegatingActivity.startForResult(
            fragment = fragment,
            delegateActivityClass = VkIdentityActivity::class.java,
            fragmentClass = VkIdentityListFragment::class.java,
            arguments = arguments,
            requestCode = 109
        )
    }
}
