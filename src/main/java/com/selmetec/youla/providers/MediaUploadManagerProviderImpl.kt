/*
 * Wraps MediaUploadManager so that callers can start image, video and render uploads and follow
 * them as a single stream of Action events. The manager's upload callbacks are turned into Actions
 * on a PublishSubject, and getUpdates delivers that subject on the main scheduler. Before an image
 * is uploaded, its size is checked. If its width or height is over maxPhotoDimension, the image
 * loader scales it down into a new JPEG file, and that file or the original is handed to the
 * manager. Pending resize chains are held in a CompositeDisposable, which
 * unsubscribeFromUploadEvents disposes together with the manager's own subscription.
 */
package com.selmetec.youla.providers

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Parcelable
import com.selmetec.youla.image.ImageTools
import com.selmetec.youla.image.MediaUploadManager
import com.selmetec.youla.interfaces.UploadListener
import com.selmetec.youla.models.FeatureImage
import com.selmetec.youla.models.FeatureRenderVideo
import com.selmetec.youla.models.FeatureVideo
import com.selmetec.youla.models.image.ImageSource
import com.selmetec.youla.models.image.RenderVideo
import com.selmetec.youla.models.image.UploadVideo
import com.selmetec.youla.models.video.RenderVideoParams
import com.selmetec.youla.network.YError
import com.selmetec.youla.utils.ktx.getFirstExternalFilesDir
import com.selmetec.youla.utils.rx.SchedulersFactory
import com.selmetec.youla.utils.rx.transform
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import javax.inject.Inject

