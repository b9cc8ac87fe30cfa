/*
 * Enumerates seven outcomes: SUCCESS and six other codes.
 */
package com.selmetec.youla.crossposting.domain.model

enum class VkCrosspostingResultCode {
    SUCCESS,
    VK_TOKEN_INVALID,
    UNKNOWN_ERROR,
    SERVICE_IS_NOT_AVAILABLE_ERROR,
    PRODUCT_NOT_FOUND_ERROR,
    LIMIT_EXCEEDED_ERROR,
    IS_BEING_PROCESSED_ERROR
}
