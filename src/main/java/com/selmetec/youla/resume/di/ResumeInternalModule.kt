/*
 * Binds ResumeAnalyticsImpl as the object Dagger supplies wherever a ResumeAnalyticsProvider is
 * injected, in any component that installs this module.
 */
package com.selmetec.youla.resume.di

import com.selmetec.youla.resume.domain.ResumeAnalyticsImpl
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import dagger.Binds
import dagger.Module

@Module
internal abstract class ResumeInternalModule {

    @Binds
    internal abstract fun bindResumeAnalytics(analytics: ResumeAnalyticsImpl): ResumeAnalyticsProvider

}
