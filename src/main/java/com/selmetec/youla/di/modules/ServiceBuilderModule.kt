/*
 * Generates dagger.android injector subcomponents for three Android services: the upload, P2P and
 * messaging services. Including StoreServiceModule adds its bindings wherever this module is
 * installed.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.di.StoreServiceModule
import com.selmetec.youla.features.media_uploader.UploadService
import com.selmetec.youla.p2p.service.P2pService
import com.selmetec.youla.service.MessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module(includes = [StoreServiceModule::class])
abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    abstract fun contributeUploadService(): UploadService

    @ContributesAndroidInjector
    abstract fun p2pService(): P2pService

    @ContributesAndroidInjector
    abstract fun contributeMessagingService(): MessagingService
}
