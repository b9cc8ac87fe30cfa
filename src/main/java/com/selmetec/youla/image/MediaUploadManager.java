/*
 * Queues image uploads, video uploads and video renders and hands them to UploadService one at a
 * time, forwarding the service's results to an UploadListener. Each entry point binds to the
 * service and enqueues its items. Dispatch starts only if nothing was already in progress. After
 * that, the next item is sent only when a success or error action for this listener's clientId
 * arrives on the service's Flowable, so the queue drains one item at a time. When the queue is
 * empty, isUploading is cleared and the UploadCompleteListener is notified.
 * unsubscribeFromUploadEvents unbinds and drops the subscription.
 */
package com.selmetec.youla.image;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selmetec.youla.interfaces.UploadCompleteListener;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureRenderVideo;
import com.selmetec.youla.models.FeatureVideo;
import com.selmetec.youla.models.UploadAction;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.models.image.RenderVideo;
import com.selmetec.youla.models.image.UploadImage;
import com.selmetec.youla.models.image.UploadMedia;
import com.selmetec.youla.models.image.UploadVideo;
import com.selmetec.youla.services.UploadService;
import com.selmetec.youla.utils.rx.CompositeDisposablesMap;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

public class MediaUploadManager {
	private UploadListener uploadListener;
	private Context context;
	/**
	 * FIFO queue; uploadNext polls its head only after the previous item reports success or error.
	 */
	private Queue<UploadMedia> uploadQueue = new LinkedList<>();
	/**
	 * True from the first enqueue until uploadNext finds the queue empty; it decides whether a new
	 * entry point starts dispatch.
	 */
	private boolean isUploading;
	private UploadCompleteListener uploadCompleteListener;
	private AtomicBoolean isBound = new AtomicBoolean(false);
	/**
	 * Holds the action subscription under the key "upload_manager_upload"; clear empties it.
	 */
	private CompositeDisposablesMap map = new CompositeDisposablesMap();
	private Flowable<UploadAction> actionFlowable;
	/**
	 * When the service connects, the manager takes the binder's upload Flowable and subscribes to
	 * it. When it disconnects, subscriptions are cleared and the Flowable is dropped.
	 */
	private ServiceConnection serviceConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			actionFlowable = ((UploadService.Binder) service).getUploads();
			listenUploadEvents();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			clear();
			actionFlowable = null;
		}
	};

	public MediaUploadManager(Context context, UploadListener listener) {
		this.context = context;
		this.uploadListener = listener;
	}

	public void setUploadCompleteListener(UploadCompleteListener uploadCompleteListener) {
		// Attaching a listener while idle fires onComplete at once, so a listener set after all
		// uploads finished still hears about completion.
		this.uploadCompleteListener = uploadCompleteListener;
		if (this.uploadCompleteListener != null && !isUploading) {
			onComplete();
		}
	}

	/**
	 * Every entry point binds, marks uploading, enqueues, then dispatches the head of the queue
	 * unless an upload is already running.
	 */
	public void upload(List<FeatureImage> images, ImageSource imageSource) {
		// wasUploading is read before the flag is set, so only a call made while idle starts
		// dispatch. Calls made during a running upload only enqueue.
		subscribeToUploadEvents();
		boolean wasUploading = isUploading;
		isUploading = true;
		List<UploadMedia> uploadMediaList = new ArrayList<>(images.size());
		for (FeatureImage image : images) {
			uploadMediaList.add(buildImage(image, imageSource));
		}
		addToQueue(uploadMediaList);
		if (!wasUploading) uploadNext();
	}

	public void upload(FeatureImage image, ImageSource imageSource) {
		subscribeToUploadEvents();
		boolean wasUploading = isUploading;
		isUploading = true;
		UploadImage uploadImage = buildImage(image, imageSource);
		addToQueue(uploadImage);
		if (!wasUploading) uploadNext();
	}

	public void upload(UploadVideo uploadVideo) {
		subscribeToUploadEvents();
		boolean wasUploading = isUploading;
		isUploading = true;
		addToQueue(uploadVideo);
		if (!wasUploading) uploadNext();
	}

	public void render(RenderVideo renderVideo) {
		subscribeToUploadEvents();
		boolean wasUploading = isUploading;
		isUploading = true;
		addToQueue(renderVideo);
		if (!wasUploading) uploadNext();
	}

	/**
	 * Removes only the first queued UploadImage with a matching hash. Items already handed to the
	 * service have left the queue, and videos or renders never match.
	 */
	public void removeFromQueue(String imageHash) {
		Iterator<UploadMedia> iterator = uploadQueue.iterator();
		while (iterator.hasNext()) {
			Object uploadMedia = iterator.next();
			if (uploadMedia instanceof UploadImage && TextUtils.equals(((UploadImage) uploadMedia).getFeatureImage().getHash(), imageHash)) {
				iterator.remove();
				break;
			}
		}

	}

	private void subscribeToUploadEvents() {
		Intent intent = new Intent(context, UploadService.class);
		// With flags 0 the binding does not create the service. The connection arrives once the
		// service is running.
		context.bindService(intent, serviceConnection, 0);
		isBound.set(true);
	}

	private void listenUploadEvents() {
		// Does nothing when no Flowable has arrived yet and no subscription exists. Otherwise it
		// stores a subscription under the fixed key.
		if (actionFlowable == null && !map.containsKey("upload_manager_upload")) {
		} else {
			// Actions are observed on the Android main thread and filtered to this listener's
			// clientId, so listener callbacks and queue advances driven by actions run there.
			map.put("upload_manager_upload", actionFlowable.observeOn(AndroidSchedulers.mainThread())
					.filter(uploadAction -> uploadListener.getClientId().equals(uploadAction.getClientId()))
					.subscribe(uploadAction -> {
						String fileId = uploadAction.getFileId();
						String clientId = uploadAction.getClientId();
						switch (uploadAction.getAction()) {
							case "com.selmetec.youla.UPLOAD_PROGRESS": {
								UploadAction.Progress progress = (UploadAction.Progress) uploadAction;
								int value = progress.getProgress();
								// A progress value of 0 is reported as a start rather than as
								// progress.
								if (value == 0) {
									uploadListener.onUploadStart(clientId, fileId);
								} else {
									uploadListener.onUploadProgress(clientId, value, fileId);
								}
								break;
							}
							case "com.selmetec.youla.UPLOAD_SUCCESS": {
								UploadAction.Success success = (UploadAction.Success) uploadAction;
								Parcelable obj = success.getObj();
								// A success carrying any other Parcelable type is logged, and the
								// queue still advances. Errors also advance it, so a failed item
								// is not retried.
								if (obj instanceof FeatureImage
									|| obj instanceof FeatureVideo
									|| obj instanceof FeatureRenderVideo) {
									uploadListener.onUploadSuccess(clientId, obj, fileId);
									uploadNext();
								} else {
									Timber.e(new IllegalArgumentException("did not get FeatureImage, " +
											"got " + success.getObj().getClass().getSimpleName() + ""));
									uploadNext();
								}
								break;
							}
							case "com.selmetec.youla.UPLOAD_ERROR": {
								UploadAction.Error error = (UploadAction.Error) uploadAction;
								uploadListener.onUploadError(clientId, error.getError(), fileId);
								uploadNext();
								break;
							}
						}
					}, throwable -> {
						// Under RxJava rules, an error in the stream ends this subscription after
						// it is logged.
						Timber.e(new UploadServiceActionException(throwable));
					}));
		}
	}

	public void unsubscribeFromUploadEvents() {
		// Unbinds only if a bind has happened. The subscription is cleared either way.
		if (isBound.get()) {
			context.unbindService(serviceConnection);
		}
		clear();
	}

	private void clear() {
		map.clearAll();
	}

	private void addToQueue(List<UploadMedia> uploadMediaList) {
		uploadQueue.addAll(uploadMediaList);
	}

	private void addToQueue(UploadMedia uploadMedia) {
		uploadQueue.add(uploadMedia);
	}

	private void uploadNext() {
		// An empty queue ends the run: onComplete clears isUploading and notifies the listener.
		if (!hasNext()) {
			onComplete();
			return;
		}
		UploadMedia uploadMedia = getNext();
		// The type checks are independent instanceof tests; each item matches at most one of the
		// three service starters.
		if (uploadMedia instanceof UploadImage) {
			uploadImage((UploadImage) uploadMedia);
		}
		if (uploadMedia instanceof UploadVideo) {
			uploadVideo((UploadVideo) uploadMedia);
		}
		if (uploadMedia instanceof RenderVideo) {
			renderVideo((RenderVideo) uploadMedia);
		}
	}

	private boolean hasNext() {
		return uploadQueue.peek() != null;
	}

	private UploadMedia getNext() {
		return uploadQueue.poll();
	}

	private void onComplete() {
		isUploading = false;
		if (uploadCompleteListener != null)
			uploadCompleteListener.onUploadComplete();
	}

	private void uploadImage(UploadImage uploadMedia) {
		UploadService.uploadImage(
				context,
				uploadListener.getClientId(),
				uploadMedia.getFeatureImage().link,
				uploadMedia.getFeatureImage().getHash(),
				uploadMedia.getImageSource()
		);
		// Binds again after starting the service, so the connection, which needs a running
		// service, can now arrive.
		subscribeToUploadEvents();
	}

	private void uploadVideo(UploadVideo uploadMedia) {
		UploadService.uploadVideo(
				context,
				uploadListener.getClientId(),
				uploadMedia.getFile().getPath(),
				uploadMedia.getId(),
				uploadMedia.getUploadUrl(),
				uploadMedia.getVideoId()
		);
		subscribeToUploadEvents();
	}

	private void renderVideo(RenderVideo renderVideo) {
		UploadService.renderVideo(
				context,
				uploadListener.getClientId(),
				renderVideo.getId(),
				renderVideo.getVideo(),
				renderVideo.getBackground(),
				renderVideo.getRenderVideoParams()
		);
		subscribeToUploadEvents();
	}

	private UploadImage buildImage(FeatureImage image, ImageSource imageSource) {
		return new UploadImage(image, imageSource);
	}

}
