/*
 * Dagger wiring for the texts feature. It builds one singleton TextRepository by hand from Gson, a
 * database cache backed by the content resolver, a fresh in-memory LRU cache, the texts API and
 * the delegate. TextsApiImpl is bound as the TextsApi that the repository receives.
 */
package com.selmetec.youla.texts.impl.di

import android.content.ContentResolver
import com.selmetec.youla.texts.api.data.TextRepository
import com.selmetec.youla.texts.api.data.TextsApi
import com.selmetec.youla.texts.impl.internal.data.TextLRUCacheImpl
import com.selmetec.youla.texts.impl.internal.data.TextRepositoryImpl
import com.selmetec.youla.texts.impl.internal.data.TextsApiImpl
import com.selmetec.youla.texts.impl.internal.data.TextsDbCacheImpl
import com.selmetec.youla.texts.impl.internal.data.TextsDelegate
import com.google.gson.Gson
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
internal abstract class TextsModule {

    companion object {

        /**
         * Both caches are created here rather than injected, so the singleton repository owns its
         * own pair.
         */
        @Provides
        @Singleton
        internal fun provideTextsRepository(
            gson: Gson,
            contentResolver: ContentResolver,
            textsApi: TextsApi,
            textsDelegate: TextsDelegate
        ): TextRepository =
            TextRepositoryImpl(
                gson,
                TextsDbCacheImpl(contentResolver),
                TextLRUCacheImpl(),
                textsApi,
                textsDelegate
            )
    }

    @Binds
    internal abstract fun bindTextsApi(api: TextsApiImpl): TextsApi

}
