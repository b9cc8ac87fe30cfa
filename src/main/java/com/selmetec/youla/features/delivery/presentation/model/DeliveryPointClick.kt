/*
 * UI event carrying the delivery point the user clicked.
 */
package com.selmetec.youla.features.delivery.presentation.model

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.models.delivery.DeliveryPoint

class DeliveryPointClick(val point: DeliveryPoint): UIEvent
