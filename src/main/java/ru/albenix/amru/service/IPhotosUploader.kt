package ru.albenix.amru.service

import io.reactivex.Observable
import ru.albenix.amru.model.AttachPhoto

interface IPhotosUploader {
    val photos: ArrayList<AttachPhoto>

    /**
     * Добавляет фото в очередь на загрузку.<br></br>
     * Поддерживаются пути к файлам в папке сдержимого приложения и в папке с фото.
     *
     * @param photo фото для загрузки
     */
    fun upload(photo: AttachPhoto)

    /**
     * Удаляет фото из кеша и серверной части
     */
    fun remove(photo: AttachPhoto)

    /**
     * Перезаливает фото
     */
    fun reload(attachPhoto: AttachPhoto)

    /**
     * Наблюдатель за процессом загрузки фотографии
     */
    fun observeProgress(): Observable<UploadingProgress>

    /**
     * status is a plain Int, and nothing restricts it to the constants below.
     */
    class UploadingProgress(
        val photo: AttachPhoto,
        val status: Int
    )

    fun clear()

    companion object {
        // SUCCESS is -1, below QUEUED. Comparing statuses numerically therefore does not follow
        // the upload progression.
        const val SUCCESS = -1
        const val QUEUED = 0
        const val STARTED = 1
        const val PATH_RECEIVING = 2
        const val UPLOADING = 3
        const val ERROR = 4
        const val SIZE_ERROR = 5
        const val DELETED = 6
    }
}
