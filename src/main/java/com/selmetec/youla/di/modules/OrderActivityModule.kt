/*
 * Declares a dagger.android subcomponent for CardWebViewFragment with WebViewModule installed, so
 * the fragment's injections see WebViewModule's bindings plus the enclosing component's.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.webview.CardWebViewFragment
import com.selmetec.youla.features.webview.WebViewModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OrderActivityModule {

    /**
     * Only the annotation processor reads this abstract method, which is why the unused warning is
     * suppressed.
     */
    @Suppress("unused")
    @ContributesAndroidInjector(
        modules = [
            WebViewModule::class
        ]
    )
    abstract fun cardWebViewFragment(): CardWebViewFragment

}
