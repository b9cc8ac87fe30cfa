package com.vk.auth.oauth

@Deprecated(
    message = "Don't use. New features should use DI.",
    replaceWith = ReplaceWith("OAuthComponent", "com.vk.auth.oauth.di.OAuthComponent")
)
public object OAuthLibsInfo {
    /**
     * Values are fully qualified class names kept as strings, not class references.
     */
    public val SILENT_AUTH_INFO_PROVIDERS: Map<VkOAuthService, String> = mapOf(
        VkOAuthService.MAILRU to "com.vk.oauth.mail.MailSilentAuthInfoProvider"
    )

    /**
     * A service counts as added when its provider class named above is on the class path.
     */
    public fun isDependencyAdded(service: VkOAuthService): Boolean =
        SILENT_AUTH_INFO_PROVIDERS[service]?.let { runCatching { Class.forName(it) }.isSuccess } ?: false
}
