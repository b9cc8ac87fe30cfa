@file:JvmName("CategoryKt")

package com.selmetec.youla.utils.ktx

/**
 * Exact string match, so "025" or " 25" does not count.
 */
fun String.isSpecialEquipment() = "25" == this

fun String.isVacancy() = "24" == this

/**
 * Links a chain that runs from a category up to its topmost ancestor into one category tree: each
 * ancestor gets the next category down as its only subcategory, and the topmost one is returned,
 * so its lastChildCategory is the first element. An empty chain gives the fake category.
 */
fun List<com.selmetec.youla.models.category.Category>.toSingle(): com.selmetec.youla.models.category.Category =
    if (isEmpty()) com.selmetec.youla.models.category.Category.FAKE_INSTANCE
    else reduce { child, parent -> parent.copy(subcategories = listOf(child)) }
