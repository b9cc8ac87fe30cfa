/*
 * Keeps one DI context per owner object without keeping the owner alive. Contexts sit in a
 * WeakHashMap keyed by owner, each wrapped in a weak reference to that owner that is registered on
 * a shared queue. Once the owner is collected, its reference is enqueued, and clear empties the
 * dependencies of each such context. All contexts made here have the application context as their
 * only parent.
 */
package com.vk.di.internal.context

import com.vk.di.component.DiComponent
import com.vk.di.context.DiContext
import com.vk.di.internal.DI
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import kotlin.reflect.KClass

internal class WeakRefDiContextStorage(
    applicationDiContext: DiContextInternal,
    private val diContextFactory: DiContextFactory
) {

    private val holders: WeakHashMap<Any, DiContextHolderRef> = WeakHashMap()
    private val referenceQueue: ReferenceQueue<Any> = ReferenceQueue()
    private val rootContexts: List<DiContextInternal> = listOf(applicationDiContext)

    fun clear() {
        var holder: DiContextHolderRef? = referenceQueue.poll() as DiContextHolderRef?
        while (holder != null) {
            holder.weakRefDiContext.clear()
            holder = referenceQueue.poll() as DiContextHolderRef?
        }
    }

    /**
     * @param obj для чьего владельца создается контекст
     * @param associatedComponents список компонент, которые будет ассоциированы с этим контекстом
     */
    fun getContextFor(
        obj: Any,
        associatedComponents: List<KClass<out DiComponent>> = emptyList()
    ): DiContext = synchronized(DI.obtainReleaseLock) {
        // Each lookup first clears the contexts of owners collected since the last call, so
        // cleanup happens only when callers ask for contexts.
        clear()
        holders.getOrPut(obj) {
            DiContextHolderRef(
                referent = obj,
                q = referenceQueue,
                weakRefDiContext = diContextFactory.create(
                    associatedComponents = associatedComponents,
                    parentDiContexts = rootContexts,
                )
            )
        }.weakRefDiContext
    }

    private class DiContextHolderRef(
        referent: Any,
        q: ReferenceQueue<in Any>,
        val weakRefDiContext: DiContextInternal
    ) : WeakReference<Any>(referent, q)

}
