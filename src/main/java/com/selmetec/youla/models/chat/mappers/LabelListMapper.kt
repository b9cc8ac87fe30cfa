/*
 * Turns each field DTO into a label built from its value alone, keeping list order, as an RxJava
 * Function usable in map.
 */
package com.selmetec.youla.models.chat.mappers

import com.selmetec.youla.models.Label
import com.selmetec.youla.models.dto.FieldDTO
import io.reactivex.functions.Function
import javax.inject.Inject

class LabelListMapper @Inject constructor() : Function<List<FieldDTO>, List<Label>>  {
    override fun apply(list: List<FieldDTO>): List<Label> {
        return list.map { Label(it.value) }
    }
}
