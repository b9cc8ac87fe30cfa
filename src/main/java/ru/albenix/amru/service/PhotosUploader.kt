/*
 * Queues local photos, prepares each one (minimum-size check, orientation fix, scaling), fetches
 * an upload endpoint from the server and sends the file as a multipart request. Two serialized
 * subjects drive this: uploadingSubject feeds photos into the preparation pipeline, and
 * progressSubject carries every status change, which one subscriber writes to the repository and
 * callers read through observeProgress. queuedPhotos is the shared membership list: the pipeline
 * drops photos not in it, and remove takes them out. At construction, photos the repository
 * reports as local are queued again on the scheduler. A normal run emits STARTED, PATH_RECEIVING,
 * UPLOADING (repeated with percents), then SUCCESS or ERROR.
 */
package ru.albenix.amru.service

import android.content.Context
import android.graphics.BitmapFactory

import clearnet.interfaces.HeaderProvider

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.io.File
import java.util.Collections
import java.util.LinkedList

import okhttp3.MediaType.Companion.toMediaTypeOrNull

import org.json.JSONObject

import ru.am.kutils.belongs
import ru.am.kutils.sugar.Action
import ru.albenix.amru.db.repositories.AttachPhotoRepository
import ru.albenix.amru.model.AttachPhoto
import ru.albenix.amru.model.UploadConfigs
import ru.albenix.amru.net.clear.Registry
import ru.albenix.amru.net.clear.ServerApi
import ru.albenix.amru.service.IPhotosUploader.UploadingProgress
import ru.albenix.amru.utils.CountingRequestBody
import ru.albenix.amru.utils.ExtendedRequestCallback
import ru.albenix.amru.utils.ImageUtils
import ru.albenix.amru.utils.Validator

