/*
 * Holds the common fields for login-based password data: the login, an optional sid, whether the
 * sid is phone-based, and an optional user.
 */
package com.vk.auth.ui.password.askpassword

abstract class VkAskPasswordForLoginData(
    val login: String,
    val sid: String? = null,
    val isPhoneSid: Boolean = true,
    val user: VkAskPasswordData.User? = null
) : VkAskPasswordData()
