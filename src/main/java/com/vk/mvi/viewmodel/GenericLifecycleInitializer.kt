/*
 * Gets a LifecycleCleaner from a ViewModel stored in the given owner, so the built value lives as
 * long as that owner's ViewModelStore. The builder is called only when the provider has no stored
 * wrapper to return. The result is cached on this object after the first call.
 */
package com.vk.mvi.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.vk.mvi.core.LifecycleCleaner

class GenericLifecycleInitializer<LL : LifecycleCleaner>(
    private val key: String,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val builder: () -> LL
) {
    private var cachedValue: LL? = null

    /**
     * Later calls return the cached value without going back to the ViewModelProvider; the cast
     * trusts that the stored wrapper holds an LL.
     */
    @Suppress("UNCHECKED_CAST")
    fun getValue(): LL {
        if (cachedValue == null) {
            val viewModelProvider = ViewModelProvider(
                viewModelStoreOwner,
                ViewModelFactory(
                    lazy(LazyThreadSafetyMode.NONE) {
                        ViewModelWrapper(builder.invoke())
                    }
                )
            )
            val viewModel = key?.let { k ->
                viewModelProvider.get(k, ViewModelWrapper::class.java)
            } ?: viewModelProvider.get(ViewModelWrapper::class.java)
            cachedValue = viewModel.value as LL
        }
        return cachedValue!!
    }
}
