/*
 * Dagger module that binds the resume feature's analytics and external router interfaces to their
 * implementations. It also brings in the resume activity and phone confirmation modules through
 * includes.
 */
package com.selmetec.youla.resume.di

import com.selmetec.youla.phone_confirm.di.PhoneConfirmActivityModule
import com.selmetec.youla.resume.ResumeAnalyticsImpl
import com.selmetec.youla.resume.ResumeExternalRouterImpl
import com.selmetec.youla.resume.domain.provider.ResumeAnalyticsProvider
import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter

import dagger.Binds
import dagger.Module

@Module(includes = [ResumeActivityModule::class, PhoneConfirmActivityModule::class])
interface ResumeModule {

    @Binds
    fun bindResumeAnalytics(analytics: ResumeAnalyticsImpl): ResumeAnalyticsProvider

    @Binds
    fun bindResumeExternalRouter(resumeRouter: ResumeExternalRouterImpl): ResumeExternalRouter

}
