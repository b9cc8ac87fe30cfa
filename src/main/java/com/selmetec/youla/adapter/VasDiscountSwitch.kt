/*
 * Payload carrying a VasDiscountSwitchItem; its id defaults to PAYLOAD_VAS_DISCOUNT_SWITCH (318).
 */
package com.selmetec.youla.adapter

import com.selmetec.youla.models.presentation.VasDiscountSwitchItem
import com.selmetec.youla.presentation.adapters.Payload

data class VasDiscountSwitch(val item: VasDiscountSwitchItem, override val id: Int = PAYLOAD_VAS_DISCOUNT_SWITCH) : Payload
