/*
 * Supplies the app's single ImageLoader, choosing a Glide-backed or a Picasso-backed
 * implementation from a cached A/B test flag. The Picasso path uses the instance built by
 * providePicasso, which downloads through the images OkHttpClient and is also installed as
 * Picasso's global instance. provideImageLoaderProvider exposes that same loader object under the
 * ImageLoaderProvider type.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.content.Context
import com.selmetec.youla.base.image_loader.api.ImageLoader
import com.selmetec.youla.base.image_loader.impl_glide.ImageLoaderGlide
import com.selmetec.youla.base.image_loader.impl_picasso.ImageLoaderPicasso
import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.di.qualifier.ApplicationContext
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.network.di.dualifier.ImagesOkHttpClient
import com.selmetec.youla.presentation.provider.CurrentActivityProvider
import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.utils.timber.ErrorReportHolder
import com.jakewharton.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
class ImageLoaderModule {

    @Provides
    @Singleton
    fun provideImageLoader(
        @ApplicationContext context: Context,
        currentActivityProvider: CurrentActivityProvider,
        abConfigProvider: AbConfigProvider,
        picasso: Picasso,
        resourceProvider: ResourceProvider,
        errorReportHolder: ErrorReportHolder,
    ): ImageLoader {
        // The flag is read once, from the cached config, when the singleton is first built. A
        // later config change does not switch the loader for the life of the component.
        val isGlideEnabled = abConfigProvider.provideAbTestConfigCached().tests.enableGlideImageLoader

        return if (isGlideEnabled) {
            // The lambda is evaluated on every call, so Glide gets the current activity when there
            // is one and the application context otherwise.
            val contextProvider = {
                currentActivityProvider.currentActivity ?: context
            }

            // Each recycled-bitmap callback writes one line to the error report log.
            ImageLoaderGlide(
                contextProvider,
                recyclerBitmapListener = {
                    errorReportHolder.log("Bitmap recycled")
                },
            )
        } else {
            ImageLoaderPicasso(
                picasso = picasso,
                getDrawable = resourceProvider::getDrawable,
            )
        }
    }

    /**
     * Both loaders implement ImageLoaderProvider, so the provider is the loader itself.
     */
    @Provides
    fun provideImageLoaderProvider(imageLoader: ImageLoader): ImageLoaderProvider =
        imageLoader as ImageLoaderProvider

    @Provides
    @Singleton
    fun providePicasso(
        application: Application,
        @ImagesOkHttpClient
        okHttpClient: OkHttpClient,
    ): Picasso {
        val picasso = Picasso
            .Builder(application)
            .downloader(OkHttp3Downloader(okHttpClient))
            .indicatorsEnabled(false)
            .build()

        // Makes Picasso's global accessor return this instance. Picasso accepts a global instance
        // only once, so this depends on the @Singleton scope running the method a single time.
        Picasso.setSingletonInstance(picasso)

        return picasso
    }
}
