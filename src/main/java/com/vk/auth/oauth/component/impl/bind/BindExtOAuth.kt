/*
 * Suspends on the superapp auth API's external OAuth bind call and returns true only when the
 * returned value equals 1.
 */
package com.vk.auth.oauth.component.impl.bind

import com.vk.superapp.bridges.superappApi
import kotlinx.coroutines.rx3.await

class BindExtOAuth {

    suspend fun bind(
        silentToken: String? = null,
        uuid: String? = null
    ) : Boolean {
        return superappApi.auth.bindExtOAuth(
            silentToken,
            uuid
        ).await().value == 1
    }

}
