/*
 * Concrete tariff-flow activity that adds HasAndroidInjector and TariffFeature to
 * CreateTariffActivity.
 */
package com.selmetec.youla.tariff.presentation.activity

import com.selmetec.youla.di.feature.payments.TariffFeature

import dagger.android.HasAndroidInjector

class NonTranslucentCreateTariffActivity : CreateTariffActivity(), HasAndroidInjector, TariffFeature
