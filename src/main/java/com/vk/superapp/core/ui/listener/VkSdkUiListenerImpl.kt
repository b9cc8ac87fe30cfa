/*
 * Singleton that counts how many registered SDK UI lifecycle owners are started. Owners are kept
 * as weak references in a copy-on-write set. Each newly added owner gets an observer that raises
 * the counter on start, lowers it on stop, and on destroy detaches itself and drops the owner from
 * the set. hasUiOnScreen answers from the counter alone.
 */
package com.vk.superapp.core.ui.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vk.superapp.core.utils.VKCLogger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Internal implementation of the [VkSdkUiListener] which collect all UI [LifecycleOwner]  and updates
 * list of owners in [CopyOnWriteArraySet] using [DefaultLifecycleObserver] life cycle
 * observer.
 */
public object VkSdkUiListenerImpl : VkSdkUiListener {

    /**
     * Counts registered owners past onStart and not yet stopped; hasUiOnScreen reports true only
     * when it is above zero.
     */
    @Volatile
    private var startedCount: Int = 0

    private val lifecycleOwners = CopyOnWriteArraySet<OwnerRef>()

    override fun addLifecycleOwner(
        lifecycleOwner: LifecycleOwner,
        tag: String,
        additionalInfo: String?,
    ) {
        val ownerRef = OwnerRef(lifecycleOwner)
        val info = "$tag@${lifecycleOwner.hashCode()}"
        // Membership compares the referenced owners, so registering the same owner a second time
        // adds no extra observer that would count its starts twice.
        if (ownerRef in lifecycleOwners) {
            VKCLogger.i("VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner ($info) was already add in listener")
        } else {
            lifecycleOwner.lifecycle.addObserver(UiLifecycleObserver())
            lifecycleOwners.add(ownerRef)
            val extra = if (additionalInfo == null) "" else additionalInfo
            VKCLogger.i("VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner ($info) add to listener $extra")
        }
    }

    override fun hasUiOnScreen(): Boolean {
        val status = startedCount > 0
        if (!status) {
            val components = lifecycleOwners.size
            VKCLogger.i("VkSdkUiListenerImpl: Active components of SDK not found at the moment, total components detected: $components")
        }
        return status
    }

    private class UiLifecycleObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            startedCount += 1
        }

        override fun onStop(owner: LifecycleOwner) {
            startedCount -= 1
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            val ownerRef = OwnerRef(owner)
            lifecycleOwners.remove(ownerRef)
        }
    }

    /**
     * Wraps an owner weakly, with equality and hash following the referenced owner, so a fresh
     * wrapper of the same owner matches the stored one; the removal in onDestroy relies on this.
     */
    private class OwnerRef(lifecycleOwner: LifecycleOwner) {

        private val ownerRef: WeakReference<LifecycleOwner> = WeakReference(lifecycleOwner)

        override fun equals(other: Any?): Boolean {
            val lifecycleOwner = ownerRef.get()
            return lifecycleOwner?.let {
                other is OwnerRef && lifecycleOwner == other.ownerRef.get()
            } ?: (other == null)
        }

        override fun hashCode(): Int {
            return ownerRef.get()?.hashCode() ?: 0
        }
    }
}
