/*
 * Defines the DI component that exposes two TrustedHashRepository instances: the current
 * repository and the deprecated provider. The companion supplies STUB, whose repositories report
 * an empty list and ignore every write. STUB_FACTORY hands out that same STUB object on every
 * call, whatever provider it is given.
 */
package com.vk.trustedhash.di

import com.vk.di.component.ApplicationDiComponent
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.trustedhash.domain.TrustedHashRepository

interface TrustedHashComponent : ApplicationDiComponent {

    val repository: TrustedHashRepository

    /**
     * Удалится с выпилом тоггла vkc_backup_product
     */
    @Deprecated("Удалится с выпилом тоггла vkc_backup_product")
    val deprecatedProvider: TrustedHashRepository

    companion object {

        /**
         * A single shared object. Saves, deletes and clears on its repositories have no effect,
         * and getAll always returns an empty list.
         */
        val STUB = object : TrustedHashComponent {

            override val repository = object : TrustedHashRepository {

                override fun getAll() = emptyList<String>()

                override fun save(value: String) {

                }

                override fun delete(value: String?) {

                }

                override fun clearAll() {

                }
            }

            override val deprecatedProvider = object : TrustedHashRepository {

                override fun getAll() = emptyList<String>()

                override fun save(value: String) {

                }

                override fun delete(value: String?) {

                }

                override fun clearAll() {

                }
            }
        }

        val STUB_FACTORY = object : DiComponentFactory<TrustedHashComponent> {

            // The provider is ignored.
            override fun createComponent(provider: DiComponentProvider): TrustedHashComponent {
                return STUB
            }
        }
    }
}
