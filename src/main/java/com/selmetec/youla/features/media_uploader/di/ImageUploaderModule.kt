/*
 * Registers a Dagger binding that builds the media upload manager provider from the application
 * and a schedulers factory.
 */
package com.selmetec.youla.features.media_uploader.di

import android.app.Application

import com.selmetec.youla.base.utils.rx.SchedulersFactory
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider
import com.selmetec.youla.features.media_uploader.MediaUploadManagerProviderImpl

import dagger.Module
import dagger.Provides

@Module
class ImageUploaderModule {

    /**
     * The method has no scope annotation, so each injection gets a new
     * MediaUploadManagerProviderImpl.
     */
    @Provides
    fun provideImageUploadManagerProvider(
        application: Application,
        schedulersFactory: SchedulersFactory
    ): MediaUploadManagerProvider = MediaUploadManagerProviderImpl(
        application = application,
        schedulersFactory = schedulersFactory
    )
}
