/*
 * Identifies an item and the image ids linked to its deletion.
 */
package com.ixrevan.sns.presentation.screen.questionnary

data class DeleteResult(
    val itemId: String,
    val imageIds: List<String>
)
