/*
 * Holds the cost string as adapter metadata for the checkbox item.
 */
package com.selmetec.youla.payment_services.models.presentation

import com.selmetec.youla.models.list.AdapterItemMeta

data class VasVkWorkCheckBoxItemMeta (
        val vkWorkCost: String
) : AdapterItemMeta
