/*
 * Bundles an app config with country lookup results so both travel together as one Parcelable
 * value.
 */
package com.ixrevan.sns.presentation.screen.questionnary

import android.os.Parcelable
import com.ixrevan.sns.core.data.model.AppConfig
import com.ixrevan.sns.core.domain.CountryResultData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CountriesData(
    val appConfig: AppConfig,
    val countriesData: CountryResultData
) : Parcelable
