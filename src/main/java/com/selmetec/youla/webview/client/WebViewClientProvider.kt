/*
 * Contract for supplying a WebViewClient together with its back-navigation state, a stream of
 * actions and a single listener slot. The boolean overload of provideClient also sets whether URL
 * loading is overridden.
 */
package com.selmetec.youla.webview.client

import android.webkit.WebViewClient
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.webview.action.WebViewActionListener
import io.reactivex.Flowable

interface WebViewClientProvider {

    fun provideClient(): WebViewClient

    fun provideIsCanGoBack(): Boolean

    fun getActions(): Flowable<Action>

    fun attachWebActionListener(listener: WebViewActionListener)

    fun detachWebActionListener()

    fun provideClient(isShouldOverrideUrlLoading: Boolean): WebViewClient
}
