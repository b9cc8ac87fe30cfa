/*
 * Parcelable input kept in BenefitsState.initData, carrying only an analytics Source value.
 */
package com.selmetec.youla.activeseller.benefits.domain.model

import android.os.Parcelable
import com.selmetec.youla.analitycs.Source
import kotlinx.parcelize.Parcelize

@Parcelize
class ActiveSellerInitData(
    val source: Source
) : Parcelable
