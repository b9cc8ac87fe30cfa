/*
 * Holds an OAuth url, a client id and a redirect url as plain strings.
 */
package com.selmetec.youla.models

class OAuthParams(val url: String, val clientId: String, val redirectUrl: String
)
