@file:JvmName("CategoryAccessors")

package com.selmetec.youla.data.model.category

/**
 * The getter forms of the radius properties, as the callers write them.
 */
fun Category.getDefaultRadiusInKM(): Int = defaultRadiusInKM

fun Category.getDefaultRadiusInMeter(): Long = defaultRadiusInMeter
