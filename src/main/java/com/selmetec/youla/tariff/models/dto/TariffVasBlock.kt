/*
 * Bundles a title, description and Vas package list into one parcelable block.
 */
package com.selmetec.youla.tariff.models.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffVasBlock(
    val title: String,
    val description: String,
    val packages: List<TariffVasPackage>,
) : Parcelable
