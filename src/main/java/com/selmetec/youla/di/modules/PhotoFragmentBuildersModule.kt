/*
 * Creates a dagger.android injector for the nested PhotoWatchActivity.PhotoFragment class so it
 * can receive member injection.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.features.photo_watch.PhotoWatchActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class PhotoFragmentBuildersModule {
    @ContributesAndroidInjector
    abstract fun contributePhotoFragment(): PhotoWatchActivity.PhotoFragment
}
