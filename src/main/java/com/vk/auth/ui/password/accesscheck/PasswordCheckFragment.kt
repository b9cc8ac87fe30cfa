/*
 * Shows the account being checked (avatar, name and masked phone) above the password input that
 * BasePasswordCheckFragment supplies. createPresenter wires a PasswordCheckPresenter with this
 * fragment as its view and a router built on the parent fragment manager. onViewCreated binds the
 * lateinit views, and the presenter later pushes user data through showUser. The toolbar's back
 * icon hides the keyboard and dismisses the check.
 */
package com.vk.auth.ui.password.accesscheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vk.auth.client.R
import com.vk.auth.delegates.checkaccess.VkCheckAccessFragmentRouter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.checkaccess.BasePasswordCheckFragment
import com.vk.auth.ui.checkaccess.PasswordCheckInitStructure
import com.vk.auth.ui.checkaccess.PasswordCheckPresenter
import com.vk.auth.utils.AuthUtils
import com.vk.auth.utils.VkAuthViewUtils
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.bridges.superappImage
import com.vk.superapp.ui.toolbar.VkAuthToolbar

internal class PasswordCheckFragment : BasePasswordCheckFragment() {

    companion object {
        fun getInstance(structure: PasswordCheckInitStructure): PasswordCheckFragment {
            val fragment = PasswordCheckFragment()
            // The Bundle is sized for its single entry, the parcelable structure stored under the
            // "structure" key.
            val bundle = Bundle(1)
            bundle.putParcelable("structure", structure)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var nameTextView: TextView
    private lateinit var phoneTextView: TextView
    private lateinit var avatarController: VKImageController<out View>
    private lateinit var avatarPlaceHolder: VKPlaceholderView
    private lateinit var toolbar: VkAuthToolbar

    /**
     * The router receives parentFragmentManager, so any screens it opens go into the container
     * that holds this fragment, not into this fragment's child manager.
     */
    override fun createPresenter(): PasswordCheckPresenter {
        return PasswordCheckPresenter(
            requireContext(),
            this,
            VkCheckAccessFragmentRouter(
                requireContext(),
                parentFragmentManager
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.vk_check_password_layout, container, false)
    }

    /**
     * Every lateinit view is assigned before super.onViewCreated runs, so any showUser call made
     * from the base setup finds the fields already set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        nameTextView = view.findViewById(R.id.name)
        phoneTextView = view.findViewById(R.id.phone)
        avatarPlaceHolder = view.findViewById(R.id.profile_avatar_placeholder)
        // The avatar view comes from the superapp image factory instead of the layout; showUser
        // swaps it in for the placeholder.
        avatarController = superappImage.factory.create(requireContext())
        toolbar = view.findViewById(R.id.toolbar)
        with(toolbar) {
            setNavigationIconVisible(true)
            setNavigationOnClickListener(::hideKeyboardAndDismiss)
            setPicture(AuthLibBridge.uiManager.getToolbarPicture(requireContext()))
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun showUser(
        userName: String,
        maskedPhone: String,
        userAvatarLink: String?
    ) {
        avatarController.load(
            userAvatarLink,
            VkAuthViewUtils.createAvatarImageParams(requireContext())
        )
        // The placeholder is swapped for the loaded avatar view here; the load call above has
        // already started with a possibly null link.
        avatarPlaceHolder.replaceWith(avatarController.view)
        nameTextView.text = userName
        // The masked phone arrives with asterisks, which VkPhoneFormatUtils rewrites for display.
        phoneTextView.text =
            VkPhoneFormatUtils.replacePhoneAsterisks(maskedPhone)
    }

    /**
     * The keyboard is hidden before dismiss, while the view's context is still attached.
     */
    private fun hideKeyboardAndDismiss(view: View) {
        AuthUtils.hideKeyboard(view.context)
        dismiss(false)
    }
}
