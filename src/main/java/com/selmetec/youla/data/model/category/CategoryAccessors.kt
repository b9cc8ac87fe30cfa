@file:JvmName("CategoryAccessors")

package com.selmetec.youla.data.model.category

/**
 * The getter forms of the radius properties, as the callers write them.
 */
@JvmName("defaultRadiusInKMOf")
fun Category.getDefaultRadiusInKM(): Int = defaultRadiusInKM

@JvmName("defaultRadiusInMeterOf")
fun Category.getDefaultRadiusInMeter(): Long = defaultRadiusInMeter

/**
 * The label as its enum; a missing or unknown label reads as EMPTY.
 */
@JvmName("categoryLabelOf")
fun Category.getCategoryLabel(): com.selmetec.youla.data.model.CategoryLabel =
    com.selmetec.youla.data.model.CategoryLabel.values().firstOrNull { it.value != null && it.value == label }
        ?: com.selmetec.youla.data.model.CategoryLabel.EMPTY
