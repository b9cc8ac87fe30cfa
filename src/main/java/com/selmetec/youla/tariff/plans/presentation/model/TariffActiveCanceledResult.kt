/*
 * Empty Parcelable marker; only its type conveys the result, since it has no fields.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TariffActiveCanceledResult : Parcelable
