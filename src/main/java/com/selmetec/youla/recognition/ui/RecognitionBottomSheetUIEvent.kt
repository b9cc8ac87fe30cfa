/*
 * Defines the closed set of user actions the recognition bottom sheet emits as UIEvent values, so
 * a receiver can branch over every case with an exhaustive when. Most cases are plain classes with
 * no fields, so any two instances compare unequal; only FieldClick is a data class and compares by
 * field id and selection.
 */
package com.selmetec.youla.recognition.ui

import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.providers.FieldsPickerProxy
import com.selmetec.youla.recognition.viewmodels.RecognitionBottomSheetViewModel

sealed class RecognitionBottomSheetUIEvent : UIEvent {

    /**
     * Carries the id of the tapped field together with its selection state.
     */
    data class FieldClick(
        val fieldId: String,
        val selected: Boolean
    ) : RecognitionBottomSheetUIEvent()

    /**
     * Кнопка повторного сканирования
     */
    class ScanRetryClick : RecognitionBottomSheetUIEvent()

    /**
     * Положительная кнопка
     */
    class PositiveButtonClick : RecognitionBottomSheetUIEvent()

    /**
     * Отрицательная кнопка
     */
    class NegativeButtonClick : RecognitionBottomSheetUIEvent()

    /**
     * Кнопка "Применить"
     */
    class ApplyButtonClick : RecognitionBottomSheetUIEvent()

    /**
     * Нажатие на действие
     */
    class ActionClick(
        val action: RecognitionBottomSheetViewModel.Action
    ) : RecognitionBottomSheetUIEvent()

    /**
     * Прогресс ползунка сменился
     */
    class SeekbarProgressChanged(
        val progress: Int
    ) : RecognitionBottomSheetUIEvent()

    /**
     * Wraps the PickResult returned through FieldsPickerProxy.
     */
    class ValuePicked(
        val pickResult: FieldsPickerProxy.PickResult
    ) : RecognitionBottomSheetUIEvent()

    /**
     * The empty parentheses here build the event the same way as the parameterless classes below.
     */
    class PriceClick() : RecognitionBottomSheetUIEvent()
    class HintClick() : RecognitionBottomSheetUIEvent()
    /**
     * verified holds the outcome of the phone check.
     */
    class PhoneVerified(val verified: Boolean) : RecognitionBottomSheetUIEvent()
    class GoToEditClick : RecognitionBottomSheetUIEvent()
    class SuccesPublicationPopupCloseClick : RecognitionBottomSheetUIEvent()
    class RecognizePriceRetry : RecognitionBottomSheetUIEvent()

}
