/*
 * Same flow as CreateTariffActivity, also typed as TranslucentActivity; its empty body means every
 * member is inherited.
 */
package com.selmetec.youla.tariff.presentation.activity

import com.selmetec.youla.di.feature.payments.TariffFeature
import com.selmetec.youla.presentation.activity.TranslucentActivity

import dagger.android.HasAndroidInjector

class TranslucentCreateTariffActivity: CreateTariffActivity(), HasAndroidInjector,
    TariffFeature, TranslucentActivity
