package com.vk.mail.auth.api.analytic

/**
 * Root аналитики модуля mail-auth.
 * Содержит только аналитику логина.
 */
class MailAnalytics(
    val loginAnalytics: MailLoginAnalytics
)
