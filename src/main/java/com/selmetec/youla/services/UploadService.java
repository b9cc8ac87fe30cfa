/*
 * Runs image uploads, video uploads and video renders as background jobs started by intents, and
 * republishes each job's progress, success and error as UploadAction events. Static helpers pack
 * the arguments into an intent, and onStartCommand reads them back and starts an Rx job on the
 * work scheduler. Every job pushes events into one shared processor. Bound clients read them
 * through the Binder, whose filtered stream also drives a single progress notification. Jobs are
 * kept in a shared disposable container that is cleared when the service is destroyed.
 */
package com.selmetec.youla.services;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcelable;

import com.selmetec.youla.R;
import com.selmetec.youla.image.ImageUploader;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.interfaces.VideoUploadListener;
import com.selmetec.youla.models.FeatureRenderVideo;
import com.selmetec.youla.models.FeatureVideo;
import com.selmetec.youla.models.ProgressType;
import com.selmetec.youla.models.UploadAction;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.models.video.RenderVideoParams;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.notification.NotificationGrouper;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.features.notification.NotificationProgressType;
import com.selmetec.youla.stories.StoriesRenderer;
import com.selmetec.youla.stories.StoriesRenderer.RenderEvent;
import com.selmetec.youla.stories.videostories.ok.VideoUploader;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.Lazy;
import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;

