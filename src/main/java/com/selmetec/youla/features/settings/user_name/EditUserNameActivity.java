/*
 * Lets the user edit their first name, last name and avatar, and sends the result to the account
 * through AuthInteractor. onCreate reads the LocalUser and auth type from the intent and wires the
 * form, the toolbar and the media picker. It also sets up the auth delegate, using Auth or Edit
 * mode depending on the reload flag. A picked photo becomes featureImage, is previewed and is
 * uploaded by MediaUploadManager, whose callbacks into this activity keep that image's progress
 * and error state in step with the progress ring. Saving validates the fields, then waits for the
 * upload manager's completion callback to attach the uploaded image and submit the update; that
 * result either finishes the screen or goes to AuthDelegate.
 */
package com.selmetec.youla.features.settings.user_name;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.ActionUtilsKt;
import com.selmetec.youla.auth.data.analytics.SourceScreenKt;
import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.login.old.OldAuthRouter;
import com.selmetec.youla.auth.model.EditUserResult;
import com.selmetec.youla.auth.model.PhoneAuthMode;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.FloatsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.auth.AuthType;
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent;
import com.selmetec.youla.design.component.circular_progress.ProgressInfo;
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration;
import com.selmetec.youla.design.view.TintToolbar;
import com.selmetec.youla.di.feature.AppStartFeature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.domain.provider.UserServiceProvider;
import com.selmetec.youla.features.media_uploader.MediaUploadManager;
import com.selmetec.youla.features.media_uploader.UploadListener;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.features.user.data.LocalUser;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.media_picker.MediaPickerResponse;
import com.selmetec.youla.media_picker.MediaPickerSingleResponse;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.events.Loading;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.presentation.events.Toast;
import com.selmetec.youla.utils.TypeFormatter;