// Status codes: 0 queued, 1 and 2 preparing, 3 uploading, 4 error, 5 image too small, 6 removed, -1 uploaded
class PhotosUploader(
        private val serverApi: ServerApi,
        private val log: Log,
        private val repository: AttachPhotoRepository,
        private val context: Context,
        private val uploader: MultiTypeUploader,
        private val headerProvider: HeaderProvider,
        scheduler: Scheduler = Schedulers.newThread()
) : IPhotosUploader {

    /**
     * toSerialized lets upload, reload and addTask call onNext from different threads while
     * subscribers still get one event at a time.
     */
    private val uploadingSubject: Subject<AttachPhoto> = PublishSubject.create<AttachPhoto>().toSerialized()
    private val progressSubject: Subject<UploadingProgress> = PublishSubject.create<UploadingProgress>().toSerialized()
    /**
     * Membership checks use contains and remove, so they rely on AttachPhoto's equality.
     */
    private val queuedPhotos: MutableList<AttachPhoto> = Collections.synchronizedList(LinkedList<AttachPhoto>())

    init {
        // Emitting a single value on the scheduler moves the repository read off the constructor's
        // thread.
        Observable.just(true)
                .observeOn(scheduler)
                .subscribe({
                    repository.all
                            .filter { it.isLocal() }
                            .forEach { addTask(it) }
                })

        uploadingSubject
                .observeOn(scheduler)
                .filter { queuedPhotos.contains(it) && it.status != IPhotosUploader.SUCCESS }
                .subscribe({ photo ->
                    try {
                        updateStatus(photo, IPhotosUploader.STARTED)
                        // A compressed file left from an earlier attempt is reused and resizing is
                        // skipped.
                        if (photo.compressed?.exists() == true) {
                            retrievePhotoEndPoint(photo)
                        } else {
                            // A missing local path turns into an exception that the generic catch
                            // below reports as ERROR.
                            val path = photo.localPath ?: throw NullPointerException()
                            photo.compressed = checkAndResize(path)
                            retrievePhotoEndPoint(photo)
                        }
                    } catch(e: SmallSizeException) {
                        updateStatus(photo, IPhotosUploader.SIZE_ERROR)
                    } catch(e: Exception) {
                        log.log("Preparing error! $e")
                        updateStatus(photo, IPhotosUploader.ERROR)
                    }
                })


        observeProgress()
                .observeOn(scheduler)
                .filter { it.status != IPhotosUploader.UPLOADING && it.status != IPhotosUploader.SIZE_ERROR }
                .subscribe({
                    when (it.status) {
                        // QUEUED inserts the photo and keeps the new id. DELETED deletes only a
                        // photo that already got an id.
                        IPhotosUploader.QUEUED -> it.photo.id = repository.save(it.photo)
                        IPhotosUploader.DELETED -> it.photo.id?.let { id -> repository.delete(id.toLong()) }
                        else -> {
                            repository.update(it.photo)
                        }
                    }

                    // After SUCCESS or ERROR the compressed copy is deleted, unless it is the
                    // original file itself, as when checkAndResize returns the input after
                    // OutOfMemoryError.
                    if (it.status.belongs(IPhotosUploader.SUCCESS, IPhotosUploader.ERROR) && it.photo.compressed?.absolutePath != it.photo.localPath?.let { p -> File(p).absolutePath }) {
                        it.photo.compressed?.delete()
                    }
                })
    }

    /**
     * Synchronized with remove and addTask so the contains check and add on queuedPhotos happen as
     * one step. The QUEUED event leads the persistence subscriber to save the photo and store the
     * new id.
     */
    @Synchronized override fun upload(photo: AttachPhoto) {
        if (queuedPhotos.contains(photo)) return

        if (photo.status != IPhotosUploader.QUEUED) throw IllegalStateException("Status is not QUEUED")
        photo.run {
            if (localPath == null) throw IllegalStateException("Local path is null")
            queuedPhotos.add(this)
            updateStatus(this, IPhotosUploader.QUEUED)
            uploadingSubject.onNext(this)
        }
    }

    override fun reload(attachPhoto: AttachPhoto) {
        if (attachPhoto.status != IPhotosUploader.ERROR) throw IllegalStateException("Status is not ERROR")
        // The status is set directly, so no progress event fires here. The pipeline reports STARTED as
        // soon as it picks the photo up.
        attachPhoto.status = IPhotosUploader.STARTED
        // The photo must still be in queuedPhotos, or the pipeline filter drops it.
        uploadingSubject.onNext(attachPhoto)
    }

    @Synchronized override fun remove(photo: AttachPhoto) {
        // Only a photo still in the queue gets status DELETED. After that, observeProgress hides its
        // later updates and the upload steps return early.
        if (queuedPhotos.remove(photo)) {
            updateStatus(photo, IPhotosUploader.DELETED)
        }
    }

    // Updates of removed photos are ignored, except the removal itself
    override fun observeProgress(): Observable<UploadingProgress> = progressSubject.filter { it.photo.status != IPhotosUploader.DELETED || it.status == IPhotosUploader.DELETED }

    /**
     * Returns a copy, so clear can call remove on each element without changing the list it is
     * iterating over.
     */
    override val photos: ArrayList<AttachPhoto> @Synchronized get() = ArrayList(queuedPhotos)

    override fun clear() {
        photos.forEach {
            remove(it)
        }
        // Also removes stored rows for photos that were never queued.
        repository.deleteAll()
    }

    /**
     * Restored photos other than SUCCESS go back to QUEUED. The photo is pushed into the pipeline
     * before its status is re-emitted, and a QUEUED status makes the persistence subscriber save
     * it again and replace its id.
     */
    @Synchronized private fun addTask(photo: AttachPhoto) {
        if (photo.status != IPhotosUploader.SUCCESS) {
            photo.status = IPhotosUploader.QUEUED
        }
        if (! queuedPhotos.contains(photo)) {
            queuedPhotos.add(photo)
        }
        uploadingSubject.onNext(photo)
        updateStatus(photo, photo.status)
    }

    /**
     * inJustDecodeBounds fills only outWidth and outHeight and decodes no pixels, so the size
     * check is cheap. When bitmap work runs out of memory, the unscaled original is uploaded
     * instead.
     */
    private fun checkAndResize(path: String): File {
        val file = File(path)
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(file.absolutePath, options)

            if (! Validator.isValidImageMinDimensions(options.outWidth, options.outHeight)) {
                throw SmallSizeException()
            }
            val stabilized = ImageUtils.stabilizeOrientation(context, file, file)
            return ImageUtils.scaleImageIfNeeded(context, stabilized)
        } catch (e: OutOfMemoryError) {
            log.log("Can not to do bitmap operations: OutOfMemory")
            return file
        }
    }

    private fun retrievePhotoEndPoint(photo: AttachPhoto) {
        if (photo.status == IPhotosUploader.DELETED) {
            return
        }
        updateStatus(photo, IPhotosUploader.PATH_RECEIVING)
        // The endpoint path from the response is handed to uploadPhoto, which continues the chain.
        serverApi.getPhotoUploadEndpoint("Advert", ExtendedRequestCallback.callback<UploadConfigs>(Action { uploadPhoto(photo, it.path) }))
    }

    private fun uploadPhoto(photo: AttachPhoto, retrievedEndpoint: String?) {
        // A null or empty endpoint is only logged. The attempt goes on with that value, and any
        // exception it causes ends in ERROR.
        if (retrievedEndpoint.isNullOrEmpty()) {
            log.log("Retrieve photo endpoint error: retrievedEndpoint=$retrievedEndpoint")
        }
        if (photo.status == IPhotosUploader.DELETED) {
            return
        }
        updateStatus(photo, IPhotosUploader.UPLOADING)
        val file = photo.compressed ?: File(photo.localPath)
        log.log("Uploading file: $file")
        var status: Int
        try {
            // In debug mode each upload is delayed by 3000 ms.
            if (Registry.registry().isDebugMode) Thread.sleep(3000)

            // Each entry maps a field name to a media type and value pair. The checksum has no
            // media type, and the image is always labeled image/png.
            val params = mutableMapOf(
                    "check" to (null to photo.checkSum),
                    "image" to ("image/png".toMediaTypeOrNull() to file)
            )

            if (photo.advertExternalId != null) {
                val advertExternalId = photo.advertExternalId ?: throw NullPointerException()
                params["id"] = null to advertExternalId
            }

            val response = uploader.upload(
                    params,
                    headerProvider.obtainHeadersList(),
                    CountingRequestBody.Listener { num, count ->
                        val per: Int = ( num.toDouble() / count * 100 ).toInt()
                        photo.uploadingPercents = per
                        // These events reach observers but are filtered out before persistence.
                        updateStatus(photo, IPhotosUploader.UPLOADING)
                        log.log("Progress: $per%")
                    },
                    retrievedEndpoint
            )

            // A missing "value" key throws and ends as status ERROR.
            photo.externalPath = JSONObject(response).getString("value")
            log.log("Successfully uploaded! ${photo.externalPath}")

            status = IPhotosUploader.SUCCESS
        } catch (e: Throwable) {
            log.log("Uploading error! $e")
            status = IPhotosUploader.ERROR
        }
        // The final status is persisted, and the compressed file is cleaned up.
        updateStatus(photo, status)
    }

    /**
     * The status is set on the photo before the event is emitted, so filters that read
     * photo.status, like the one in observeProgress, see the new value.
     */
    private fun updateStatus(photo: AttachPhoto, status: Int) {
        photo.status = status
        progressSubject.onNext(UploadingProgress(photo, status))
    }

    /**
     * Private, so only the pipeline's dedicated catch maps it to SIZE_ERROR.
     */
    private class SmallSizeException : RuntimeException()
}
