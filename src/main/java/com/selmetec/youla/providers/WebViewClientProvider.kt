/*
 * Contract for supplying a WebViewClient and attaching or detaching a listener for web actions.
 */
package com.selmetec.youla.providers

import android.webkit.WebViewClient

import com.selmetec.youla.web.WebViewActionListener

interface WebViewClientProvider {
    fun provideClient(): WebViewClient
    fun attachWebActionListener(listener: WebViewActionListener)
    fun detachWebActionListener()
}
