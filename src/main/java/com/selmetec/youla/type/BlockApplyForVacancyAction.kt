/*
 * Exposes the object type for the apply-for-vacancy action, one of the BlockAction union members.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.ObjectType

class BlockApplyForVacancyAction {
  companion object {
    /**
     * Откликнуться на вакансию
     */
    val type: ObjectType = ObjectType.Builder("BlockApplyForVacancyAction").build()
  }
}
