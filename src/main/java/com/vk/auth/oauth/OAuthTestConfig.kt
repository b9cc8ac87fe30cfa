/*
 * Selects whether the ESIA, Alfa ID and VTB ID flows use test domains.
 */
package com.vk.auth.oauth

interface OAuthTestConfig {
    val useEsiaTestDomain: Boolean
    val useAlfaIdTestDomain: Boolean
    val useVtbIdTestDomain: Boolean
}
