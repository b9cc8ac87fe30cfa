/*
 * Builds the SplashBrandingInteractor from the misc API, splash generator, resource provider and
 * pixel engine. The arguments are passed by name, so reordering the interactor's constructor
 * parameters would not break this call.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.SplashGenerator
import com.selmetec.youla.analitycs.api.pixel.PixelEngine
import com.selmetec.youla.api.MiscApi
import com.selmetec.youla.interactor.SplashBrandingInteractor
import com.selmetec.youla.utils.ResourceProvider

class SplashBrandingModule {
    fun provideSplashBrandingInteractor(
        miscApi: MiscApi,
        splashGenerator: SplashGenerator,
        resourceProvider: ResourceProvider,
        pixelEngine: PixelEngine
    ): SplashBrandingInteractor {
        return SplashBrandingInteractor(
            miscApi = miscApi,
            splashGenerator = splashGenerator,
            resourceProvider = resourceProvider,
            pixelEngine = pixelEngine)
    }
}
