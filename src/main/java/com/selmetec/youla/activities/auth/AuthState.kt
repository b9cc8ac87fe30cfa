/*
 * Reads the cached A/B test config once, when the object is built, and keeps three fixed auth
 * flags. Later config changes do not reach an existing instance.
 */
package com.selmetec.youla.activities.auth

import com.selmetec.youla.network.AbConfigProvider

class AuthState(abConfigProvider: AbConfigProvider) {

    /**
     * True when either mandatory or optional auth is on. The second config read is skipped when
     * mandatory is already true.
     */
    val isStartAuth = abConfigProvider
            .provideAbTestConfigCached()
            .isMandatoryAuth
            || abConfigProvider
            .provideAbTestConfigCached()
            .isOptionalAuth

    val isMandatoryAuth = abConfigProvider
            .provideAbTestConfigCached()
            .isMandatoryAuth

    val isOptionalAuth = abConfigProvider
            .provideAbTestConfigCached()
            .isOptionalAuth
}
