/*
 * Binds AndroidMediaPickerDelegateImpl to AndroidMediaPickerDelegate, so injecting the interface
 * yields the implementation Dagger constructs.
 */
package com.selmetec.youla.di.modules

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegateImpl
import dagger.Binds
import dagger.Module

@Module
interface MediaPickerModule {

    @Binds
    fun androidMediaPickerDelegate(
        androidMediaPickerDelegate: AndroidMediaPickerDelegateImpl
    ): AndroidMediaPickerDelegate
}
