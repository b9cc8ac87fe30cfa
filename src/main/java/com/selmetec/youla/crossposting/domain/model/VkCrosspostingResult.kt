/*
 * Pairs a result code with optional error message text.
 */
package com.selmetec.youla.crossposting.domain.model

data class VkCrosspostingResult(
    val code: VkCrosspostingResultCode,
    val errorMessage: String?
)
