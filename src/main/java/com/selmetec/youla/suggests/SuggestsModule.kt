/*
 * Dagger binding that serves SuggestionInteractor.Provider with the provider implementation.
 */
package com.selmetec.youla.suggests

import dagger.Binds
import dagger.Module

@Module
internal abstract class SuggestsModule {
    @Binds internal abstract fun bindProvider(impl: SuggestionInteractorProviderImpl): SuggestionInteractor.Provider
}
