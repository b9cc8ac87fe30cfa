/*
 * Keeps per-image upload status and emits true on updateProcessor after each change. setImage or
 * startLoadImage marks an upload as started, progressLoadImage updates it, and completeLoadImage
 * or errorLoadImage records the outcome. deleteImage marks local images as ignored so their later
 * events are dropped.
 */
package com.selmetec.youla.store.common.domain.interactor

import com.selmetec.youla.data.model.FeatureImage
import com.selmetec.youla.design.legacy.imageuploadprogress.ProgressInfo
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

// класс только для хранения/взятия данных о статусе загрузки изображения
class StoreImageLoadInteractor @Inject constructor() {

    // кэш статусов загрузки обрабатываемых/готовых изображений
    val photosProgressMap: ConcurrentHashMap<String, ProgressInfo> =
        ConcurrentHashMap()

    // множество удалённых изображений, события загрузки которых игнорируются
    private val ignoredIds = HashSet<String>()

    // индексы (текущие позиции) локальных изображений по hash
    private val imageIndexes = hashMapOf<String, Int>()

    // сообщает подписчикам о каком то изменении, чтобы они обновились
    val updateProcessor = PublishProcessor.create<Boolean>()

    /**
     * JvmName keeps this method from clashing with the property getter's JVM signature.
     */
    @JvmName("getPhotosProgressMapCall")
    fun getPhotosProgressMap() =
        photosProgressMap

    fun getUpdateProcessor() =
        updateProcessor as Flowable<Boolean>

    /**
     * An ignored id is consumed once: the event is dropped and the id leaves ignoredIds. Otherwise
     * the entry under id is replaced by a completed one under image.hash.
     */
    fun completeLoadImage(id: String, image: FeatureImage) {
        if (ignoredIds.contains(id)) {
            ignoredIds.remove(id)
            return
        }

        photosProgressMap.remove(id) // убираем изображение из обработки
        photosProgressMap[image.hash] = ProgressInfo(isProgressComplete = true)
        updateProcessor.onNext(true)
    }

    // удаляет изображение локально
    fun deleteImage(image: FeatureImage?, removeImageIdFromValidationErrors: (String) -> Unit) {
        // Only local images are ignored and lose their status and index; network images get just
        // the validation cleanup and update signal.
        if (image != null) {
            if (!image.network) {
                ignoredIds.add(image.hash)
                photosProgressMap.remove(image.hash)
                imageIndexes.remove(image.hash)
            }

            val id = image.id
            removeImageIdFromValidationErrors(id)
            updateProcessor.onNext(true)
        }
    }

    /**
     * Same one-shot ignore as completeLoadImage; otherwise the id gets an error status.
     */
    fun errorLoadImage(id: String) {
        if (ignoredIds.contains(id)) {
            ignoredIds.remove(id)
            return
        }

        photosProgressMap[id] = ProgressInfo(isError = true)
        ignoredIds.remove(id)
        updateProcessor.onNext(true)
    }

    /**
     * Returns -2 when no index was stored for the hash.
     */
    fun getImageIndex(hash: String) =
        imageIndexes[hash] ?: -2

    fun getProgressInfo(id: String): ProgressInfo? =
        photosProgressMap[id]

    /**
     * Unlike complete and error, this leaves the id in ignoredIds, so it stays skipped.
     */
    fun progressLoadImage(id: String, progress: Int) {
        // прогресс удалённых изображений не отображается
        if (ignoredIds.contains(id)) {
            return
        }

        photosProgressMap[id] = ProgressInfo(progress = progress, isInProgress = true)
        updateProcessor.onNext(true)
    }

    // сохраняет индекс изображения и стартует для него отображение загрузки
    fun setImage(index: Int, image: FeatureImage) {
        // A local image is un-ignored here, so events for a re-added image count again.
        if (image.network) {
            return
        }

        ignoredIds.remove(image.hash)
        imageIndexes.put(image.hash, index)
        photosProgressMap[image.hash] = ProgressInfo(isInProgress = true, isProgressStart = true)
        updateProcessor.onNext(true)
    }

    fun startLoadImage(id: String) {
        if (ignoredIds.contains(id)) {
            return
        }

        photosProgressMap[id] = ProgressInfo(isInProgress = true, isProgressStart = true)
        updateProcessor.onNext(true)
    }
}
