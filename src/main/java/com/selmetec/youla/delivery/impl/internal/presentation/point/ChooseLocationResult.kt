/*
 * @Parcelize generates parceling for the chosen point, which itself must be parcelable.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import android.os.Parcelable
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import kotlinx.parcelize.Parcelize

@Parcelize
class ChooseLocationResult(val chosenPoint: DeliveryPoint) : Parcelable
