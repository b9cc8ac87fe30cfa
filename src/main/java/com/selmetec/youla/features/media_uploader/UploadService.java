/*
 * Runs image uploads on the work scheduler and publishes their events to bound clients. An
 * UPLOAD_IMAGE start intent carries a file path, a file id, a client id and an image source. Each
 * start builds an ImageUploader whose ImageUploadListener pushes success and error into the action
 * processor and progress into the progress processor. Progress is thinned to changes of its tens
 * digit and forwarded into the action processor. Each event read from the binder's stream also
 * updates or cancels a progress notification, and onDestroy disposes every upload along with the
 * progress forwarding.
 */
package com.selmetec.youla.features.media_uploader;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.qualifier.ImageUploadRequestManager;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.features.media_uploader.image.ImageUploader;
import com.selmetec.youla.features.network.YAccountManager;
import com.selmetec.youla.features.notification.NotificationGrouper;
import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.features.notification.NotificationProgressType;
import com.selmetec.youla.filters.api.data.RxFilterManager;
import com.selmetec.youla.network.ApiUrlProvider;
import com.selmetec.youla.network.RequestManager;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.android.AndroidInjection;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

import javax.inject.Inject;
import javax.inject.Provider;

public class UploadService extends Service {

    /**
     * These values are what MediaUploadManager compares against UploadAction.getAction() to tell
     * success, error and progress apart.
     */
    public static final String ACTION_UPLOAD_SUCCESS = "com.selmetec.youla.UPLOAD_SUCCESS";
    public static final String ACTION_UPLOAD_ERROR = "com.selmetec.youla.UPLOAD_ERROR";
    public static final String ACTION_UPLOAD_PROGRESS = "com.selmetec.youla.UPLOAD_PROGRESS";

    @Inject
    ErrorReportHolder errorReportHolder;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    YAccountManager accountManager;
    @Inject
    RxFilterManager filterManager;
    @Inject
    ApiUrlProvider apiUrlProvider;
    @Inject
    @ImageUploadRequestManager
    RequestManager requestManager;
    @Inject
    Provider<PermissionsManager> permissionsManager;
    @Inject
    Provider<NotificationGrouper> notificationGrouper;

    private NotificationManagerHelper notificationHelper;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A behavior processor, so a client that subscribes late still receives the latest event.
     * toSerialized lets upload threads and the progress forwarding call onNext at the same time.
     */
    private final FlowableProcessor<UploadAction> actionProcessor = BehaviorProcessor.<UploadAction>create().toSerialized();
    /**
     * A publish processor, so raw progress is not replayed; clients only see it after onCreate
     * thins it and forwards it into the action processor.
     */
    private final FlowableProcessor<UploadAction.Progress> progressProcessor = PublishProcessor.<UploadAction.Progress>create().toSerialized();
    /**
     * onBackpressureLatest keeps only the newest event for a slow subscriber. doOnNext runs once
     * per subscriber and only while some client is subscribed, so notifications update only during
     * that time.
     */
    private final Flowable<UploadAction> actions = actionProcessor.onBackpressureLatest()
            .doOnNext(this::handleAction);
    private final IBinder binder = new Binder();

    // Used by ImageUploadListener to publish upload events
    static FlowableProcessor<UploadAction.Progress> getProgressProcessor(UploadService service) {
        return service.progressProcessor;
    }

    static FlowableProcessor<UploadAction> getActionProcessor(UploadService service) {
        return service.actionProcessor;
    }

    /**
     * The extra keys here must match the ones handleIntent reads back.
     */
    private static Intent createUploadIntent(Context context, String clientId, String fileName, String fileHash) {
        return new Intent(context, UploadService.class)
                .putExtra("file_path", fileName)
                .putExtra("file_id", fileHash)
                .putExtra("key_client_id", clientId);
    }

