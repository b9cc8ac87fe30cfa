/*
 * Converts dynamic select item values into filter select values, copying only the id and selected
 * flag of each.
 */
package com.selmetec.youla.filters

import androidx.arch.core.util.Function
import com.selmetec.youla.filters.data.model.Field
import com.selmetec.youla.models.dynamic.SelectItem
import javax.inject.Inject

class FilterFieldFromSelectItemMapper @Inject constructor(
) : Function<List<SelectItem.Value>, ArrayList<Field.Select.Value>> {
    override fun apply(from: List<SelectItem.Value>): ArrayList<Field.Select.Value> {
        // The list is presized because every input maps to exactly one output.
        return from.mapTo(ArrayList(from.size)) {
            Field.Select.Value(id = it.id, isSelected = it.isSelected)
        }
    }
}
