package com.selmetec.youla.models.category

/**
 * Taken from lastChildCategory's distanceDefault rather than from this category's own value.
 */
val Category.defaultRadiusInMeter: Long
    get() = lastChildCategory.distanceDefault

/**
 * True for null or for an id that is null, empty or whitespace only.
 */
val Category?.isNullOrFake: Boolean
    get() = this == null || id.isNullOrBlank()
