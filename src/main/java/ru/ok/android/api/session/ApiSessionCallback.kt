/*
 * Returns a config that satisfies the requested API scope, asking the callback for a session only
 * when the config has no session key. NONE and APPLICATION return the input config unchanged, and
 * SESSION throws when there is no user id.
 */
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig
import ru.ok.android.api.core.ApiScope
import ru.ok.android.api.core.ApiScopeException

fun ApiSessionCallback.ensureScope(scope: ApiScope, prevConfig: ApiConfig): ApiConfig {
    var config = prevConfig
    when (scope) {
        ApiScope.NONE, ApiScope.APPLICATION -> {
        }
        ApiScope.OPT_SESSION -> {
            if (config.sessionKey != null) {
            } else config = if (config.authToken != null) {
                provideSession(config)
            } else {
                provideAnonymousSession(config)
            }
        }
        ApiScope.SESSION -> {
            if (config.userId == null) {
                throw ApiScopeException("Cannot provide session")
            }
            if (config.sessionKey == null) {
                config = provideSession(config)
            }
        }
    }
    return config
}
