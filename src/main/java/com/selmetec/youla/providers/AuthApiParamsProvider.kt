/*
 * Supplies auth API parameters, as a String from provide and as OAuthParams from provideParams.
 */
package com.selmetec.youla.providers

import com.selmetec.youla.models.OAuthParams

interface AuthApiParamsProvider {

    fun provide(): String

    fun provideParams(): OAuthParams

}
