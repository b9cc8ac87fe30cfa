/*
 * Screen arguments put in the Init bundle under the class's simple name, and every field goes to
 * getPreview. Only alias is non-null.
 */
package com.selmetec.youla.tariff.addition_chek.presentation.model

import android.os.Parcelable
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import kotlinx.parcelize.Parcelize

@Parcelize
class AdditionCheckInitData(
	val productId: String?,
	val tariffId: String?,
	val alias: String,
	val isAutoRenewalChecked: Boolean?,
	val addSize: Int?,
	val isTrial: Boolean?,
	val categorySlugId: String?,
	val location: ExtendedLocation?,
	val paymentMethod: Int?
) : Parcelable
