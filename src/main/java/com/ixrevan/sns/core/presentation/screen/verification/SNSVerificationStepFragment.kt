/*
 * Hosts a verification step screen in the sns_fragment_verification_step layout. Its view model
 * comes from a factory given this fragment and its arguments, and it reports Screen.Other for
 * analytics.
 */
package com.ixrevan.sns.core.presentation.screen.verification

import androidx.fragment.app.viewModels
import com.ixrevan.sns.core.R
import com.ixrevan.sns.core.analytics.Screen
import com.ixrevan.sns.core.presentation.BaseFragment

internal class SNSVerificationStepFragment : BaseFragment<SNSVerificationStepViewModel>() {

    override val viewModel by viewModels<SNSVerificationStepViewModel> { SNSVerificationStepViewModelFactory(this, arguments) }

    override val layoutId: Int
        get() = R.layout.sns_fragment_verification_step

    override fun getScreen(): Screen = Screen.Other
}
