/*
 * Starts an ad provider from an Activity; any failure reaches the caller as an integer code plus a
 * description.
 */
package com.vk.superapp.advertisement.api.di

import android.app.Activity

interface AdProviderInitializer {

    fun initializeProviderWithPrivacyFlow(
        activity: Activity,
        onError: (errorCode: Int, errorDescription: String) -> Unit
    )
}
