/*
 * Wraps a SharedPreferences so that edits return at once while the real commit runs on a
 * background executor, and reads still see those edits before the commit lands. Each editor
 * forwards every change to the delegate's editor and also records it in a local map. On apply or
 * commit, that map becomes a snapshot tagged with an id from a global counter. The snapshot is
 * merged into the shared pending overlay under the write lock before the commit is queued. The
 * queued task commits the delegate under applyLock and then drops the snapshot's entries from the
 * overlay, while readers combine delegate values with the overlay under the read lock.
 */
package com.vk.core.preference

import android.content.SharedPreferences
import androidx.annotation.GuardedBy
import androidx.annotation.VisibleForTesting
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

/**
 * delegateProvider and applyExecutorProvider are called again on every use rather than cached.
 * applyLock serializes delegate commits across every editor created by edit().
 */
class BgApplyPreferences(
    @VisibleForTesting
    internal val delegateProvider: () -> SharedPreferences,
    private val applyLock: Lock,
    private val applyExecutorProvider: () -> ExecutorService
) : SharedPreferences {

    /**
     * Recomputed after every acquire and release; while false, applyIfPresent and getAll skip the
     * overlay and return delegate values directly.
     */
    @GuardedBy("rwLock")
    private var hasPendingChanges = false

    /**
     * Newest submitted clear, by view id; while set, reads treat every delegate value as absent,
     * and only pendingValues entries show through.
     */
    @GuardedBy("rwLock")
    private var clearedItem: PendingItem? = null
    /**
     * Writers are only the pending-operation callbacks; every getter takes the read lock, so reads
     * run concurrently with each other but never see a half-merged snapshot.
     */
    private val rwLock = ReentrantReadWriteLock()

    /**
     * Per key, the operation from the highest view id acquired so far, kept until a view with an
     * equal or higher id is released.
     */
    @GuardedBy("rwLock")
    private val pendingValues = mutableMapOf<String, PendingItem>()

    /**
     * Links editors to the overlay: acquire merges a snapshot in before its commit is queued, and
     * release removes it after the commit.
     */
    @VisibleForTesting
    internal val pendingOpHandler = object : BgAsyncEditor.PendingOperationsHandler {
        override fun onPendingOperationsAcquired(view: PendingOperationsView) {
            rwLock.write {
                val clearedItemLocal = clearedItem
                // A clear is taken only if it is newer than any recorded clear. Ids are drawn
                // before acquire in separate editors, so a snapshot with a lower id can arrive
                // later; it must not replace a newer clear.
                if ((clearedItemLocal == null || clearedItemLocal.viewId < view.id) && view.cleared) {
                    // Entries from older views are wiped by this clear, while entries from newer
                    // views stay. For example, with keys from views 4 and 7 and a clear from view
                    // 5, only the view-7 key remains.
                    pendingValues.entries.removeAll { it.value.viewId < view.id }
                    clearedItem = PendingItem(view.id, PendingOp.Cleared)
                }

                view.pendingOperations.forEach { kv ->
                    val pendingItem = pendingValues[kv.key]
                    // Newer view wins per key: if "a" holds an entry from view 7 and view 6
                    // arrives late, the view-7 entry stays.
                    if (pendingItem == null || pendingItem.viewId < view.id) {
                        pendingValues[kv.key] = PendingItem(view.id, kv.value)
                    }
                }

                hasPendingChanges = clearedItem != null || pendingValues.isNotEmpty()
            }
        }

        override fun onPendingOperationsReleased(view: PendingOperationsView) {
            rwLock.write {
                val clearedItemLocal = clearedItem
                // A missing clear maps to Int.MIN_VALUE, so the condition holds and null is
                // written again. Otherwise the clear is dropped once any view with an id at least
                // as large as the clear's is released, not only the view that cleared.
                if ((clearedItemLocal?.viewId ?: Int.MIN_VALUE) <= view.id) {
                    clearedItem = null
                }

                view.pendingOperations.keys.forEach { key ->
                    val pendingItem = pendingValues[key]
                    // Only entries not superseded are removed: releasing view 6 keeps a key whose
                    // entry came from view 8.
                    if (pendingItem != null && pendingItem.viewId <= view.id) {
                        pendingValues.remove(key)
                    }
                }

                hasPendingChanges = clearedItem != null || pendingValues.isNotEmpty()
            }
        }

        // Returns pendingValues itself, not a copy.
        override fun pendingOperations(): Map<String, PendingItem> = pendingValues
    }

    override fun contains(key: String): Boolean {
        return rwLock.read {
            // A PutOp holding null, as from putString(key, null), counts as absent. Under a
            // pending clear with no entry for the key, the result is false.
            applyIfPresent(key, delegateProvider().contains(key), false) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> pendingValue.value != null
                    is PendingOp.RemoveOp -> false
                    else -> currentValue
                }
            }
        }
    }

    override fun edit(): SharedPreferences.Editor {
        return BgAsyncEditor(delegateProvider().edit(), applyLock, pendingOpHandler, applyExecutorProvider)
    }

    override fun getAll(): MutableMap<String, *> {
        return rwLock.read {
            // Copied into a new HashMap so the overlay never changes the delegate's map. The clear
            // is applied first so that per-key entries, which survived the clear, are applied on
            // top of it.
            val all = HashMap<String, Any?>(delegateProvider().all)
            if (hasPendingChanges) {
                if (clearedItem != null) {
                    all.clear()
                }

                pendingValues.forEach { (k, v) ->
                    when (v.value) {
                        is PendingOp.RemoveOp -> all.remove(k)
                        is PendingOp.PutOp -> all[k] = v.value.value
                        // The handler stores Cleared only in clearedItem, never in pendingValues,
                        // so this branch changes nothing.
                        PendingOp.Cleared -> Unit
                    }
                }
            }

            return@read all
        }
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean {
        return rwLock.read {
            // A PutOp of another type, such as a String put under this key, yields defValue. The
            // delegate is read even when the overlay replaces its value.
            applyIfPresent(key, delegateProvider().getBoolean(key, defValue), defValue) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> pendingValue.value as? Boolean ?: defValue
                    is PendingOp.RemoveOp -> defValue
                    else -> currentValue
                }
            }
        }
    }

    override fun getFloat(key: String, defValue: Float): Float {
        return rwLock.read {
            applyIfPresent(key, delegateProvider().getFloat(key, defValue), defValue) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> pendingValue.value as? Float ?: defValue
                    is PendingOp.RemoveOp -> defValue
                    else -> currentValue
                }
            }
        }
    }

    override fun getInt(key: String, defValue: Int): Int {
        return rwLock.read {
            applyIfPresent(key, delegateProvider().getInt(key, defValue), defValue) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> pendingValue.value as? Int ?: defValue
                    is PendingOp.RemoveOp -> defValue
                    else -> currentValue
                }
            }
        }
    }

    override fun getLong(key: String, defValue: Long): Long {
        return rwLock.read {
            applyIfPresent(key, delegateProvider().getLong(key, defValue), defValue) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> pendingValue.value as? Long ?: defValue
                    is PendingOp.RemoveOp -> defValue
                    else -> currentValue
                }
            }
        }
    }

    override fun getString(key: String, defValue: String?): String? {
        return rwLock.read {
            applyIfPresent(
                key,
                delegateProvider().getString(key, defValue),
                defValue
            ) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> {
                        // A null put or a non-String value both give defValue.
                        pendingValue.value as? String ?: defValue
                    }
                    is PendingOp.RemoveOp -> defValue
                    else -> currentValue
                }
            }
        }
    }

    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? {
        return rwLock.read {
            applyIfPresent(key, delegateProvider().getStringSet(key, defValues), defValues) { pendingValue, currentValue ->
                when (pendingValue) {
                    is PendingOp.PutOp -> {
                        // Because of type erasure, the cast checks only that the value is a
                        // MutableSet, not its element type.
                        pendingValue.value as? MutableSet<String> ?: defValues
                    }
                    is PendingOp.RemoveOp -> defValues
                    else -> currentValue
                }
            }
        }
    }

    override fun registerOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        // Registered on the delegate only, so listeners are tied to the delegate's own changes and
        // not to the overlay.
        delegateProvider().registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(
        listener: SharedPreferences.OnSharedPreferenceChangeListener?
    ) {
        delegateProvider().unregisterOnSharedPreferenceChangeListener(listener)
    }

    // A pending clear hides the delegate's value; a pending operation for the key overrides both.
    private inline fun <T> applyIfPresent(
        key: String,
        delegateValue: T,
        clearedValue: T,
        pendingOppOnPresent: (PendingOp, T) -> T
    ): T {
        // Worked case: with a pending clear and no entry for the key, the result is clearedValue,
        // which is the caller's default. With a RemoveOp entry, the lambda decides, and the
        // getters return the default.
        if (!hasPendingChanges) return delegateValue
        val currentValue = if (clearedItem != null) clearedValue else delegateValue
        val pendingValue = pendingValues[key] ?: return currentValue
        return pendingOppOnPresent.invoke(pendingValue.value, currentValue)
    }

    @VisibleForTesting
    class BgAsyncEditor(
        private val delegated: SharedPreferences.Editor,
        private val applyLock: Lock,
        private val pendingOpHandler: PendingOperationsHandler,
        private val applyExecutorProvider: () -> ExecutorService
    ) : SharedPreferences.Editor {

        /**
         * Set by clear() and reset by each submit, so a clear belongs to the next snapshot only.
         */
        @GuardedBy("this")
        private var hasClear = false

        /**
         * Last operation per key in this editor; it feeds the overlay only, because the delegate
         * editor already holds the same changes.
         */
        @GuardedBy("this")
        private val pendingOps = mutableMapOf<String, PendingOp>()

        override fun apply() {
            submitPendingOperations()
        }

        @Synchronized
        override fun clear(): SharedPreferences.Editor {
            delegated.clear()
            hasClear = true
            return this
        }

        override fun commit(): Boolean {
            // Blocks until the background task finishes and returns the delegate's commit result.
            // Any throwable, including a failed or cancelled future, yields false, and an
            // interrupt re-sets the thread's flag.
            return try {
                submitPendingOperations().get() == true
            } catch (t: Throwable) {
                if (t is InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                false
            }
        }

        @Synchronized
        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(value)
            delegated.putBoolean(key, value)
            return this
        }

        @Synchronized
        override fun putFloat(key: String, value: Float): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(value)
            delegated.putFloat(key, value)
            return this
        }

        @Synchronized
        override fun putInt(key: String, value: Int): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(value)
            delegated.putInt(key, value)
            return this
        }

        @Synchronized
        override fun putLong(key: String, value: Long): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(value)
            delegated.putLong(key, value)
            return this
        }

        @Synchronized
        override fun putString(key: String, value: String?): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(value)
            delegated.putString(key, value)
            return this
        }

        @Synchronized
        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor {
            pendingOps[key] = PendingOp.PutOp(values)
            delegated.putStringSet(key, values)
            return this
        }

        @Synchronized
        override fun remove(key: String): SharedPreferences.Editor {
            // A put already recorded for the key in this editor is replaced by a remove.
            pendingOps[key] = PendingOp.RemoveOp
            delegated.remove(key)
            return this
        }

        @Synchronized
        private fun submitPendingOperations(): Future<*> {
            // The counter is shared by all instances and editors, so ids order submissions
            // globally. The id is taken before acquire, which lets the handler resolve snapshots
            // that arrive out of order.
            val opId = viewIdCounter.incrementAndGet()
            val cleared = hasClear
            // A single entry becomes an immutable singleton map, and any other count becomes a
            // HashMap copy, which is empty when nothing was changed. Either way, the snapshot is
            // detached from pendingOps before it is cleared.
            val pendingOpsMapView = if (pendingOps.count() == 1) {
                val pendingOpsEntry = pendingOps.entries.first()
                Collections.singletonMap(pendingOpsEntry.key, pendingOpsEntry.value)
            } else {
                HashMap(pendingOps)
            }
            val view = PendingOperationsView(opId, pendingOpsMapView, cleared)
            // Resetting lets the same editor be reused: a later apply submits only changes made
            // after this one.
            hasClear = false
            pendingOps.clear()

            // Acquired before the task is queued, so reads reflect the edit as soon as apply
            // returns, even if the executor has not started.
            pendingOpHandler.onPendingOperationsAcquired(view)

            return applyExecutorProvider()
                .submit(Callable { runCommitAndRelease(this, view) })
        }

        interface PendingOperationsHandler {
            fun onPendingOperationsAcquired(view: PendingOperationsView)

            fun onPendingOperationsReleased(view: PendingOperationsView)

            fun pendingOperations(): Map<String, PendingItem>
        }

        companion object {
            /**
             * Commits run one at a time under applyLock. Release happens in finally, so overlay
             * entries are removed even when commit throws, and it happens before unlock, so the
             * next commit starts with the overlay already updated.
             */
            private fun runCommitAndRelease(editor: BgAsyncEditor, view: PendingOperationsView): Boolean {
                try {
                    editor.applyLock.lock()
                    return editor.delegated.commit()
                } finally {
                    editor.pendingOpHandler.onPendingOperationsReleased(view)
                    editor.applyLock.unlock()
                }
            }
        }
    }

    /**
     * Pairs an operation with the id of the snapshot that produced it; that id decides precedence
     * and removal.
     */
    @VisibleForTesting
    class PendingItem(val viewId: Int, val value: PendingOp)

    sealed class PendingOp {
        object Cleared : PendingOp()
        /**
         * value is null when putString or putStringSet received null; contains treats this as
         * absent.
         */
        data class PutOp(val value: Any?) : PendingOp()
        object RemoveOp : PendingOp()
    }

    /**
     * Immutable snapshot of one editor submission. cleared records whether clear() was called
     * since the previous submit.
     */
    @VisibleForTesting
    data class PendingOperationsView(
        val id: Int,
        val pendingOperations: Map<String, PendingOp>,
        val cleared: Boolean
    )

    companion object {
        /**
         * The first id handed out is 1, because incrementAndGet runs before use.
         */
        private val viewIdCounter = AtomicInteger()
    }
}
