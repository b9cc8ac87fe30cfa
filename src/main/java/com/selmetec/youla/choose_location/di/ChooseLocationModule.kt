/*
 * Groups both choose-location Dagger modules so that a parent component can install them together.
 */
package com.selmetec.youla.choose_location.di

import dagger.Module

@Module(
    includes = [
        ChooseLocationActivityModule::class,
        ChooseLocationFragmentBuildersModule::class
    ]
)
internal interface ChooseLocationModule
