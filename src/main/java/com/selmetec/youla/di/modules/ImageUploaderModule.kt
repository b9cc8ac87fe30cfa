/*
 * Wires media upload and video story components: an upload manager provider over the application,
 * schedulers and image loader, plus a video preparer and uploader backed by the OK video hosting
 * classes. The preparer depends on the hosting repository, the only scoped object here, so every
 * preparer built shares one repository and its SharedPreferences.
 */
package com.selmetec.youla.di.modules

import android.app.Application
import android.content.SharedPreferences

import com.selmetec.youla.providers.ImageLoaderProvider
import com.selmetec.youla.providers.MediaUploadManagerProvider
import com.selmetec.youla.providers.MediaUploadManagerProviderImpl
import com.selmetec.youla.stories.OkStoryVideoPreparerImpl
import com.selmetec.youla.stories.VideoPreparer
import com.selmetec.youla.stories.videostories.OkVideoHostingApi
import com.selmetec.youla.stories.videostories.OkVideoHostingRepositoryImpl
import com.selmetec.youla.stories.videostories.VideoHostingRepository
import com.selmetec.youla.stories.videostories.ok.OkVideoUploader
import com.selmetec.youla.stories.videostories.ok.VideoUploader
import com.selmetec.youla.utils.rx.SchedulersFactory

import javax.inject.Singleton

class ImageUploaderModule {

    fun provideImageUploadManagerProvider(
            application: Application,
            schedulersFactory: SchedulersFactory,
            imageLoader: ImageLoaderProvider
    ): MediaUploadManagerProvider =
            MediaUploadManagerProviderImpl(application, schedulersFactory, imageLoader)

    fun provideVideoPreparer(
            videoHostingRepository: VideoHostingRepository
    ): VideoPreparer =
            OkStoryVideoPreparerImpl(videoHostingRepository)

    /**
     * Takes no dependencies and is unscoped, so each request gets a fresh uploader.
     */
    fun provideVideoUploader() : VideoUploader =
            OkVideoUploader()

    @Singleton
    fun provideVideoHostingRepository(
            api: OkVideoHostingApi,
            sharedPreferences: SharedPreferences
    ) : VideoHostingRepository = OkVideoHostingRepositoryImpl(api, sharedPreferences)
}
