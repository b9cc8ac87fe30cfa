/*
 * Field-less Parcelable marker whose class alone identifies the result it reports.
 */
package com.selmetec.youla.tariff.plans.presentation.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class TariffDeferCanceledResult : Parcelable
