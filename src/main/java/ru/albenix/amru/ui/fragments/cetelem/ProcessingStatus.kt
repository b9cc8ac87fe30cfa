/*
 * Describes each processing stage with a title, description, image and an isFinal flag. Only
 * IS_WAIT is non-final, and Status.getProcessingStatus chooses the stage from the server codes.
 */
package ru.albenix.amru.ui.fragments.cetelem

import ru.albenix.amru.R

enum class ProcessingStatus(val titleTextId: Int, val descriptionTextId: Int, val imageId: Int, val isFinal: Boolean) {
    IS_WAIT(R.string.credits_processing_wait, R.string.credits_processing_wait_description_1, R.drawable.ic_credit_processing_wait, false),
    APPROVED(R.string.credits_processing_approved, R.string.credits_processing_approved_description, R.drawable.ic_credit_processing_approved, true),
    DECLINED(R.string.credits_processing_declined, R.string.credits_processing_declined_description, R.drawable.ic_credit_processing_declined, true),
    ERROR(R.string.credits_processing_error, R.string.credits_processing_error_description, R.drawable.ic_credit_processing_error, true)
}
