/*
 * Authentication entry screen with a sign-in title, offering sign-in by phone or by email. Tapping
 * the phone option opens RequestPhoneFragment with this fragment as its target, and tapping email
 * opens AuthEmailFragment.
 */
package ru.albenix.amru.ui.fragments

import android.os.Bundle
import android.view.View

import ru.am.navigation.builder.NavigationBuilder
import ru.am.navigation.layoutfactory.LayoutFactory
import ru.albenix.amru.R
import ru.albenix.amru.databinding.FragmentSignBinding
import ru.albenix.amru.ui.navigation.navigation

class SignInFragment : BaseAuthNavigationFragment<FragmentSignBinding>() {

    override fun buildNavigation(lf: LayoutFactory): NavigationBuilder<*> {
        layoutId = R.layout.fragment_sign
        return navigation(lf)
                .toolbarTitleRes(R.string.auth_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            tvPhone.setOnClickListener {
                // setTargetFragment links the phone screen back to this fragment with request code
                // 0.
                addFragment(RequestPhoneFragment().apply { setTargetFragment(this@SignInFragment, 0) })
            }
            tvEmail.setOnClickListener {
                addFragment(AuthEmailFragment())
            }
        }
    }

    /**
     * A successful auth request needs no action on this screen, so the override is empty.
     */
    override fun onAuthRequestCompletedSuccessfully() {
    }
}
