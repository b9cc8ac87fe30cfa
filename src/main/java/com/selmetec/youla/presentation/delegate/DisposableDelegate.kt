/*
 * Contract for tracking Rx subscriptions, either singly or under a string key. It offers clearing,
 * lookup by key and a Container view that supports indexed and += syntax.
 */
package com.selmetec.youla.presentation.delegate

import io.reactivex.disposables.Disposable

interface DisposableDelegate {
    fun addDisposable(key: String, disposable: Disposable)
    fun addDisposable(disposable: Disposable)
    fun clearAll()
    fun clearDisposable(disposable: Disposable)
    fun clearDisposable(key: String)
    fun containsDisposable(key: String): Boolean
    fun isDisposed(key: String): Boolean

    @Suppress("EXTENSION_SHADOWED_BY_MEMBER")
    @Deprecated(
        "Access through disposables instead",
        ReplaceWith("disposables[key] = d")
    )
    /**
     * Deprecated operator shortcuts that forward to addDisposable. Their ReplaceWith hints move
     * callers onto the disposables container.
     */
    operator fun DisposableDelegate.set(
        key: String,
        disposable: Disposable
    ) = addDisposable(key, disposable)

    @Suppress("EXTENSION_SHADOWED_BY_MEMBER")
    @Deprecated(
        "Access through disposables instead",
        ReplaceWith("disposables += d")
    )
    operator fun DisposableDelegate.plusAssign(
        disposable: Disposable
    ) = addDisposable(disposable)

    /**
     * Implementations supply this container; getDisposables only returns it under a distinct JVM
     * name.
     */
    val disposables: Container

    /** Call form of disposables for callers written against the getter. */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("disposablesCall")
    fun getDisposables(): Container = disposables
    /**
     * Lets callers write disposables[key] = d or disposables += d, matching the keyed and unkeyed
     * addDisposable overloads.
     */
    interface Container {
        operator fun set(
            key: String,
            disposable: Disposable
        )

        operator fun plusAssign(
            disposable: Disposable
        )
    }
}
