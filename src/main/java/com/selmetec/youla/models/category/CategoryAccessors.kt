@file:JvmName("CategoryAccessors")

package com.selmetec.youla.models.category

/**
 * The default search radius of the category in whole kilometres (rounded down).
 */
val Category.defaultRadiusInKM: Int
    get() = (defaultRadiusInMeter / 1000).toInt()

/**
 * The getter forms the callers use.
 */
@JvmName("defaultRadiusInKMOf")
fun Category.getDefaultRadiusInKM(): Int = defaultRadiusInKM

@JvmName("defaultRadiusInMeterOf")
fun Category.getDefaultRadiusInMeter(): Long = defaultRadiusInMeter
