/*
 * Names the six OAuth providers that login analytics events can report.
 */
package com.vk.mail.auth.api.analytic

enum class MailOAuthType {
    GOOGLE,
    VK_ID,
    YANDEX,
    ESIA,
    APPLE,
    SBER
}
