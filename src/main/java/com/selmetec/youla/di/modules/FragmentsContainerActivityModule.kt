/*
 * Builds separate injector subcomponents for the card and payment web-view fragments and installs
 * WebViewModule in each. Its bindings are visible inside each fragment's subcomponent rather than
 * in the parent graph.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.webview.CardWebViewFragment
import com.selmetec.youla.features.webview.PaymentWebViewFragment
import com.selmetec.youla.features.webview.WebViewModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FragmentsContainerActivityModule {

    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun cardWebViewFragment(): CardWebViewFragment

    @ContributesAndroidInjector(modules = [WebViewModule::class])
    abstract fun paymentWebViewFragment(): PaymentWebViewFragment
}
