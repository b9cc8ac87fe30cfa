/*
 * Parcelable launch arguments: the page URL, the paid flag that sets the footer style, and the
 * footer text.
 */
package com.selmetec.youla.product.add_product_tariff_landing.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TariffLandingInitData(
	val url: String,
	val isPaid: Boolean,
	val buttonText: String
) : Parcelable
