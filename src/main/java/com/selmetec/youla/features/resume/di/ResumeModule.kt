/*
 * Dagger module that pulls in the resume internal, resume activity and phone confirm modules, and
 * binds ResumeExternalRouterImpl as the ResumeExternalRouter so that any injection of that
 * interface receives this implementation.
 */
package com.selmetec.youla.features.resume.di

import com.selmetec.youla.features.resume.ResumeExternalRouterImpl
import com.selmetec.youla.phone_confirm.di.PhoneConfirmActivityModule
import com.selmetec.youla.resume.di.ResumeActivityModule
import com.selmetec.youla.resume.di.ResumeInternalModule
import com.selmetec.youla.resume.domain.provider.ResumeExternalRouter

import dagger.Binds
import dagger.Module

@Module(
	includes = [
		ResumeInternalModule::class,
		ResumeActivityModule::class,
		PhoneConfirmActivityModule::class
	]
)
interface ResumeModule {

	@Binds
	fun bindResumeExternalRouter(resumeRouter: ResumeExternalRouterImpl): ResumeExternalRouter
}
