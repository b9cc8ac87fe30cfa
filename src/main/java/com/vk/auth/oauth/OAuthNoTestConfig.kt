package com.vk.auth.oauth

/**
 * Implementation of [OAuthTestConfig] with all test domains disabled
 */
public class OAuthNoTestConfig : OAuthTestConfig {
    /**
     * Every flag is fixed to false, so no test domain is ever selected.
     */
    override val useEsiaTestDomain: Boolean
        get() = false

    override val useVtbIdTestDomain: Boolean
        get() = false

    override val useAlfaIdTestDomain: Boolean
        get() = false
}
