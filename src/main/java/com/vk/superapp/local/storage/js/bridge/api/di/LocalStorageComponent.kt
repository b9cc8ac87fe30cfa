/*
 * Declares the application-wide DI component that exposes the mini app local storage, and provides
 * a stub component with a factory for it. Every stub operation returns CacheResult.Miss whatever
 * its arguments, so reads find nothing, and writes and deletes report a miss rather than a Boolean
 * or DeleteResult; no data is kept. STUB_FACTORY returns the single STUB instance for any
 * provider, unlike JsLocalStorageDelegateComponent's factory, which is rebuilt on each access.
 */
package com.vk.superapp.local.storage.js.bridge.api.di

import com.vk.di.component.ApplicationPermanentDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.superapp.local.storage.js.bridge.api.MiniAppLocalStorage
import com.vk.superapp.local.storage.js.bridge.api.domain.AppCacheState
import com.vk.superapp.local.storage.js.bridge.api.domain.CacheResult
import com.vk.superapp.local.storage.js.bridge.api.domain.DeleteResult
import com.vk.superapp.local.storage.js.bridge.api.domain.MetaInfo

interface LocalStorageComponent : ApplicationPermanentDiComponent {

    val miniappCache: MiniAppLocalStorage

    companion object {
        val STUB: LocalStorageComponent =
            object : LocalStorageComponent {
                // A single anonymous storage object, created with STUB and shared by every caller
                // that receives the stub component.
                override val miniappCache: MiniAppLocalStorage =
                    object : MiniAppLocalStorage {

                        override suspend fun get(appId: Long, key: String): CacheResult<String> {
                            return CacheResult.Miss
                        }

                        override suspend fun getMetaInfo(appId: Long, keys: List<String>?): CacheResult<List<MetaInfo>> {
                            return CacheResult.Miss
                        }

                        override suspend fun getAppCacheState(appId: Long): CacheResult<AppCacheState> {
                            return CacheResult.Miss
                        }

                        override suspend fun deleteMany(appId: Long, keys: List<String>): CacheResult<DeleteResult> {
                            return CacheResult.Miss
                        }

                        // Nothing is stored, so a later get for the same appId and key still
                        // returns Miss.
                        override suspend fun put(appId: Long, key: String, data: String): CacheResult<Boolean> {
                            return CacheResult.Miss
                        }
                    }
            }

        val STUB_FACTORY: DiComponentFactory<LocalStorageComponent> =
            object : DiComponentFactory<LocalStorageComponent> {
                // Always returns the stub, whatever the provider
                override fun createComponent(provider: DiComponentProvider): LocalStorageComponent {
                    return STUB
                }
            }
    }
}
