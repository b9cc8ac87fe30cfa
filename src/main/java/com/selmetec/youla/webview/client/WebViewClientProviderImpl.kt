/*
 * Implements WebViewClientProvider by delegating to one YWebViewClient created in the constructor,
 * so every call returns or changes that same instance. Attaching a listener replaces any previous
 * one, and detaching sets it to null.
 */
package com.selmetec.youla.webview.client

import android.content.Context
import android.webkit.WebViewClient
import com.selmetec.youla.base.action.api.factory.ActionFacade
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.base.utils.rx.YExecutors
import com.selmetec.youla.webview.action.WebViewActionListener
import com.selmetec.youla.webview.domain.WebParamsProvider
import io.reactivex.Flowable

class WebViewClientProviderImpl(
        context: Context,
        webParamsProvider: WebParamsProvider,
        actionFacade: ActionFacade,
        executors: YExecutors
) : WebViewClientProvider {

    /**
     * Created once per provider, and both provideClient overloads return this object.
     */
    private val client: YWebViewClient = YWebViewClient(webParamsProvider, actionFacade, executors, context)

    override fun provideClient(): WebViewClient {
        return client
    }

    override fun provideIsCanGoBack(): Boolean {
        return client.isCanGoBack
    }

    override fun getActions(): Flowable<Action> {
        return client.actions
    }

    override fun attachWebActionListener(listener: WebViewActionListener) {
        client.webViewActionListener = listener
    }

    override fun detachWebActionListener() {
        client.webViewActionListener = null
    }

    override fun provideClient(isShouldOverrideUrlLoading: Boolean): WebViewClient {
        // This flag changes the shared client, so it also affects any client reference already
        // returned by the other overload.
        client.isShouldOverrideUrlLoading = isShouldOverrideUrlLoading
        return client
    }
}
