/*
 * Builds a list of card bindings from a JSON array, one VkCardBind per element, keeping array
 * order.
 */
package com.vk.superapp.api.dto.checkout.model

import kotlin.collections.ArrayList
import org.json.JSONArray

data class VkCardBindList(
    val list: List<VkCardBind>
) {

    /**
     * A null array yields an empty list; a non-object element makes getJSONObject throw.
     */
    constructor(jo: JSONArray?) : this(
        jo
            ?.let { array ->
                ArrayList<VkCardBind>(array.length()).apply {
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        add(VkCardBind(item))
                    }
                }
            }
            .orEmpty()
    )

}