class MediaUploadManagerProviderImpl
@Inject
constructor(
        private val application: Application,
        private val schedulersFactory: SchedulersFactory,
        private val imageLoader: ImageLoaderProvider,
) : MediaUploadManagerProvider {
    // This is a hot subject: subscribers only get events emitted after they subscribe, and earlier
    // Start, Progress or Error events are not replayed.
    private val publisher = PublishSubject.create<MediaUploadManagerProvider.Action>()
    private val mediaUploadManager: MediaUploadManager
    // Holds each resize-and-upload chain started by upload(id, file, ...), so disposing it stops
    // any chain whose result has not arrived yet.
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    // Upper limit in pixels for either side of an uploaded photo. Larger photos are scaled so that
    // their longer side equals this value.
    private var maxPhotoDimension: Int = 2000
    // Keeps a strong reference so the resize target is not garbage collected while loading
    private var target: Target? = null

    init {
        // One random id per provider instance, returned to the manager from getClientId. The
        // clientId arguments passed to the callbacks are not checked.
        val listenerClientId = UUID.randomUUID().toString()
        val listener = object : UploadListener {
            override fun onUploadStart(clientId: String, fileId: String) {
                publisher.onNext(MediaUploadManagerProvider.Action.Start(fileId))
            }

            override fun onUploadProgress(clientId: String, progress: Int, fileId: String) {
                publisher.onNext(MediaUploadManagerProvider.Action.Progress(fileId, progress))
            }

            override fun onUploadSuccess(clientId: String, parcelable: Parcelable, fileId: String) {
                // Only these three result types produce a completion event. Any other Parcelable
                // is ignored and emits nothing.
                when (parcelable) {
                    is FeatureVideo -> publisher.onNext(MediaUploadManagerProvider.Action.VideoComplete(parcelable, fileId))
                    is FeatureImage -> publisher.onNext(MediaUploadManagerProvider.Action.ImageComplete(parcelable, fileId))
                    is FeatureRenderVideo -> publisher.onNext(MediaUploadManagerProvider.Action.RenderComplete(parcelable, fileId))
                }
            }

            override fun onUploadError(clientId: String, error: YError, fileId: String) {
                // The YError details are dropped, so subscribers only learn which fileId failed.
                publisher.onNext(MediaUploadManagerProvider.Action.Error(fileId))
            }

            override fun getClientId(): String = listenerClientId
        }
        mediaUploadManager = MediaUploadManager(application, listener)
    }

    override fun render(id: String, video: File?, background: File?, renderVideoParams: RenderVideoParams) {
        // Without both files there is nothing to render: the id gets an Error event instead.
        if (video == null || background == null) {
            publisher.onNext(MediaUploadManagerProvider.Action.Error(id))
            return
        }
        mediaUploadManager.render(RenderVideo(id, video, background, renderVideoParams))
    }

    override fun upload(uploadVideo: UploadVideo) = mediaUploadManager.upload(uploadVideo)

    override fun upload(id: String, file: File, imageSource: ImageSource, folder: String) {

        compositeDisposable.add(Single
                .fromCallable {
                    val options = BitmapFactory.Options()
                    // Decodes only the header, so the dimensions are filled in without allocating
                    // the bitmap. If the file cannot be decoded, the sizes are not positive and
                    // the original file is uploaded unchanged.
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(file.absolutePath, options)
                    options
                }
                .transform(schedulersFactory)
                .flatMap { options ->
                    if (options.outHeight > 0
                            && options.outHeight > 0
                            && (options.outWidth > maxPhotoDimension || options.outHeight > maxPhotoDimension)) {
                        // The resized file arrives asynchronously through the Target callbacks, so
                        // this Single completes only when onBitmapLoaded or onBitmapFailed runs.
                        Single.create<File> { emitter ->
                            // Найти соотношение сторон у изображения
                            val width = options.outWidth
                            val height = options.outHeight
                            // Example: 4000x3000 gives a ratio of 1.333, so the width branch
                            // yields 2000x1500. 3000x4500 gives a ratio of 0.667, so the height
                            // branch yields 1333x2000.
                            val ratio = width.toFloat() / height
                            val measuredWidth: Int
                            val measuredHeight: Int
                            // Вычисляем размеры относительно значения maxPhotoDimension
                            if (width > height) {
                                // Ширина превалирует над высотой
                                measuredWidth = maxPhotoDimension
                                measuredHeight = (measuredWidth / ratio).toInt()
                            } else {
                                // Высота превалирует над шириной
                                measuredHeight = maxPhotoDimension
                                // A square photo also lands here because width > height is false,
                                // so 3000x3000 becomes 2000x2000.
                                measuredWidth = (measuredHeight * ratio).toInt()
                            }

                            val resizeTarget = object : Target {
                                override fun onBitmapLoaded(resultBitmap: Bitmap, from: Picasso.LoadedFrom) {
                                    try {
                                        // The output goes to a new, uniquely named file in the
                                        // given folder, so the source file is left untouched.
                                        val imageId = ImageTools.getUniqPhotoFileName()
                                        val resultedImage = File(
                                                application.getFirstExternalFilesDir(folder),
                                                imageId
                                        )
                                        val out = FileOutputStream(resultedImage)
                                        out.use {
                                            // Re-encodes as JPEG at quality 100. Any failure while
                                            // writing is caught below and becomes an Error event
                                            // for the caller's id.
                                            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                                            out.flush()
                                        }
                                        emitter.onSuccess(resultedImage)
                                    } catch (e: Exception) {
                                        emitter.onError(e)
                                    }
                                }

                                override fun onBitmapFailed(errorDrawable: Drawable?) {
                                    emitter.onError(RuntimeException("could not resize image"))
                                }

                                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                                }
                            }
                            imageLoader.loadImageResized(
                                    resizeTarget,
                                    file,
                                    null,
                                    false,
                                    measuredWidth,
                                    measuredHeight
                            )
                            target = resizeTarget
                        }

                    } else {
                        // Photos within the limit, or with unreadable dimensions, are uploaded
                        // from the original file.
                        Single.just(file)
                    }
                }
                .subscribe(
                        { uploaded ->
                            val image = FeatureImage()
                            // The image id comes from this object's identity hash code, while hash
                            // carries the caller's id. The link points at the local file, either
                            // the resized copy or the original.
                            image.setId(System.identityHashCode(image).toString())
                            image.network = false
                            image.hash = id
                            image.link = uploaded.path

                            mediaUploadManager.upload(image, imageSource)
                        },
                        {
                            // A failure in reading dimensions, resizing or writing reports Error
                            // with the caller's id, and no upload is attempted.
                            publisher.onNext(MediaUploadManagerProvider.Action.Error(id))
                        }
                ))
    }

    override fun getUpdates(): Observable<MediaUploadManagerProvider.Action> =
            publisher.observeOn(schedulersFactory.main)

    override fun removeFromQueue(id: String) =
            mediaUploadManager.removeFromQueue(id)

    override fun unsubscribeFromUploadEvents() {
        // Disposing cancels resize chains still in progress, so neither their upload nor their
        // Error event happens.
        compositeDisposable.dispose()
        mediaUploadManager.unsubscribeFromUploadEvents()
    }
}
