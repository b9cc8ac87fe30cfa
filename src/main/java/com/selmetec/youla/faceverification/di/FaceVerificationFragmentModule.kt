/*
 * Generates Dagger Android injectors for the three face verification fragments. This module is
 * installed inside the activity subcomponent, so these fragments can use bindings from that
 * activity's scope.
 */
package com.selmetec.youla.faceverification.di

import com.selmetec.youla.faceverification.fragment.FaceVerificationStateFragment
import com.selmetec.youla.faceverification.fragment.PoliticsFragment
import com.selmetec.youla.faceverification.fragment.SumSubFlowFragment

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class FaceVerificationFragmentModule {

    @ContributesAndroidInjector
    abstract fun faceVerificationStateFragment(): FaceVerificationStateFragment

    @ContributesAndroidInjector
    abstract fun politicsFragment(): PoliticsFragment

    @ContributesAndroidInjector
    abstract fun sumSubFlowFragment(): SumSubFlowFragment
}
