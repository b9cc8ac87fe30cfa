/*
 * Reports a deletion result for each id, plus a flag for whether errors occurred.
 */
package com.selmetec.youla.autoanswers.data

class AutoAnswerDeletedContainer (
    val hasErrors: Boolean,
    val items: List<Item>
) {
    class Item(
        val id: String,
        val isDeleted: Boolean
    )
}
