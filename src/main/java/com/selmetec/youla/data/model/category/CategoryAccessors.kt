@file:JvmName("CategoryAccessors")

package com.selmetec.youla.data.model.category

/**
 * The getter forms of the radius properties, as the callers write them.
 */
@JvmName("defaultRadiusInKMOf")
fun Category.getDefaultRadiusInKM(): Int = defaultRadiusInKM

@JvmName("defaultRadiusInMeterOf")
fun Category.getDefaultRadiusInMeter(): Long = defaultRadiusInMeter
