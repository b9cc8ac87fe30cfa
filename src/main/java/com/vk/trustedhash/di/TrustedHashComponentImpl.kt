/*
 * Builds the trusted-hash component from the app context and executor held by its Factory. The
 * constructor is private, so Factory is the only way to create it. Each repository is obtained
 * through singleInstance with a creation lambda. The current repository and the deprecated
 * provider use different preferences files, so clearAll on one does not wipe the other.
 */
package com.vk.trustedhash.di

import android.content.Context
import com.vk.di.component.factory.DiComponentFactory
import com.vk.di.component.factory.DiComponentProvider
import com.vk.di.dependency.singleInstance
import com.vk.trustedhash.data.OldTrustedHashProvider
import com.vk.trustedhash.data.TrustedHashRepositoryImpl
import com.vk.trustedhash.domain.TrustedHashRepository
import java.util.concurrent.ExecutorService

class TrustedHashComponentImpl private constructor(

    private val context: Context,
    private val executor: ExecutorService

) : TrustedHashComponent {

    override val repository: TrustedHashRepository by singleInstance { createRepository() }

    /**
     * Удалится с выпилом тоггла vkc_backup_product
     */
    override val deprecatedProvider: TrustedHashRepository by singleInstance { createOldProvider() }

    /**
     * The "trusted_hashes" file is separate from the "2fa" file read by the old provider.
     */
    private fun createRepository(): TrustedHashRepositoryImpl {
        return TrustedHashRepositoryImpl(
            preferencesSource = context.getSharedPreferences(
                "trusted_hashes",
                Context.MODE_PRIVATE
            )
        )
    }

    /**
     * Constructing the provider immediately submits its migration to the executor, so the
     * migration starts whenever this runs.
     */
    private fun createOldProvider(): OldTrustedHashProvider {
        return OldTrustedHashProvider(
            appContext = context,
            migrationExecutor = executor,
        )
    }

    class Factory(

        private val appContext: Context,
        private val migrationExecutor: ExecutorService

    ) : DiComponentFactory<TrustedHashComponent> {

        /**
         * Each call returns a new component, and the provider argument is not used.
         */
        override fun createComponent(provider: DiComponentProvider): TrustedHashComponent {

            return TrustedHashComponentImpl(
                context = appContext,
                executor = migrationExecutor,
            )
        }
    }
}
