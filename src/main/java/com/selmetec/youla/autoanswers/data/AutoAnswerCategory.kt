/*
 * Plain holder of a category's id, name and icon URL.
 */
package com.selmetec.youla.autoanswers.data

class AutoAnswerCategory(
    val id: Int,
    val name: String,
    val iconUrl: String
)
