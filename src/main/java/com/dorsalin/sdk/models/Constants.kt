/*
 * Holds the fixed text of the not-configured error message.
 */
package com.dorsalin.sdk.models

object Constants {

    object ErrorMessages {
        const val sdkNotConfigured = "Dorsalin SDK is not configured: call Dorsalin.init first"
    }
}
