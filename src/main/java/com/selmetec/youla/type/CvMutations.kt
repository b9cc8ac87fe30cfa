/*
 * Schema object type CvMutations, plus the argument definitions for its saveCv and
 * respondToVacancy fields; Apollo matches each one by the name given to its Builder.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class CvMutations {
  companion object {
    val __saveCv_cvInput: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("cvInput").build()

    val __respondToVacancy_productId: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("productId").build()

    /**
     * Has the same name, cvInput, as the saveCv argument but is a separate definition, because
     * each one belongs to its own field.
     */
    val __respondToVacancy_cvInput: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("cvInput").build()

    val __respondToVacancy_isAfterCall: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("isAfterCall").build()

    val type: ObjectType = ObjectType.Builder("CvMutations").build()
  }
}
