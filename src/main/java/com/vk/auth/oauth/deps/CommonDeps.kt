/*
 * Base for dependency holders that creates one CompositeDisposable lazily on first use and
 * disposes it in onDestroy, but only if something created it.
 */
package com.vk.auth.oauth.deps

import androidx.annotation.CallSuper
import com.vk.auth.oauth.secure.DefaultSecureDataGenerator
import io.reactivex.rxjava3.disposables.CompositeDisposable

abstract class CommonDeps : Deps {

    private val compositeDisposableHolder = lazy(::createCompositeDisposable)

    private fun createCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    protected val compositeDisposable: CompositeDisposable
        get() {
            return compositeDisposableHolder.value
        }

    /**
     * Each read builds a new generator rather than reusing one.
     */
    protected val defaultSecureDataGenerator: DefaultSecureDataGenerator
        get() = DefaultSecureDataGenerator()

    @CallSuper
    override fun onDestroy() {
        // The isInitialized check keeps onDestroy from creating a disposable only to dispose it at
        // once.
        if (compositeDisposableHolder.isInitialized()) {
            compositeDisposable.dispose()
        }
    }
}
