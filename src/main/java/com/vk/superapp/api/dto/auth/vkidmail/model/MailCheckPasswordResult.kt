/*
 * Four singleton result cases; because the class is sealed, a when over them needs no else branch.
 */
package com.vk.superapp.api.dto.auth.vkidmail.model

sealed class MailCheckPasswordResult {
    data object CallReset : MailCheckPasswordResult()
    data object Restore : MailCheckPasswordResult()
    data object Sms : MailCheckPasswordResult()
    data object AccountValidated : MailCheckPasswordResult()
}
