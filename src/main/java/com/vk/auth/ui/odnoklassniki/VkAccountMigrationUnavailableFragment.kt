/*
 * Shows a screen saying account linking failed, with ways to go back or contact support.
 * onCreateView inflates the layout through the styledSak inflater, and onViewCreated sets up the
 * toolbar, subtitle and click handlers. The toolbar's back icon and the try-another-number text
 * both hide the keyboard and then trigger the activity's back press.
 */
package com.vk.auth.ui.odnoklassniki

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.vk.auth.common.R
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.ui.toolbar.VkAuthToolbar
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.VkConnectToolbarUtils
import com.vk.superapp.bridges.superappLinksBridge
import com.vk.superapp.utils.styledSak

internal class VkAccountMigrationUnavailableFragment : Fragment() {

    private lateinit var supportButton: View
    private lateinit var tryAnotherNumberView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the keyboard as soon as the fragment is created, before its view exists.
        AuthUtils.hideKeyboard(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<VkAuthToolbar>(R.id.toolbar)?.setPicture(VkConnectToolbarUtils.getToolbarPicture(requireContext()))
        supportButton = view.findViewById(R.id.support_button)
        tryAnotherNumberView = view.findViewById(R.id.try_another_number_text_view)
        // The subtitle is the failure string with the friends string put into its placeholder.
        view.findViewById<TextView>(R.id.subtitle_text_view).text = getString(R.string.vk_account_linking_failed, getString(R.string.vk_account_linking_friends))

        view.findViewById<VkAuthToolbar>(R.id.toolbar).run {
            setNavigationIconVisible(true)
            setNavigationOnClickListener {
                AuthUtils.hideKeyboard(it.context)
                requireActivity().onBackPressed()
            }
        }

        tryAnotherNumberView.setOnClickListener {
            AuthUtils.hideKeyboard(it.context)
            requireActivity().onBackPressed()
        }
        supportButton.setOnClickListener {
            // The link is read on each click; if the legal info has no support link, the click
            // throws with this message instead of opening anything.
            val supportServiceLink = VkClientAuthLib.getLegalInfo().clientSupportServiceLink
                    ?: error("init VkClientLegalInfo with clientSupportServiceLink")
            val supportServiceUri = Uri.parse(supportServiceLink)
            superappLinksBridge.openUri(requireContext(), supportServiceUri)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.styledSak()
                .inflate(R.layout.vk_auth_linking_account_unavailable_fragment, container, false)
    }
}
