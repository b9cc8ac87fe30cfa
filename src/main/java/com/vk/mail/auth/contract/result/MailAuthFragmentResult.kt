/*
 * Marker type for values carried by MailAuthResultSender's result flow.
 */
package com.vk.mail.auth.contract.result

import com.vk.superapp.annotations.InternalVkSdkApi

@InternalVkSdkApi
interface MailAuthFragmentResult
