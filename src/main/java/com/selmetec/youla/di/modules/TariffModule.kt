/*
 * Dagger module that wraps the injected TariffApi in a TariffRepository. The method is unscoped,
 * so each injection point receives a fresh repository.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.data.api.TariffApi
import com.selmetec.youla.data.repository.TariffRepository
import dagger.Module
import dagger.Provides

@Module
class TariffModule {

    @Provides
    fun provideTariffRepository(api: TariffApi): TariffRepository = TariffRepository(api)
}
