/*
 * A Dagger module that only pulls in the choose-location activity module and the fragment builder
 * module.
 */
package com.selmetec.youla.location.choose.di

import com.selmetec.youla.choose_location.di.ChooseLocationActivityModule
import com.selmetec.youla.choose_location.di.ChooseLocationFragmentBuildersModule
import dagger.Module

@Module(includes = [ChooseLocationActivityModule::class, ChooseLocationFragmentBuildersModule::class])
interface ChooseLocationModule
