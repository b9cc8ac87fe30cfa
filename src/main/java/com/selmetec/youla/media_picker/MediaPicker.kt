package com.selmetec.youla.media_picker

import com.selmetec.youla.design.component.action_sheet.ActionSheetItem
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration
import io.reactivex.Observable
import java.io.File

/**
 * Results arrive only through responseObservable, so subscribe to it before calling any request
 * method.
 */
interface MediaPicker {
    /**
     * Results are handed back through the callbacks registered with the setOn methods, not by
     * return values.
     */
    interface PlatformDelegate {
        val dir: File
        fun isCameraAvailable(): Boolean
        fun isReadImagesAvailable(): Boolean
        fun isReadSelectedMediaAvailable(): Boolean

        /**
         * onAccessResult receives AccessGranted or AccessDenied, and showRationale defaults to
         * true.
         */
        fun requestCameraAccess(showRationale: Boolean = true, onAccessResult: (AccessResult) -> Unit)
        fun requestReadImagesAccess(showRationale: Boolean = true, onAccessResult: (AccessResult) -> Unit)
        fun requestCameraImage()
        fun requestStorageImage()
        fun requestStorageMedia()
        fun requestImagePicker(config: ImagePickerConfiguration)

        fun setOnGetResult(callback: (photo: File, type: MimeType, source: MediaSource) -> Unit)
        fun setOnCustomAction(callback: (item: ActionSheetItem) -> Unit)
        fun setOnCancelPick(callback: () -> Unit)

        fun requestStorageMultipleImage(maxSelectable: Int)
        fun setOnGetMultipleResult(callback: (files: List<File>, mimeTypes: List<MimeType>) -> Unit)

        /**
         * requiredBytes is the minimum needed before a request starts; MediaPickerImpl passes
         * 51,200.
         */
        fun isEnoughMemory(requiredBytes: Long): Boolean
    }

    /**
     * Предоставляет платформозависимые методы. У каждой платформы они будут реализованы по-своему.
     * @param delegate Делегат с методами для конкретных платформ
     */
    fun injectDelegate(delegate: PlatformDelegate)

    /**
     * Метод для запроса картинки с камеры.
     */
    fun requestImageFromCamera()

    /**
     * Метод для запроса картинки из стороннего хранилища.
     */
    fun requestImageFromStorage()

    /**
     * Asks the storage picker for up to maxSelectable images; the result arrives as
     * MediaPickerMultipleResponse.
     */
    fun requestMultipleImageFromStorage(maxSelectable: Int)

    /**
     * Метод для запроса картинки из разных приложений.
     */
    fun requestPicker(config: ImagePickerConfiguration)

    /**
     * Предоставляем доступ к результатам выбора изображения с помощью Observable.
     * @return стрим с результатом запроса изображения или ошибкой, если запрос на разрешение не прошел.
     */
    fun responseObservable(): Observable<MediaPickerResponse>
}
