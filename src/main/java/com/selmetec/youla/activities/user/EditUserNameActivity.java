/*
 * Lets the user edit first name, last name and avatar, then saves them through AuthInteractor.
 * onCreate reads the LocalUser from the intent, fills the fields and subscribes to ImagePicker
 * responses and to AuthDelegate service and route events. A picked photo is shown at once and
 * handed to MediaUploadManager, whose callbacks here track upload state on userAvatar and the
 * progress views. Saving validates both fields and copies them into localUser. When the
 * upload-complete listener fires, it adopts an uploaded avatar and sends the update, which either
 * finishes the screen or hands the result to AuthDelegate.
 */
package com.selmetec.youla.activities.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Pair;

import com.selmetec.youla.R;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.auth.model.PhoneAuthMode;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.activities.gallery.IImagePicker;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.selmetec.youla.analitycs.AuthAnalyticsImplKt;
import com.selmetec.youla.analitycs.EditUserNameAnalytics;
import com.selmetec.youla.analitycs.SettingsAnalytics;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.auth.data.interactor.AuthInteractor;
import com.selmetec.youla.auth.delegate.AuthDelegate;
import com.selmetec.youla.auth.model.EditUserResult;
import com.selmetec.youla.auth.login.old.OldAuthRouter;
import com.selmetec.youla.di.feature.AppStartFeature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.image.ImagePickerActivity;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.image.MediaUploadManager;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.presentation.events.ServiceEvent;
import com.selmetec.youla.models.auth.AuthType;
import com.selmetec.youla.models.events.Loading;
import com.selmetec.youla.models.events.Toast;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.util.BaseActionKt;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.bottomsheet.PhotoActionBottomSheet;
import com.selmetec.youla.views.picasso_transforms.CircleTransform;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.gson.Gson;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dagger.android.HasAndroidInjector;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public final class EditUserNameActivity extends BaseActivity implements
		AppStartFeature,
		Toolbar.OnMenuItemClickListener,
		ImagePickerActivity,
		UploadListener,
		HasAndroidInjector {
	
	@Inject
	UserService userService;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	AuthDelegate authDelegate;
	@Inject
	AuthInteractor authInteractor;
	@Inject
	EditUserNameAnalytics editUserNameAnalytics;
	@Inject
	SettingsAnalytics settingsAnalytics;
	@Inject
	OldAuthRouter authRouter;

	TintToolbar toolbar;
	EditText nameEditText;
	EditText surnameEditText;
	NetworkImageView avatarImageView;
	View progressWrapper;
	CircularProgressView circularProgressView;
	View successView;
	View errorView;

	/**
	 * Read from the intent in onCreate and changed in place: check() writes both names into it,
	 * and the save path may replace its image before it is sent.
	 */
	private LocalUser localUser;

	/**
	 * Null until a photo is picked; it then holds the local file link plus upload state, and gains
	 * server data on upload success.
	 */
	private FeatureImage userAvatar;
	private MediaUploadManager mediaUploadManager;
	/**
	 * Created on the first avatar tap that is not a retry and reused afterwards, so its click
	 * subscription is added only once.
	 */
	private PhotoActionBottomSheet bottomSheetDialog;
	private ImagePicker imagePicker;
	private AuthType authType;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_user_name);

		//views
		toolbar = findViewById(R.id.toolbar);
		nameEditText = findViewById(R.id.name_edit_text);
		surnameEditText = findViewById(R.id.surname_edit_text);
		avatarImageView = findViewById(R.id.user_avatar);
		progressWrapper = findViewById(R.id.progress_wrapper);
		circularProgressView = findViewById(R.id.circularProgressView);
		successView = findViewById(R.id.success_view);
		errorView = findViewById(R.id.error_view);

		findViewById(R.id.user_avatar).setOnClickListener(view -> makeUserAvatar());
		findViewById(R.id.ll_edit_ava).setOnClickListener(view -> makeUserAvatar());

		mediaUploadManager = new MediaUploadManager(this, this);

		// Must be present, because the prefill below dereferences it; its image must also be
		// non-null for the avatar download.
		localUser = getIntent().getParcelableExtra("local_user_key");
		boolean isReloadMode = isReloadMode();
		authType = (AuthType) getIntent().getSerializableExtra("y_extra_key_authType");
		avatarImageView.setContentDescription(getString(R.string.add_photo));

		Action action = com.selmetec.youla.appactions.ActionUtilsKt.getAppAction(getIntent());

		toolbar.setNavigationOnClickListener(view -> finish());

		toolbar.inflateMenu(R.menu.menu_done);
		toolbar.setNavigationContentDescription(R.string.go_back);
		toolbar.tint();
		toolbar.setOnMenuItemClickListener(this);

		if(!TextUtils.isEmpty(localUser.first_name))
			nameEditText.setText(localUser.first_name);

		if(!TextUtils.isEmpty(localUser.last_name))
			surnameEditText.setText(localUser.last_name);

		avatarImageView.download(localUser.image.link);

		// The picker's limit is getMaxPhotoCount(), which is 1. It also receives the bundle that
		// its own onSaveInstanceState wrote into.
		imagePicker = new ImagePicker(
				this,
				Picasso.with(this),
				getContentResolver(),
				getMaxPhotoCount(),
				savedInstanceState
		);

		addDisposable(
				imagePicker.subscribeResponse()
						.subscribe(
								response -> {
									// A response with no type is dropped, and types other than the
									// two cases below fall through the switch unhandled.
									if (response.first == null) return;
									switch ((IImagePicker.ResponseType) response.first) {
										case PHOTO_CAMERA:
											// Camera responses carry an Integer photo id and the
											// File, while the gallery case below uses only the
											// File in second.
											Pair cameraResponse = (Pair) response.second;
											onGetPhotoFromCamera((Integer) cameraResponse.first, (File) cameraResponse.second);
											break;
										case STANDART_GALLERY:
											Pair photosResponse = (Pair) response.second;
											onGetPhotoFromGalery((File) photosResponse.second);
											break;
									}
								}, throwable -> {
									// An error ends this subscription, so later picker responses
									// are no longer handled on this screen.
									Timber.e(throwable);
									showToast(R.string.edit_photo_error);
								}
						)
		);

		// Only on first creation, so recreating the activity from saved state does not report the
		// screen open again.
		if(savedInstanceState == null) {
			editUserNameAnalytics.openEditUserName();
		}
		authDelegate.init(action, AuthAnalyticsImplKt.toLabel(null), AuthAnalyticsImplKt.toAuthAction(null), null);
		// Reload mode selects PhoneAuthMode.Auth, otherwise Edit; the ErrorAuth branch of
		// editUserRequest reads the current mode back from the interactor.
		authInteractor.init(isReloadMode ? PhoneAuthMode.Auth : PhoneAuthMode.Edit);
		authRouter.attachActivity(this);
		addDisposable(authDelegate.getServiceEvents().subscribe(this::handelServiceEvents));
		addDisposable(authDelegate.getRouteEvents().subscribe(authRouter));
	}

	/**
	 * Defaults to false when the extra is absent, which means Edit mode in onCreate.
	 */
	public boolean isReloadMode() {
		return getIntent().getBooleanExtra("y_extra_key_reload_mode", false);
	}

	@Override
	public List<Class<? extends FeatureComponent>> getFeatureComponents() {
		return Collections.singletonList(FeatureComponent.AppStartComponent.class);
	}

	@Override
	public String getClientId() {
		return localUser.id;
	}

	@Override
	public String getFolder() {
		return "avatars";
	}

	@Override
	public ImagePicker imagePicker() {
		return imagePicker;
	}

	/**
	 * Starts at 0 and is incremented once, so it always returns 1: one avatar photo at a time.
	 */
	private int getMaxPhotoCount() {
		int maxPhotoCount = 0;
		maxPhotoCount++;
		return maxPhotoCount;
	}

	/**
	 * Fixes rotation in the file, shows it as a circular avatar and starts its upload. userAvatar
	 * is assigned before upload so that the upload callbacks find it.
	 */
	public void onGetPhotoFromGalery(File photo) {
		ImageTools.normaliseRotation(photo);
		userAvatar = new FeatureImage();
		userAvatar.network = false;
		userAvatar.link = photo.toString();

		RequestCreator requestCreator = Picasso.with(this).load(new File(userAvatar.link));
		requestCreator.fit();
		requestCreator.centerCrop();
		// Skipping the memory cache stops an earlier bitmap loaded from the same path from being
		// shown instead of the new photo.
		requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
		requestCreator.transform(new CircleTransform());
		requestCreator.into(avatarImageView);
		mediaUploadManager.upload(userAvatar, ImageSource.USER);
	}

	public void onGetPhotoFromCamera(int photoId, File uri) {
		// A missing file shows a toast and leaves userAvatar and the avatar view unchanged.
		if(uri.exists()) {
			ImageTools.normaliseRotation(uri);
			userAvatar = new FeatureImage();
			userAvatar.network = false;
			userAvatar.link = uri.toString();

			RequestCreator requestCreator = Picasso.with(this).load(new File(userAvatar.link));
			requestCreator.fit();
			requestCreator.centerCrop();
			requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
			requestCreator.transform(new CircleTransform());
			requestCreator.into(avatarImageView);
			mediaUploadManager.upload(userAvatar, ImageSource.USER);
		} else {
			showToast(R.string.no_access_to_images);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		imagePicker.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		imagePicker.onSaveInstanceState(outState);
		BaseActionKt.saveAction(this, outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onRequestPermissionsResult(
			int requestCode,
			@NonNull String[] permissions,
			@NonNull int[] grantResults
	) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The view argument is unused, and the done menu item passes null. Nothing is sent here: the
	 * request starts only from the upload-complete listener.
	 */
	public void saveUser(View view) {
		editUserNameAnalytics.clickSaveButton();
		if (check()) {
			settingsAnalytics.editName();
			showFullScreenLoading();

			// The update waits for MediaUploadManager to call this listener, so a pending avatar
			// upload can finish first.
			mediaUploadManager.setUploadCompleteListener(() -> {
				// The avatar replaces localUser.image only once the upload has filled in an id; a
				// failed or unfinished upload keeps the old image.
				if (userAvatar != null && userAvatar.id != null) {
					localUser.image = userAvatar;
				}
				editUserRequest();
			});
		}
	}

	/**
	 * Toast shows its message, Error shows the loading error and Loading toggles the full-screen
	 * loader; other event types are ignored.
	 */
	private void handelServiceEvents(ServiceEvent serviceEvent) {
		if (serviceEvent instanceof Toast) {
			showToast(((Toast) serviceEvent).getMessage());
		} else if (serviceEvent instanceof com.selmetec.youla.presentation.events.Error) {
			displayLoadingError(((com.selmetec.youla.presentation.events.Error) serviceEvent).getThrowable());
		} else if (serviceEvent instanceof Loading) {
			showFullScreenLoading(((Loading) serviceEvent).isLoading());
		}
	}

	/**
	 * Sends the edited user on the work scheduler and handles the outcome on the main scheduler.
	 * The subscriber gets either a throwable or one EditUserResult; the auth outcomes go to
	 * AuthDelegate.
	 */
	private void editUserRequest() {
		// Loading shows on subscribe and hides on error. Of the result branches, only
		// SuccessEditUser hides it itself, and then it closes the screen.
		// AuthInteractor takes the data-layer user: the screen's LocalUser goes over through the JSON both LocalUser copies read and write.
		addDisposable("update_user", authInteractor.updateUser(UserMappersKt.toUserEntity(
				com.selmetec.youla.features.user.data.LocalUser.fromJson(new Gson(), localUser.toJson(new Gson()))))
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.doOnSubscribe(disposable -> showFullScreenLoading())
				.doOnError(throwable -> hideFullScreenLoading())
				.subscribe((result, throwable) -> {
					// doOnError has already hidden the loader by now, so this branch only logs and
					// reports.
					if(throwable != null){
						Timber.e(throwable);
						displayLoadingError(throwable);
					} else if(result instanceof EditUserResult.SuccessAuth) {
						// The screen's AuthType is converted by constant name. A null authType
						// passes null, and a name missing from the data-layer enum would make
						// valueOf throw IllegalArgumentException.
						authDelegate.successAuth(((EditUserResult.SuccessAuth) result).getUser(),
								authType == null ? null : com.selmetec.youla.data.model.auth.AuthType.valueOf(authType.name()));
					} else if(result instanceof EditUserResult.ErrorAuth) {
						// The interactor's current mode, set in onCreate from reload mode, tells
						// AuthDelegate which flow failed.
						authDelegate.errorAuth(((EditUserResult.ErrorAuth) result).getThrowable(), authInteractor.getCurrentState().getMode());
					} else if(result instanceof EditUserResult.SuccessEditUser){
						hideFullScreenLoading();
						finish();
					} else if(result instanceof EditUserResult.ErrorEditUser){
						displayLoadingError((((EditUserResult.ErrorEditUser) result).getThrowable()));
					}
		}));
	}

	/**
	 * Checks the name first, then the surname, and stops at the first bad field with an error set
	 * and focus moved there. Only when both pass are the field texts copied into localUser.
	 */
	private boolean check(){
		nameEditText.setError(null);
		surnameEditText.setError(null);

		Editable nameEditable = nameEditText.getText();

		// Whitespace-only input counts as empty: for "   " the Editable is not empty but its
		// trimmed text is, so the empty-field error is set.
		if(TextUtils.isEmpty(nameEditable) || TextUtils.isEmpty(nameEditable.toString().trim())) {
			nameEditText.setError(getString(R.string.field_cannot_be_empty));
			nameEditText.requestFocus();
			return false;
		}else{
			// Non-empty text that TypeFormatter.isNullText accepts after trimming gets the
			// separate field_cannot_be_null error.
			if(TypeFormatter.isNullText(nameEditable.toString().trim())){
				nameEditText.setError(getString(R.string.field_cannot_be_null));
				nameEditText.requestFocus();
				return false;
			}
		}

		Editable surnameEditable = surnameEditText.getText();

		if(TextUtils.isEmpty(surnameEditable) || TextUtils.isEmpty(surnameEditable.toString().trim())){
			surnameEditText.setError(getString(R.string.field_cannot_be_empty));
			surnameEditText.requestFocus();
			return false;
		}else{
			if(TypeFormatter.isNullText(surnameEditable.toString().trim())){
				surnameEditText.setError(getString(R.string.field_cannot_be_null));
				surnameEditText.requestFocus();
				return false;
			}
		}

		// The untrimmed text is stored, so " Ann " reaches the request with its spaces; the
		// trimming above is only for the checks.
		localUser.first_name = nameEditText.getText().toString();
		localUser.last_name = surnameEditText.getText().toString();

		return true;
	}

	@Override
	protected void onDestroy() {
		authDelegate.release();
		authRouter.attachActivity(null);
		super.onDestroy();
		mediaUploadManager.unsubscribeFromUploadEvents();
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		// Only the done item saves, yet every item click is reported as handled.
		if(menuItem.getItemId() == R.id.action_done) {
			saveUser(null);
		}
		return true;
	}

	public void makeUserAvatar() {
		// After a failed upload, a tap retries the same image instead of opening the photo sheet.
		if(userAvatar != null && userAvatar.isError()) {
			mediaUploadManager.upload(userAvatar, ImageSource.USER);
		}else {
			if(bottomSheetDialog == null) {
				bottomSheetDialog = new PhotoActionBottomSheet(this);
				addDisposable(bottomSheetDialog.getClickActions()
						.toFlowable(BackpressureStrategy.BUFFER)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(actionEntity -> {
							if(bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
								bottomSheetDialog.dismiss();
							}

							switch ((com.selmetec.youla.views.bottomsheet.Action) actionEntity.first) {
								case ADD_FROM_GALLERY:
									imagePicker.getPhotoFromGallery(0);
									break;
								case TAKE_PHOTO:
									imagePicker.getPhotoFromCamera(0);
									break;
							}
						}));
			}
			bottomSheetDialog.sowForAdd(-1);
		}
	}

	@Override
	public void onUploadStart(String imageTag, String clientId) {
		// Resets upload state on the avatar and shows the progress overlay at 0. In this class,
		// userAvatar is always set before upload is called.
		userAvatar.setUploading(true);
		userAvatar.setProgress(0);
		userAvatar.setError(false);
		successView.setVisibility(View.GONE);
		errorView.setVisibility(View.GONE);
		circularProgressView.setVisibility(View.VISIBLE);
		circularProgressView.stopAnimation();
		circularProgressView.setProgress(0);
		progressWrapper.setVisibility(View.VISIBLE);
	}

	@Override
	public void onUploadProgress(String imageTag, int progress, String clientId) {
		userAvatar.setUploading(true);
		userAvatar.setProgress(progress);
		circularProgressView.setProgress(progress);
	}

	@Override
	public void onUploadSuccess(String imageTag, Parcelable entity, String clientId) {
		// Entities other than FeatureImage are ignored, which leaves the overlay in its progress
		// state.
		if(!(entity instanceof FeatureImage)) return;

		userAvatar.setUploading(false);
		userAvatar.setProgress(100);
		// Merging the server image is what can give userAvatar the id that saveUser checks before
		// adopting it.
		userAvatar.merge((FeatureImage) entity);

		circularProgressView.setVisibility(View.GONE);
		successView.setVisibility(View.VISIBLE);
		// The success mark stays for 1000 ms, then the whole overlay fades out.
		successView.postDelayed(
				() -> ViewUtils.fadeOut(progressWrapper),
				1000
		);
	}

	@Override
	public void onUploadError(String imageTag, YError yerror, String clientId) {
		// Setting the error flag is what makes the next avatar tap retry the upload instead of
		// opening the sheet.
		userAvatar.setUploading(false);
		userAvatar.setError(true);
		circularProgressView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
	}
}
