/*
 * Translates numeric status codes and optional cancel-reason codes into the two display enums,
 * CreditStatus and ProcessingStatus. Both mappings fall back to ERROR for unknown codes, and the
 * cancel reason is consulted only when the status is STATUS_ERROR.
 */
package ru.albenix.amru.ui.fragments.cetelem

object Status {
    private const val STATUS_SEND = 1
    private const val STATUS_APPROVED = 2
    private const val STATUS_ACCEPTED = 3
    private const val STATUS_CONFIRMED = 4
    private const val STATUS_DEAL = 5
    private const val STATUS_ERROR = 6
    private const val WAIT = 0

    //причина отказа
    private const val REASON_REFUSED = 1
    private const val REASON_CANCELLED = 3

    /**
     * CONFIRMED keeps its own constant here, and WAIT (0) is not listed, so 0 yields ERROR.
     * Example: status 6 with reason 3 gives INACTIVE, and with a null reason gives ERROR.
     */
    fun getCreditStatus(statusId: Int, cancelReasonId: Int?): CreditStatus {
        return when (statusId) {
            STATUS_SEND -> CreditStatus.IS_SENT
            STATUS_CONFIRMED -> CreditStatus.CONFIRMED
            STATUS_APPROVED, STATUS_ACCEPTED, STATUS_DEAL -> CreditStatus.APPROVED
            STATUS_ERROR -> {
                when (cancelReasonId) {
                    REASON_CANCELLED -> CreditStatus.INACTIVE
                    REASON_REFUSED -> CreditStatus.DECLINED
                    else -> CreditStatus.ERROR
                }
            }
            else -> CreditStatus.ERROR
        }
    }

    /**
     * Unlike getCreditStatus, refusal and cancellation both become DECLINED, CONFIRMED counts as
     * approved, and WAIT counts as waiting.
     */
    fun getProcessingStatus(statusId: Int, cancelReasonId: Int?): ProcessingStatus {
        return when (statusId) {
            WAIT, STATUS_SEND -> ProcessingStatus.IS_WAIT
            STATUS_APPROVED, STATUS_ACCEPTED, STATUS_CONFIRMED, STATUS_DEAL -> ProcessingStatus.APPROVED
            STATUS_ERROR -> {
                if (cancelReasonId == REASON_REFUSED || cancelReasonId == REASON_CANCELLED) {
                    ProcessingStatus.DECLINED
                } else {
                    ProcessingStatus.ERROR
                }
            }
            else -> ProcessingStatus.ERROR
        }
    }
}
