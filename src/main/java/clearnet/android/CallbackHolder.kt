/*
 * Ties callbacks to a lifecycle. wrap returns a proxy that posts each call to the source onto
 * executor. Both the posting and the run check cleared, so calls made before clear but still
 * queued are dropped. ON_CREATE reopens the holder and ON_DESTROY clears it, so one holder can
 * serve repeated lifecycles.
 */
package clearnet.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import clearnet.interfaces.ICallbackHolder
import clearnet.interfaces.Subscription
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.Executor

/**
 * Keeps a screen's callbacks and subscriptions. Wrapped callbacks run on [executor] and are dropped
 * once [clear] has run; held disposables and subscriptions are ended by [clear].
 */
open class CallbackHolder(private val executor: Executor) : ICallbackHolder, LifecycleObserver {

    @Volatile
    private var cleared = false
    private var disposables = CompositeDisposable()
    private val subscriptions = mutableListOf<Subscription>()

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun init() {
        cleared = false
        // A disposed CompositeDisposable disposes anything added to it later, so a fresh one is
        // needed after a previous clear.
        if (disposables.isDisposed) disposables = CompositeDisposable()
    }

    override fun hold(disposable: Disposable) {
        if (cleared) disposable.dispose() else disposables.add(disposable)
    }

    /**
     * Synchronized with clear, so a subscription is either added before the list is ended or is
     * ended itself.
     */
    @Synchronized
    fun hold(subscription: Subscription) {
        if (cleared) subscription.unsubscribe() else subscriptions.add(subscription)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <I> wrap(source: I, interfaceType: Class<in I>): I {
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) return@InvocationHandler objectMethod(proxy, method, args)
            if (!cleared) {
                executor.execute {
                    if (!cleared) {
                        if (args == null) method.invoke(source) else method.invoke(source, *args)
                    }
                }
            }
            // The proxy returns at once with a default value, never the source's return value,
            // because the real call runs later on the executor.
            defaultValue(method.returnType)
        }
        return Proxy.newProxyInstance(interfaceType.classLoader, arrayOf(interfaceType), handler) as I
    }

    @Suppress("UNCHECKED_CAST")
    override fun <I> createEmpty(type: Class<in I>): I {
        val handler = InvocationHandler { proxy, method, args ->
            if (method.declaringClass == Any::class.java) objectMethod(proxy, method, args)
            else defaultValue(method.returnType)
        }
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type), handler) as I
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Synchronized
    override fun clear() {
        cleared = true
        disposables.dispose()
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    private fun objectMethod(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "equals" -> proxy === args?.getOrNull(0)
        "hashCode" -> System.identityHashCode(proxy)
        "toString" -> "CallbackHolder proxy@" + Integer.toHexString(System.identityHashCode(proxy))
        else -> null
    }

    /**
     * Primitive return types need a non-null value, because a proxy that returns null for one
     * throws NullPointerException.
     */
    private fun defaultValue(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Short.TYPE -> 0.toShort()
        java.lang.Byte.TYPE -> 0.toByte()
        java.lang.Character.TYPE -> 0.toChar()
        else -> null
    }
}
