/*
 * Registers a Dagger Android injector for FaceVerificationActivity in activity scope. Its
 * subcomponent also includes the fragment injectors from FaceVerificationFragmentModule.
 */
package com.selmetec.youla.faceverification.di

import com.selmetec.youla.di.qualifier.ActivityScope
import com.selmetec.youla.faceverification.FaceVerificationActivity

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FaceVerificationActivityModule {
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            FaceVerificationFragmentModule::class
        ]
    )
    internal abstract fun faceVerificationActivity(): FaceVerificationActivity
}