import dagger.android.HasAndroidInjector;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class EditUserNameActivity extends BaseActivity
        implements AppStartFeature, Toolbar.OnMenuItemClickListener, UploadListener, HasAndroidInjector {
    @Inject
    UserServiceProvider userServiceProvider;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    AuthDelegate authDelegate;
    @Inject
    AuthInteractor authInteractor;
    @Inject
    OldAuthRouter oldAuthRouter;
    @Inject
    ImageLoader imageLoader;
    @Inject
    MediaPicker mediaPicker;
    /**
     * Edited copy of the user, read from the intent in onCreate. The form fields are written into
     * it only after validation passes, and nearly every method assumes it is non-null.
     */
    private LocalUser localUser;
    private AuthType authType;
    /**
     * Avatar picked in this session. It is null until a photo arrives and replaced on each new
     * pick, and it is shared by the upload callbacks, the retry in makeUserAvatar and
     * saveUserAfterUpload.
     */
    private FeatureImage featureImage;
    private MediaUploadManager mediaUploadManager;
    TintToolbar toolbar;
    EditText nameEditText;
    EditText surnameEditText;
    ImageView avatarImageView;
    CircularProgressComponent circularProgressComponent;
    @Inject
    EditUserNameAnalytics analytics;

    /**
     * Checks the name before the surname and stops at the first failing field, which gets the
     * error and the focus. Earlier errors are cleared first, so a corrected field does not keep an
     * old message. Text made only of spaces counts as empty: for example "   " trims to "" and is
     * rejected.
     */
    private boolean validateInput() {
        nameEditText.setError(null);
        surnameEditText.setError(null);
        Editable username = nameEditText.getText();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(username.toString().trim())) {
            nameEditText.setError(getString(R.string.field_cannot_be_empty));
            nameEditText.requestFocus();

            return false;
        } else if (TypeFormatter.isNullText(username.toString().trim())) {
            nameEditText.setError(getString(R.string.field_cannot_be_null));
            nameEditText.requestFocus();

            return false;
        }

        Editable surname = surnameEditText.getText();
        if (TextUtils.isEmpty(surname) || TextUtils.isEmpty(surname.toString().trim())) {
            surnameEditText.setError(getString(R.string.field_cannot_be_empty));
            surnameEditText.requestFocus();

            return false;
        } else if (TypeFormatter.isNullText(surname.toString().trim())) {
            surnameEditText.setError(getString(R.string.field_cannot_be_null));
            surnameEditText.requestFocus();

            return false;
        }

        // Reached only when both fields pass; the untrimmed text is stored, so spaces around a
        // valid name are kept.
        localUser.first_name = nameEditText.getText().toString();
        localUser.last_name = surnameEditText.getText().toString();
        return true;
    }

    /**
     * The update runs on the work scheduler and reports on the main thread. Loading is shown at
     * subscription and hidden by onUpdateError on failure, while the two-argument subscriber still
     * receives that error and displays it.
     */
    private void updateUser() {
        addDisposable("update_user", authInteractor.updateUser(UserMappersKt.toUserEntity(localUser))
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(this::showLoadingOnSubscribe)
                .doOnError(this::onUpdateError)
                .subscribe(this::handleUpdateResult));
    }

    /**
     * Events of any other type are ignored.
     */
    private void handleServiceEvent(ServiceEvent event) {
        if (event instanceof Toast) {
            showToast(((Toast) event).getMessage());
        } else if (event instanceof com.selmetec.youla.presentation.events.Error) {
            displayLoadingError(((com.selmetec.youla.presentation.events.Error) event).getThrowable());
        } else if (event instanceof Loading) {
            showFullScreenLoading(((Loading) event).isLoading());
        }
    }

    private void onUpdateError(Throwable throwable) throws Exception {
        hideFullScreenLoading();
    }

    /**
     * The two-argument subscriber gets either a result or a throwable. Only a successful user edit
     * closes the screen. The two auth outcomes go to authDelegate, the error one together with the
     * interactor's current mode.
     */
    private void handleUpdateResult(EditUserResult result, Throwable throwable) throws Exception {
        if (throwable != null) {
            Timber.e(throwable);
            displayLoadingError(throwable);
        } else if (result instanceof EditUserResult.SuccessAuth) {
            authDelegate.successAuth(((EditUserResult.SuccessAuth) result).getUser(), authType);
        } else if (result instanceof EditUserResult.ErrorAuth) {
            authDelegate.errorAuth(((EditUserResult.ErrorAuth) result).getThrowable(), authInteractor.getCurrentState().getMode());
        } else if (result instanceof EditUserResult.SuccessEditUser) {
            hideFullScreenLoading();
            finish();
        } else if (result instanceof EditUserResult.ErrorEditUser) {
            displayLoadingError(((EditUserResult.ErrorEditUser) result).getThrowable());
        }
    }

    private void showLoadingOnSubscribe(Disposable disposable) throws Exception {
        showFullScreenLoading();
    }

    /**
     * The overlay and the floating button both lead to the same avatar action.
     */
    private void onAvatarOverlayClick(View view) {
        makeUserAvatar();
    }

    private void onAvatarFabClick(View view) {
        makeUserAvatar();
    }
    /**
     * Requires onCreate to have set localUser from the intent.
     */
    @Override
    public String getClientId() {
        return localUser.id;
    }

    @NotNull
    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        return Collections.singletonList(FeatureComponent.AppStartComponent.class);
    }

    /**
     * A missing extra means false, which makes onCreate start the interactor in Edit mode rather
     * than Auth mode.
     */
    public boolean isReloadMode() {
        return getIntent().getBooleanExtra("y_extra_key_reload_mode", false);
    }

    public void makeUserAvatar() {
        // A previously failed avatar upload is retried instead of picking a new image
        if (featureImage != null && featureImage.isError()) {
            mediaUploadManager.upload(featureImage, ImageSource.USER);
        } else {
            // Otherwise the picker is opened for images; its answer comes back through the
            // responseObservable subscription set up in onCreate.
            mediaPicker.requestPicker(new ImagePickerConfiguration(
                    ImagePickerConfiguration.ContentType.Images,
                    1,
                    Collections.emptyList()
            ));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_name);

        toolbar = findViewById(R.id.toolbar);
        nameEditText = findViewById(R.id.name_editText);
        surnameEditText = findViewById(R.id.surname_editText);
        avatarImageView = findViewById(R.id.avatar_imageView);
        circularProgressComponent = findViewById(R.id.circular_progress_c);

        findViewById(R.id.avatar_overlay).setOnClickListener(this::onAvatarOverlayClick);
        findViewById(R.id.userAvatarFab).setOnClickListener(this::onAvatarFabClick);

        // The app bar takes top padding for the status bar and any display cutout.
        WindowInsetsKt.applyInsets(
                findViewById(R.id.profile_settings_app_bar),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );

        // The root takes bottom padding that also covers the keyboard, so the form stays above the
        // soft keyboard when it opens.
        WindowInsetsKt.applyInsets(
                findViewById(R.id.root),
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );

        // This activity is both the context and the UploadListener, so upload events come back to
        // the onUpload callbacks below.
        mediaUploadManager = new MediaUploadManager(this, schedulersFactory, this);

        // The intent must carry a LocalUser here; without one, the field accesses just below fail.
        localUser = getIntent().getParcelableExtra("local_user_key");

        final boolean reloadMode = isReloadMode();
        authType = (AuthType) getIntent().getSerializableExtra("y_extra_key_authType");

        // Read with the saved state, which onSaveInstanceState fills through saveAction, so the
        // action survives recreation.
        final Action action = ActionUtilsKt.getAction(this, savedInstanceState);

        avatarImageView.setContentDescription(getString(R.string.add_photo));

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.inflateMenu(R.menu.menu_done);
        toolbar.setNavigationContentDescription(R.string.go_back);
        toolbar.tint();
        toolbar.setOnMenuItemClickListener(this);

        // An empty or null name leaves the field blank instead of setting it.
        if (!TextUtils.isEmpty(localUser.first_name)) {
            nameEditText.setText(localUser.first_name);
        }

        if (!TextUtils.isEmpty(localUser.last_name)) {
            surnameEditText.setText(localUser.last_name);
        }

        // doWithSize calls loadAvatar with the view's width and height, so the image is resized to
        // fit.
        ViewKt.doWithSize(avatarImageView, this::loadAvatar);

        initMediaPicker(mediaPicker, "avatars");

        // Picker results are handled on the main scheduler because they update views and
        // featureImage.
        addDisposable(mediaPicker.responseObservable()
                .observeOn(schedulersFactory.getMain())
                .doOnNext(this::handlePickerResponse)
                .doOnError(this::handlePickerError)
                .subscribe());

        // The opening is reported only on first creation, not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            analytics.openEditUserName();
        }

        authDelegate.init(action, SourceScreenKt.toLabel(null), SourceScreenKt.toAuthAction(null), null);

        // Reload mode selects PhoneAuthMode.Auth, otherwise Edit; handleUpdateResult reads this
        // mode back from the current state on an auth error.
        authInteractor.init(reloadMode ? PhoneAuthMode.Auth : PhoneAuthMode.Edit);

        // The router is attached before it is subscribed to route events, and it is detached again
        // in onDestroy.
        oldAuthRouter.attachActivity(this);

        addDisposable(authDelegate.getServiceEvents()
                .subscribe(this::handleServiceEvent));

        addDisposable(authDelegate.getRouteEvents()
                .subscribe(oldAuthRouter));
    }

    @Override
    protected void onDestroy() {
        // The auth delegate and router are released before super.onDestroy, and upload events are
        // dropped last.
        authDelegate.release();
        oldAuthRouter.attachActivity(null);

        super.onDestroy();
        mediaUploadManager.unsubscribeFromUploadEvents();
    }

    /**
     * Unlike the gallery path, the camera path checks that the file exists and shows a toast if it
     * is missing. A new local featureImage replaces any previous one, is previewed and starts
     * uploading at once.
     */
    public void onGetPhotoFromCamera(File file) {
        if (file.exists()) {
            ImageTools.normaliseRotation(file);
            featureImage = new FeatureImage();
            featureImage.network = false;
            featureImage.link = file.toString();
            ViewKt.doWithSize(avatarImageView, this::loadCapturedImage);
            mediaUploadManager.upload(featureImage, ImageSource.USER);
        } else {
            showToast(R.string.no_access_to_images);
        }
    }

    /**
     * Same as the camera path, but without the existence check.
     */
    public void onGetPhotoFromGalery(File file) {
        ImageTools.normaliseRotation(file);
        featureImage = new FeatureImage();
        featureImage.network = false;
        featureImage.link = file.toString();
        ViewKt.doWithSize(avatarImageView, this::loadGalleryImage);
        mediaUploadManager.upload(featureImage, ImageSource.USER);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_done) {
            saveUser(null);
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        ActionUtilsKt.saveAction(this, outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Marking the image as failed makes the next avatar tap retry this upload in makeUserAvatar
     * instead of opening the picker.
     */
    @Override
    public void onUploadError(String clientId, Throwable throwable, String uploadId) {
        featureImage.setUploading(false);
        featureImage.setError(true);
        circularProgressComponent.setProgressInfo(ProgressInfo.Companion.error());
    }

    /**
     * The reported progress goes unchanged to both the image and the ring.
     */
    @Override
    public void onUploadProgress(String clientId, int progress, String uploadId) {
        featureImage.setUploading(true);
        featureImage.setProgress(progress);
        circularProgressComponent.setProgressInfo(ProgressInfo.Companion.progress(progress));
    }

    /**
     * Resets progress and clears any earlier error flag, so a retried upload starts from zero.
     */
    @Override
    public void onUploadStart(String clientId, String uploadId) {
        featureImage.setUploading(true);
        featureImage.setProgress(0);
        featureImage.setError(false);
        circularProgressComponent.setProgressInfo(ProgressInfo.Companion.progress(0));
    }

    /**
     * Results that are not a FeatureImage are ignored, leaving the ring and the image unchanged.
     * Otherwise the result is merged into featureImage, which saveUserAfterUpload later checks for
     * an id.
     */
    @Override
    public void onUploadSuccess(String clientId, Parcelable result, String uploadId) {
        if (!(result instanceof FeatureImage)) {
            return;
        }

        featureImage.setUploading(false);
        featureImage.setProgress(100);
        featureImage.merge((FeatureImage) result);
        circularProgressComponent.setProgressInfo(ProgressInfo.Companion.success());
    }

    /**
     * Click handler whose view argument is not used. After validation the loading screen stays up,
     * and the update is left to the completion listener set on the upload manager instead of
     * calling updateUser directly.
     */
    public void saveUser(View view) {
        analytics.clickSaveButton();

        if (validateInput()) {
            showFullScreenLoading();

            mediaUploadManager.setUploadCompleteListener(this::saveUserAfterUpload);
        }
    }

    /**
     * The image is attached only when featureImage carries an id; otherwise localUser keeps
     * whatever image it already had.
     */
    private void saveUserAfterUpload() {
        if (featureImage != null && featureImage.id != null) {
            localUser.image = featureImage;
        }

        updateUser();
    }

    private void onNavigationClick(View view) {
        finish();
    }

    /**
     * With no stored image, an empty string is passed instead of null. The request sets
     * avatar_thumb as the placeholder and draws a circle with a 0.5 dp border in ui_stroke.
     */
    private Unit loadAvatar(Integer width, Integer height) {
        String link = localUser.image != null && !TextUtils.isEmpty(localUser.image.link)
                ? localUser.image.link : "";

        imageLoader.load(link,
                new ImageLoader.LoadTarget.ImageView(avatarImageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .circleCrop(FloatsKt.getDpToPx(0.5F), getColor(R.color.ui_stroke))
                        .placeholder(R.drawable.avatar_thumb)
        );

        return Unit.INSTANCE;
    }

    /**
     * Only single responses are handled, with camera and storage sources sent to their own
     * handlers; other response types or sources do nothing.
     */
    private void handlePickerResponse(MediaPickerResponse mediaPickerResponse) throws Exception {
        if (mediaPickerResponse instanceof MediaPickerSingleResponse) {
            MediaPickerSingleResponse singleResponse = (MediaPickerSingleResponse) mediaPickerResponse;
            switch (singleResponse.getMediaSource()) {
                case CAMERA:
                    onGetPhotoFromCamera(singleResponse.getFile());
                    break;
                case STORAGE:
                    onGetPhotoFromGalery(singleResponse.getFile());
                    break;
            }
        }
    }

    /**
     * Picker errors are logged and reported with a toast.
     */
    private void handlePickerError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        showToast(R.string.edit_photo_error);
    }

    /**
     * Loads the local file at featureImage.link, read when the size callback runs. It is resized
     * to the view and cropped to a circle, without the border used for the stored avatar.
     */
    private Unit loadCapturedImage(Integer width, Integer height) {
        imageLoader.load(new File(featureImage.link),
                new ImageLoader.LoadTarget.ImageView(avatarImageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel(true)
                        .circleCrop()
                        .contentPolicy(new ImageLoaderRequest.ContentPolicy(false, true, true))
        );

        return Unit.INSTANCE;
    }

    /**
     * Builds the same request as loadCapturedImage, for the gallery file.
     */
    private Unit loadGalleryImage(Integer width, Integer height) {
        imageLoader.load(new File(featureImage.link),
                new ImageLoader.LoadTarget.ImageView(avatarImageView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel(true)
                        .circleCrop()
                        .contentPolicy(new ImageLoaderRequest.ContentPolicy(false, true, true))
        );

        return Unit.INSTANCE;
    }
}
