/*
 * Binds FaceVerificationAnalytics to FaceVerificationAnalyticsImpl, so injecting the interface
 * yields the implementation built through its @Inject constructor.
 */
package com.selmetec.youla.faceverification.di

import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalytics
import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalyticsImpl

import dagger.Binds
import dagger.Module

@Module
interface FaceVerificationBindsModule {

    @Binds
    fun faceVerificationAnalytics(
        faceVerificationAnalytics: FaceVerificationAnalyticsImpl
    ): FaceVerificationAnalytics
}