import java.io.File;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class UploadService extends Service {

    /**
     * One notification id is shared by all jobs, so each progress update replaces the previous
     * one, and a success or error from any job cancels it.
     */
    private static final int ACTION_NOTIFY_ID = 2147483617;

    /**
     * The intent action selects which job onHandleIntent starts. The extra keys below must match
     * between the static starters and that method.
     */
    private static final String KEY_UPLOAD_IMAGE_ACTION = "com.selmetec.youla.UPLOAD_IMAGE";
    private static final String KEY_UPLOAD_VIDEO_ACTION = "com.selmetec.youla.UPLOAD_VIDEO";
    private static final String KEY_RENDER_VIDEO_ACTION = "com.selmetec.youla.RENDER_VIDEO";

    private static final String KEY_FILE_PATH = "file_path";
    private static final String KEY_FILE_ID = "file_id";
    private static final String KEY_CLIENT_ID = "key_client_id";
    private static final String KEY_IMAGE_SOURCE = "key_image_source";
    private static final String KEY_VIDEO_ID = "key_video_id";
    private static final String KEY_VIDEO_URL = "key_video_uploading_url";
    // Render requests store the File under the same key as the plain file path
    private static final String KEY_RENDER_VIDEO_PATH = "file_path";
    private static final String KEY_RENDER_VIDEO_BACKGROUND_PATH = "file_background_path";
    private static final String KEY_RENDER_PARAMS = "render_params";

    /**
     * Can be called from any component that has a Context; the running service receives the
     * request in onStartCommand. The image source is read back there with getSerializableExtra.
     */
    public static void uploadImage(Context context, String clientId, String filePath, String fileId, ImageSource imageSource) {
        Intent intent = getServiceIntent(context, clientId, filePath, fileId)
                .setAction(KEY_UPLOAD_IMAGE_ACTION)
                .putExtra(KEY_IMAGE_SOURCE, imageSource);
        context.startService(intent);
    }

    /**
     * The video id is read back with getLongExtra with a default of 0, so an intent without this
     * extra yields 0.
     */
    public static void uploadVideo(Context context, String clientId, String filePath, String fileId, String uploadUrl, Long videoId) {
        Intent intent = getServiceIntent(context, clientId, filePath, fileId)
                .setAction(KEY_UPLOAD_VIDEO_ACTION)
                .putExtra(KEY_VIDEO_ID, videoId)
                .putExtra(KEY_VIDEO_URL, uploadUrl);
        context.startService(intent);
    }

    /**
     * The base intent first stores a string under file_path. The File put under the same key
     * replaces it, so onHandleIntent reads this path with getSerializableExtra, not
     * getStringExtra.
     */
    public static void renderVideo(Context context, String clientId, String id, File filePath, File backgroundFile, RenderVideoParams params) {
        Intent intent = getServiceIntent(context, clientId, "", id)
                .setAction(KEY_RENDER_VIDEO_ACTION)
                .putExtra(KEY_RENDER_VIDEO_PATH, filePath)
                .putExtra(KEY_RENDER_VIDEO_BACKGROUND_PATH, backgroundFile)
                .putExtra(KEY_RENDER_PARAMS, params);
        context.startService(intent);
    }

    /**
     * Shared base for all three requests: it targets this service explicitly and stores the path,
     * file id and client id that each job tags its events with.
     */
    private static Intent getServiceIntent(Context context, String clientId, String filePath, String fileId) {
        return new Intent(context, UploadService.class)
                .putExtra(KEY_FILE_PATH, filePath)
                .putExtra(KEY_FILE_ID, fileId)
                .putExtra(KEY_CLIENT_ID, clientId);
    }

    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    Lazy<OkHttpClient> okHttpClient;
    @Inject
    ErrorReportHolder errorReportHolder;
    @Inject
    VideoUploader videoUploader;
    @Inject
    StoriesRenderer storiesRenderer;

    /**
     * Holds one child container per started job; onDestroy clears it to stop every job that is
     * still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject
    NotificationManagerHelper notificationManagerHelper;
    private final IBinder binder = new Binder();

    /**
     * BehaviorProcessor replays the most recent action to each new subscriber. toSerialized keeps
     * onNext calls arriving from several worker threads from overlapping.
     */
    FlowableProcessor<UploadAction> publisher = BehaviorProcessor.<UploadAction>create().toSerialized();

    // Progress events are only passed on when they cross a 10% step
    private Flowable<UploadAction> actionFlowable =
            publisher
                    .distinctUntilChanged(action -> {
                        // Example: progress 37 gives key 3 and passes if the previous key
                        // differed, 39 also gives 3 and is dropped, and 41 gives 4 and passes. The
                        // key comes from whichever job sent the last event, so progress from two
                        // jobs that alternate between buckets is not collapsed.
                        if (action instanceof UploadAction.Progress) {
                            return ((UploadAction.Progress) action).getProgress() / 10;
                        } else {
                            // Non-progress actions are keyed by the action itself, so a result
                            // is never taken for a progress bucket or for another result.
                            return action;
                        }
                    })
                    .onBackpressureLatest()
                    .doOnNext(action -> {
                        // Operators are set up per subscription, so this side effect runs once for
                        // each subscriber. With no bound subscriber no notification is shown, and
                        // with two subscribers it is shown twice.
                        if (action instanceof UploadAction.Progress) {
                            int progress = ((UploadAction.Progress) action).getProgress();
                            // Progress is shown against a maximum of 100. ProgressType is mapped
                            // to NotificationProgressType by constant name, so both enums need
                            // matching names, or valueOf throws IllegalArgumentException.
                            Notification notification = notificationManagerHelper
                                    .buildProgressNotification(progress, 100,
                                            NotificationProgressType.valueOf(((UploadAction.Progress) action).getType().name()));
                            notificationManagerHelper.displayNotification(ACTION_NOTIFY_ID, notification);
                        } else if (action instanceof UploadAction.Success || action instanceof UploadAction.Error) {
                            notificationManagerHelper.cancelNotificationById(ACTION_NOTIFY_ID);
                        }
                    });

    /**
     * Bound clients get the filtered stream rather than the raw publisher, so they see the same
     * 10% steps that drive the notification.
     */
    public class Binder extends android.os.Binder {
        public Flowable<UploadAction> getUploads() {
            return actionFlowable;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before the channel call, because notificationManagerHelper is an
        // injected field and stays null until then.
        AndroidInjection.inject(this);
        notificationManagerHelper.addUploadChannel();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on the main thread, and each job moves to the work scheduler on its own, so this
        // returns at once. START_NOT_STICKY tells the system not to recreate the service after it
        // is killed unless start requests are still pending.
        onHandleIntent(intent);
        return START_NOT_STICKY;
    }


    @Override
    public void onDestroy() {
        // clear disposes every job subscription that is still active, ending renders and detaching
        // upload callbacks, while the container stays usable.
        compositeDisposable.clear();
        super.onDestroy();
    }

    private void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            // An action that matches none of the cases is ignored.
            switch (action) {
                case KEY_UPLOAD_IMAGE_ACTION:
                    String filePath = intent.getStringExtra(KEY_FILE_PATH);
                    String fileId = intent.getStringExtra(KEY_FILE_ID);
                    String clientId = intent.getStringExtra(KEY_CLIENT_ID);
                    ImageSource imageSource = (ImageSource) intent.getSerializableExtra(KEY_IMAGE_SOURCE);
                    uploadImage(filePath, fileId, clientId, imageSource);
                    break;
                case KEY_UPLOAD_VIDEO_ACTION:
                    String videoPath = intent.getStringExtra(KEY_FILE_PATH);
                    String videoFileId = intent.getStringExtra(KEY_FILE_ID);
                    String videoClientId = intent.getStringExtra(KEY_CLIENT_ID);
                    String videoUrl = intent.getStringExtra(KEY_VIDEO_URL);
                    Long videoId = intent.getLongExtra(KEY_VIDEO_ID, 0L);
                    uploadVideo(videoPath, videoFileId, videoClientId, videoUrl, videoId);
                    break;
                case KEY_RENDER_VIDEO_ACTION:
                    String videoSplicingId = intent.getStringExtra(KEY_FILE_ID);
                    String splicingClientId = intent.getStringExtra(KEY_CLIENT_ID);
                    // Read as a Serializable File because renderVideo stored a File under the
                    // shared file_path key.
                    File splicingPath = (File) intent.getSerializableExtra(KEY_RENDER_VIDEO_PATH);
                    File splicingBackgroundPath = (File) intent.getSerializableExtra(KEY_RENDER_VIDEO_BACKGROUND_PATH);
                    RenderVideoParams params = intent.getParcelableExtra(KEY_RENDER_PARAMS);
                    renderVideo(videoSplicingId, splicingClientId, splicingPath, splicingBackgroundPath, params);
                    break;
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void uploadImage(String filePath, String fileId, String clientId, ImageSource imageSource) {
        // Per-job container: the listener clears it on success or error to dispose this job's
        // subscription. The outer container also holds it, so onDestroy can stop the job early.
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(
                Completable.create(emitter -> {
                    UploadListener uploadListener = new UploadListener() {

                        @Override
                        public void onUploadStart(String clientId, String filePath) {

                        }

                        @Override
                        public void onUploadProgress(String clientId, int progress, String filePath) {
                            // Image progress uses filePath as the identifier, while the video and
                            // render jobs use fileId.
                            publisher.onNext(new UploadAction.Progress(clientId, filePath, progress, ProgressType.IMAGE));
                        }

                        @Override
                        public void onUploadSuccess(String clientId, Parcelable obj, String filePath) {
                            publisher.onNext(new UploadAction.Success(clientId, filePath, obj));
                            // The event is published before completing, so subscribers see Success
                            // before the job is disposed.
                            emitter.onComplete();
                            disposable.clear();
                        }

                        @Override
                        public void onUploadError(String clientId, YError error, String filePath) {
                            publisher.onNext(new UploadAction.Error(clientId, filePath, error));
                            emitter.onError(error);
                            disposable.clear();
                        }

                        @Override
                        public String getClientId() {
                            return this.getClass().getSimpleName();
                        }
                    };
                    // Passes the Lazy wrapper, so the OkHttpClient is created only when it is
                    // first requested.
                    ImageUploader imageUploader =
                            new ImageUploader(this,
                                    uploadListener,
                                    clientId,
                                    okHttpClient,
                                    imageSource,
                                    errorReportHolder
                            );

                    // Runs on the work scheduler thread because of subscribeOn. The Completable
                    // stays open until a listener callback ends it.
                    imageUploader.upload(filePath, fileId);
                })
                        .subscribeOn(schedulersFactory.getWork())
                        .subscribe(() -> { }, throwable -> { })
        );
        compositeDisposable.add(disposable);
    }

    private void uploadVideo(String filePath, String fileId, String clientId, String uploadUrl, Long videoId) {
        final CompositeDisposable disposable = new CompositeDisposable();
        disposable.add(
                Completable
                        .create(emitter -> {
                            VideoUploadListener listener = new VideoUploadListener() {
                                @Override
                                public void onProgress(int percentage) {
                                    // Video progress is tagged with fileId, and the percentage
                                    // passes through the same 10% filter.
                                    publisher.onNext(new UploadAction.Progress(clientId, fileId, percentage, ProgressType.VIDEO));
                                }

                                @Override
                                public void onComplete() {
                                    // Success carries a FeatureVideo built from the id given when
                                    // the job started, not from the upload response.
                                    publisher.onNext(new UploadAction.Success(clientId, fileId, new FeatureVideo(videoId)));
                                    emitter.onComplete();
                                    disposable.clear();
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Any uploader exception is wrapped as a network error
                                    // message, with the exception kept as the cause.
                                    YError error = new YError(R.string.network_error, null, e);
                                    publisher.onNext(new UploadAction.Error(clientId, fileId, error));
                                    emitter.onError(error);
                                    disposable.clear();
                                }
                            };
                            videoUploader.upload(filePath, uploadUrl, listener);
                        })
                        .subscribeOn(schedulersFactory.getWork())
                        .subscribe(() -> { }, throwable -> { })
        );
        this.compositeDisposable.add(disposable);
    }

    private void renderVideo(String fileId, String clientId, File file, File background, RenderVideoParams renderVideoParams) {
        final CompositeDisposable disposable = new CompositeDisposable();
        // The renderer already returns a stream, so its events are mapped directly and no
        // Completable wrapper is needed, unlike the upload jobs.
        disposable.add(
                storiesRenderer.renderVideo(file, background, renderVideoParams)
                        .subscribeOn(schedulersFactory.getWork())
                        .doOnNext(renderEvent -> {
                            // Complete publishes the output file's absolute path as a
                            // FeatureRenderVideo and clears the container, which disposes this
                            // stream after the final event.
                            if (renderEvent instanceof RenderEvent.Complete) {
                                RenderEvent.Complete complete = (RenderEvent.Complete) renderEvent;
                                publisher.onNext(new UploadAction.Success(clientId, fileId, new FeatureRenderVideo(complete.getFile().getAbsolutePath())));
                                disposable.clear();
                            } else {
                                // Every other event is cast to Progress. An event of another type
                                // throws ClassCastException, which RxJava routes into doOnError
                                // below.
                                RenderEvent.Progress progress = (RenderEvent.Progress) renderEvent;
                                publisher.onNext(new UploadAction.Progress(clientId, fileId, progress.getPercent(), ProgressType.RENDER));
                            }
                        })
                        .doOnError((error) -> {
                            // Render failures reuse the network error message, with the cause
                            // attached.
                            YError renderError = new YError(R.string.network_error, null, error);
                            publisher.onNext(new UploadAction.Error(clientId, fileId, renderError));
                            disposable.clear();
                        })
                        .subscribe(renderEvent -> { }, throwable -> { })
        );

        // Registers the job so that onDestroy can dispose it if it is still rendering.
        this.compositeDisposable.add(disposable);
    }
}
