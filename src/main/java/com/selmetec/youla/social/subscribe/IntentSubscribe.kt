/*
 * Declares a single request-code constant for the subscribe package.
 */
package com.selmetec.youla.social.subscribe

const val INTENT_SUBSCRIBER_REQUEST_CODE = 123
