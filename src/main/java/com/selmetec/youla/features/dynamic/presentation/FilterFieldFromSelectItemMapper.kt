/*
 * Converts a list of SelectItem.Value into an ArrayList of Field.Select.Value, copying only id and
 * isSelected from each item and keeping the input order; an empty input gives an empty list.
 */
package com.selmetec.youla.features.dynamic.presentation

import androidx.arch.core.util.Function
import com.selmetec.youla.features.dynamic.presentation.model.SelectItem
import com.selmetec.youla.impl.internal.data.model.Field
import javax.inject.Inject

class FilterFieldFromSelectItemMapper @Inject constructor(): Function<List<SelectItem.Value>, ArrayList<Field.Select.Value>> {
    override fun apply(from: List<SelectItem.Value>): ArrayList<Field.Select.Value> {
        // Capacity is preset to the input size because exactly one value is added per item.
        val to = ArrayList<Field.Select.Value>(from.size)

        for (item in from) {
            to.add(
                Field.Select.Value(
                    id = item.id,
                    isSelected = item.isSelected
                )
            )
        }

        return to
    }
}
