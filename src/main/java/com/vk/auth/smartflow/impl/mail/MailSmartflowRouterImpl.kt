/*
 * Opens the mail password screen by building it through MailPasswordFragment.newInstance, which
 * puts the given data into the fragment arguments.
 */
package com.vk.auth.smartflow.impl.mail

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.impl.mail.password.presentation.MailPasswordFragment
import com.vk.auth.smartflow.mail.MailSmartflowRouter
import com.vk.auth.smartflow.mail.password.MailPasswordData

internal class MailSmartflowRouterImpl : MailSmartflowRouter {

    override fun getMailPasswordFragment(data: MailPasswordData): Fragment {
        return MailPasswordFragment.newInstance(data)
    }

}
