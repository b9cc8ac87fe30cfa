/*
 * Holds the three test-domain flags as fixed constructor values.
 */
package com.vk.auth.oauth

class ParametrizedOAuthTestConfig(
    override val useEsiaTestDomain: Boolean,
    override val useAlfaIdTestDomain: Boolean,
    override val useVtbIdTestDomain: Boolean
) : OAuthTestConfig
