/*
 * Maps mail password screen data to the Fragment that displays it.
 */
package com.vk.auth.smartflow.mail

import androidx.fragment.app.Fragment
import com.vk.auth.smartflow.mail.password.MailPasswordData

interface MailSmartflowRouter {

    fun getMailPasswordFragment(data: MailPasswordData): Fragment
}
