/*
 * Holds the redirect URI constant used for the authorization callback.
 */
package com.selmetec.youla.providers.social

const val REDIRECT_URI = "okAPP_ID://authorize"
