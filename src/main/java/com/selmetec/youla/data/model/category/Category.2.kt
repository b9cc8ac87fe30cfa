package com.selmetec.youla.data.model.category

/**
 * Integer division truncates, so 2500 m gives 2 km and 999 m gives 0.
 */
val Category.defaultRadiusInKM: Int get() = (lastChildCategory.distanceDefault / 1000).toInt()

val Category.defaultRadiusInMeter: Long get() = lastChildCategory.distanceDefault

fun Category?.isNullOrEmpty() = this == null || this.id.isNullOrBlank()

fun Category?.isNullOrFake() = isNullOrEmpty() || this!!.isFake
