/*
 * Closed set of one-off commands a bottom sheet view model can send as ServiceEvent values; being
 * sealed, a when over them can be exhaustive.
 */
package com.selmetec.youla.recognition.viewmodels

import com.selmetec.youla.interfaces.Product
import com.selmetec.youla.models.ServiceEvent

sealed class RecognitionBottomSheetServiceEvent : ServiceEvent {
    class ShowSuccessPublicationDialog(val product: Product) : RecognitionBottomSheetServiceEvent()
    class ScheduleSelectorLayoutAnimation : RecognitionBottomSheetServiceEvent()
    class ResetFieldsAdapter : RecognitionBottomSheetServiceEvent()
    /**
     * current is nullable, so the receiver must handle opening this dialog without a value.
     */
    class ShowChagnePriceDialog(val current: Long?) : RecognitionBottomSheetServiceEvent()
    class ShowCloseConfirmationDialog : RecognitionBottomSheetServiceEvent()
}
