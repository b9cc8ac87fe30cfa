/*
 * Gets a fragment-scoped feature from a ViewModel and carries its state across process death
 * through SavedStateHandle. getValue asks a ViewModelProvider for an MviFeatureViewModelWrapper,
 * and createWrapper runs only when no wrapper exists yet. It restores state through the StateSaver
 * and registers saveState so the state is written back later. The key chooses which stored wrapper
 * is used.
 */
package com.vk.mvi.viewmodel

import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.vk.core.serialize.Serializer
import com.vk.log.L
import com.vk.mvi.core.LifecycleCleaner
import com.vk.mvi.core.StateSaver

open class LifecycleInitializer<LL : LifecycleCleaner, State : Any>(
    private val key: String?,
    private val isSafe: Boolean,
    private val fragment: Fragment,
    private val featureFactory: (Bundle, State?) -> LL,
    private val stateSaver: StateSaver<State>?
) {
    /**
     * The key is the class's canonical name, and it is null when clazz is null or has no canonical
     * name, for example an anonymous class. A null key uses the provider's default key, so
     * initializers without a key on one fragment share a single wrapper.
     */
    constructor(
        clazz: Class<LL>?,
        isSafe: Boolean,
        fragment: Fragment,
        featureFactory: (Bundle, State?) -> LL,
        stateSaver: StateSaver<State>?
    ) : this(
        clazz?.canonicalName,
        isSafe,
        fragment,
        featureFactory,
        stateSaver
    )

    private var cachedCleaner: LL? = null

    @Suppress("UNCHECKED_CAST")
    fun getValue(): LL? {
        if (cachedCleaner == null) {
            // When isSafe is set and the fragment is not added, the result is null and nothing is
            // cached, so a later call after attachment tries again.
            cachedCleaner = if (isSafe && !fragment.isAdded) null else {
                val viewModelProvider = ViewModelProvider(
                    fragment,
                    SavedStateViewModelFactory(
                        fragment,
                        lazy(LazyThreadSafetyMode.NONE) {
                            { savedState: SavedStateHandle ->
                                createWrapper(savedState)
                            }
                        }
                    )
                )
                val viewModel = key?.let { k ->
                    viewModelProvider.get(k, MviFeatureViewModelWrapper::class.java)
                } ?: viewModelProvider.get(MviFeatureViewModelWrapper::class.java)
                viewModel.value as LL
            }
        }
        return cachedCleaner
    }

    private fun createWrapper(handle: SavedStateHandle): MviFeatureViewModelWrapper<LL> {
        // The factory gets the fragment's arguments, or an empty Bundle when there are none.
        val args = fragment.arguments ?: Bundle()
        // The state is read two levels deep: a Bundle stored under "state" in the handle, which
        // holds a Parcelable under that same key, the layout saveState writes.
        val defaultState = runCatching {
            handle.get<Bundle?>(SAVED_STATE_KEY)?.let { bundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable(SAVED_STATE_KEY, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>(SAVED_STATE_KEY)
                }
            }
        }.recoverCatching {
            // A corrupted saved state is logged and dropped; other errors are rethrown
            when {
                it is Serializer.DeserializationError || it is BadParcelableException -> {
                    L.e(it)
                    null
                }
                else -> throw it
            }
        }.getOrThrow()
        // With no stateSaver, any restored Parcelable is ignored and the factory gets a null
        // state.
        val feature = featureFactory(args, defaultState?.let { stateSaver?.onRestoreState(it) })
        // Registered once, when the wrapper is created, so each later save calls this instance's
        // stateSaver.
        handle.setSavedStateProvider(SAVED_STATE_KEY, ::saveState)
        return MviFeatureViewModelWrapper(feature)
    }

    private fun saveState(): Bundle {
        return Bundle().apply {
            putParcelable(SAVED_STATE_KEY, stateSaver?.onSaveState())
        }
    }

    companion object {
        const val SAVED_STATE_KEY = "state"
    }
}
