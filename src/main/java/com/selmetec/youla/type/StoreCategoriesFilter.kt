/*
 * Filter input whose only field, levels, defaults to Absent and is then omitted.
 */
package com.selmetec.youla.type

import com.apollographql.apollo.api.Optional

data class StoreCategoriesFilter(
  val levels: Optional<CategoriesLevelsRange?> = Optional.Absent
)