    private void handleAction(UploadAction uploadAction) throws Exception {
        if (uploadAction instanceof UploadAction.Progress) {
            UploadAction.Progress progress = (UploadAction.Progress) uploadAction;
            int val = progress.getProgress();
            NotificationProgressType type = progress.getType();
            // The maximum is 100, so the progress value is shown as a percentage.
            Notification notification = notificationHelper.buildProgressNotification(val, 100, type);
            // Each progress event uses the same id, so every update replaces the previous
            // notification instead of adding another one.
            notificationHelper.displayNotification(2147483617, notification);
        } else if (uploadAction instanceof UploadAction.Success
                || uploadAction instanceof UploadAction.Error) {
            // Success and error both remove the progress notification under that same id.
            notificationHelper.cancelNotificationById(2147483617);
        }
    }

    private void runImageUpload(CompositeDisposable disposables,
                                String clientId,
                                ImageSource imageSource,
                                String fileName,
                                String fileHash,
                                CompletableEmitter completableEmitter) throws Exception {
        // A new uploader is built for each upload, and its listener receives that upload's own
        // disposables so it can clear them when the upload finishes.
        ImageUploader imageUploader = new ImageUploader(
                this,
                new ImageUploadListener(this, completableEmitter, disposables),
                clientId,
                requestManager,
                apiUrlProvider,
                accountManager,
                filterManager,
                imageSource,
                errorReportHolder);
        imageUploader.upload(fileName, fileHash);
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();

        if (action == null) {
            return;
        }

        switch (action) {
            // This is the only action handled here; an intent with any other action, no action, or
            // a null value is ignored.
            case "com.selmetec.youla.UPLOAD_IMAGE":
                startUpload(intent.getStringExtra("file_path"),
                            intent.getStringExtra("file_id"),
                            intent.getStringExtra("key_client_id"),
                            (ImageSource) intent.getSerializableExtra("key_image_source"));
                break;
        }
    }

    private void startUpload(String fileName, String fileHash, String clientId, ImageSource imageSource) {
        // Each upload gets its own CompositeDisposable, which is added to the service-wide one.
        // onDestroy can then stop all uploads, while ImageUploadListener clears only its own.
        CompositeDisposable uploadDisposables = new CompositeDisposable();
        // runImageUpload runs on the work scheduler once subscribed, and anything it throws is
        // routed to the emitter. The empty handlers mean results reach clients only through the
        // processors.
        uploadDisposables.add(Completable.create(completableEmitter ->
                runImageUpload(uploadDisposables, clientId, imageSource, fileName, fileHash, completableEmitter))
                .subscribeOn(schedulersFactory.getWork())
                .subscribe(() -> { }, throwable -> { }));
        disposables.add(uploadDisposables);
    }

    /**
     * Запустить загрузку изображения
     * @param context - androidContext
     * @param clientId - идентификатор клиента, который получит события этой загрузки
     * @param fileName - путь к файлу для загрузки
     * @param fileHash - идентификатор файла
     * @param imageSource - см.{@link ImageSource}
     */
    public static void uploadImage(Context context, String clientId, String fileName, String fileHash, ImageSource imageSource) {
        // startService creates the service if needed and delivers the intent to onStartCommand,
        // which runs the upload.
        context.startService(
                createUploadIntent(context, clientId, fileName, fileHash)
                        .setAction("com.selmetec.youla.UPLOAD_IMAGE")
                        .putExtra("key_image_source", imageSource)
        );
    }

    @NonNull
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, because the notification helper and the progress forwarding
        // below use injected fields.
        AndroidInjection.inject(this);
        notificationHelper = new NotificationManagerHelper(this, permissionsManager, notificationGrouper);
        notificationHelper.addUploadChannel();
        disposables.add(progressProcessor
                .subscribeOn(schedulersFactory.getWork())
                .distinctUntilChanged(uploadAction -> uploadAction.getProgress() / 10)
                .subscribe(actionProcessor::onNext));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        handleIntent(intent);
        // With START_NOT_STICKY, a killed service is not restarted by the system until a new start
        // intent arrives.
        return Service.START_NOT_STICKY;
    }

    /**
     * Bound clients get the same actions stream on every call, and reading it is what drives the
     * notification updates in handleAction.
     */
    public class Binder extends android.os.Binder {
        public Flowable<UploadAction> getUploads(){
            return actions;
        }
    }
}
