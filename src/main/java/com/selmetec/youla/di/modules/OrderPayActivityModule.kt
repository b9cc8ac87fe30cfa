/*
 * Declares a dagger.android subcomponent for PaymentWebViewFragment with WebViewModule installed,
 * so its injections draw on WebViewModule together with the enclosing component.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.webview.PaymentWebViewFragment
import com.selmetec.youla.features.webview.WebViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OrderPayActivityModule {

    @Suppress("unused")
    @ContributesAndroidInjector(
        modules = [
            WebViewModule::class
        ]
    )
    abstract fun paymentWebViewFragment(): PaymentWebViewFragment

}
