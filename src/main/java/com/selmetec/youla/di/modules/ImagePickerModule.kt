/*
 * Binds ImagePickerProviderFactory to its implementation, built from the content resolver, Picasso
 * and a DirectoryManager passed straight through in the same order.
 */
package com.selmetec.youla.di.modules

import android.content.ContentResolver

import com.selmetec.youla.providers.ImagePickerProviderFactory
import com.selmetec.youla.providers.ImagePickerProviderFactoryImpl
import com.selmetec.youla.presentation.provider.DirectoryManager
import com.squareup.picasso.Picasso

class ImagePickerModule {

    fun provideImageLoaderProviderFactory(
            contentResolver: ContentResolver,
            picasso: Picasso,
            directoryManager: DirectoryManager
    ): ImagePickerProviderFactory = ImagePickerProviderFactoryImpl(
            contentResolver, picasso, directoryManager
    )
}
