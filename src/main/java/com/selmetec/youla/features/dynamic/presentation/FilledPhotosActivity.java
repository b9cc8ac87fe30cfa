/*
 * Lets the user review a set of photos, add new ones, replace one, mark one as main and delete
 * photos, uploading each new photo and handing the edited set back to the caller. The photos
 * arrive as a Photos parcel in the launching intent. onCreate builds the grid adapter from them,
 * and picker responses flow through handlePickerResponse into addPhotos. From there,
 * uploadNewPhotos copies each file into a private directory and passes the batch to
 * MediaUploadManager, whose callbacks update the adapter by image id. pickedPhotosCount is shared
 * by the add, edit and delete paths and decides whether the add button shows. Back and up only
 * finish once every listed photo reports uploaded.
 */
package com.selmetec.youla.features.dynamic.presentation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem;
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVEmptyDummy;
import com.selmetec.youla.design.view.recycler.itemdecorator.GridSpacingItemDecoration;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.features.dynamic.presentation.adapter.FilledPhotosAdapter;
import com.selmetec.youla.features.dynamic.presentation.model.Photo;
import com.selmetec.youla.features.dynamic.presentation.model.Photos;
import com.selmetec.youla.features.media_uploader.MediaUploadManager;
import com.selmetec.youla.features.media_uploader.UploadListener;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.media_picker.MediaPickerResponse;
import com.selmetec.youla.media_picker.MimeType;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.presentation.utils.image.ImageUriManager;

import dagger.android.HasAndroidInjector;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.reactivestreams.Publisher;

import timber.log.Timber;

public class FilledPhotosActivity extends BaseActivity implements FilledPhotosAdapter.OnPhotoClickListener, UploadListener, HasAndroidInjector {

	/**
	 * Cap on pickedPhotosCount: the add button hides once it is reached, and onAddPhotoClick asks
	 * the picker only for the remaining slots.
	 */
	public static final int MAX_PHOTO_COUNT = 20;
	public static final int MAX_PHOTO_COUNT_PROGRESS = 6;
	public static final int REQUEST_CODE = 600;

	/**
	 * Intent extra keys used both to read the launch data and to write the result; returnResult
	 * echoes the two position values back unchanged.
	 */
	public static final String PHOTOS_DATA_TAG = "photos";
	public static final String ADAPTER_POSITION_TAG = "adapterPosition";
	public static final String PHOTOS_POSITION_TAG = "photosPosition";
	public static final String PICKED_PHOTOS_COUNT_TAG = "pickedPhotosCount";

	@Inject MediaPicker mediaPicker;
	@Inject ImageLoader imageLoader;
	@Inject SchedulersFactory schedulersFactory;
	@Inject ImageUriManager imageUriManager;
	@Inject DirectoryManager directoryManager;

	Toolbar toolbar;
	RecyclerView recyclerView;
	LRVEmptyDummy emptyDummy;

	ButtonComponent addPhotoButton;

	FilledPhotosAdapter photosAdapter;

	private Photos photos;
	private int adapterPosition;
	private int photosPosition;
	private int pickedPhotosCount;
	/**
	 * -1 means new picks are appended; any other value is the adapter position that the next
	 * single pick replaces. It is saved across recreation.
	 */
	private int selectedPhotoPosition = -1;

	private MediaUploadManager uploadManager;
	private ActionSheetComponent actionSheet;
	private File photosDirectory;

	@Override
	public String getClientId() {
		// Appends photosPosition to the class name, so 3 gives "FilledPhotosActivity3", and -1
		// gives "FilledPhotosActivity-1" when the intent carried the photos but no position.
		return FilledPhotosActivity.class.getSimpleName() + photosPosition;
	}

	@SuppressLint("MissingSuperCall")
	@Override
	public void onBackPressed() {
		// Replaces the default back behaviour: the screen closes only through returnResult once
		// all photos are uploaded; otherwise a toast is shown and the screen stays.
		finishIfNoPendingUploads();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photos_filled);
		initViews();
		// Must run before setupViews, because it sets photos and creates the uploadManager that
		// setupViews' uploads end up using.
		readIntentData();
		// Saved state overrides the intent's photos and restores an edit that was in progress when
		// the activity was recreated.
		if (savedInstanceState != null) {
			selectedPhotoPosition = savedInstanceState.getInt("selected_photo_position_key");
			photos = savedInstanceState.getParcelable("photos_key");
		}
		setupToolbar();
		try {
			setupViews();
		} catch (FileNotFoundException e) {
			Timber.e(e);
			finish();
		}
		initMediaPicker(mediaPicker, "realty_photo");

		// Picker results arrive asynchronously on this stream; the subscription is registered
		// under the key "picker" through addDisposable.
		addDisposable("picker", mediaPicker.responseObservable()
				.subscribe(this::handlePickerResponse));
	}

	private void initViews() {
		toolbar = findViewById(R.id.toolbar);
		recyclerView = findViewById(R.id.photos);
		emptyDummy = findViewById(R.id.emptyDummy);
		addPhotoButton = findViewById(R.id.addPhotoButton);
		addPhotoButton.setOnClickListener(this::onAddPhotoClick);
	}

	private void handlePickerResponse(MediaPickerResponse response) throws Exception {
		// Each branch callback returns Unit to fit the Kotlin function types; the button and empty
		// state are refreshed after whichever branch ran.
		response
				.doIfError(this::onPickerError)
				.doIfSingleResponse(this::onSingleFilePicked)
				.doIfMultipleResponse(this::onMultipleFilesPicked);
		updateAddButtonVisibility();
		updateEmptyState();
	}

	private Unit onPickerError(Throwable throwable) {
		displayError(throwable);
		return Unit.INSTANCE;
	}

	private Unit onSingleFilePicked(File file, MimeType mimeType) {
		// Wrapped in a one-element list so single and multiple picks share addPhotos.
		final List<Uri> uris = new ArrayList<>();
		uris.add(Uri.fromFile(file));
		addPhotos(uris);
		return Unit.INSTANCE;
	}

	private Unit onMultipleFilesPicked(List<? extends File> files, List<? extends MimeType> mimeTypes) {
		final List<Uri> uris = new ArrayList<>();
		for(File file: files) {
			uris.add(Uri.fromFile(file));
		}
		addPhotos(uris);
		return Unit.INSTANCE;
	}

	@SuppressLint("CheckResult")
	private void finishIfNoPendingUploads() {
		final List<Photo> pendingPhotos = photosAdapter.getPhotos();
		// Uploaded photos are counted on the work scheduler and the decision is made on main,
		// because returnResult touches the activity. With 5 photos and 4 uploaded the toast
		// appears; with an empty list both sizes are 0 and the result is returned.
		Observable.fromIterable(pendingPhotos)
				.filter(Photo::isUploaded)
				.toList()
				.subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain())
				.subscribe(uploadedPhotos -> {
					if (uploadedPhotos != null && uploadedPhotos.size() == pendingPhotos.size()) {
						returnResult();
					} else {
						showToast(R.string.wait_for_photos_loading);
					}
				});
	}

	private void returnResult() {
		final Intent intent = new Intent();
		intent.putExtra(PHOTOS_DATA_TAG, photos);
		intent.putExtra(ADAPTER_POSITION_TAG, adapterPosition);
		intent.putExtra(PHOTOS_POSITION_TAG, photosPosition);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void readIntentData() {
		final Intent intent = getIntent();
		// Without the photos extra, every field keeps its Java default, so both positions are 0
		// rather than -1 and the count is 0.
		if (intent != null && intent.hasExtra(PHOTOS_DATA_TAG)) {
			photos = intent.getParcelableExtra(PHOTOS_DATA_TAG);
			adapterPosition = intent.getIntExtra(ADAPTER_POSITION_TAG, -1);
			photosPosition = intent.getIntExtra(PHOTOS_POSITION_TAG, -1);
			pickedPhotosCount = intent.getIntExtra(PICKED_PHOTOS_COUNT_TAG, 0);
		}
		uploadManager = new MediaUploadManager(this, schedulersFactory, this);
	}

	/**
	 * On recreation, onCreate restores the saved photos before calling this, so the adapter is
	 * built from them.
	 */
	private void setupViews() throws FileNotFoundException {
		if (photos == null) {
			throw new IllegalArgumentException(String.format(
					"%s required intent data with tag \"%s\"", getClass().getSimpleName(), PHOTOS_DATA_TAG));
		}
		// Target directory for the local copies made in transferPhotoToFile; it must exist before
		// any upload starts.
		photosDirectory = directoryManager.createNewDirectory("product_photos");
		photosAdapter = new FilledPhotosAdapter(photos, imageLoader);
		photosAdapter.setCallback(this);

		// Two columns, matching the span count given to the spacing decoration below.
		final GridLayoutManager lm = new GridLayoutManager(this, 2);
		final int space = getResources().getDimensionPixelSize(R.dimen.photos_filled_list_item_space);
		final GridSpacingItemDecoration gridSpacingItemDecoration =
				new GridSpacingItemDecoration(2, space, false, 0);

		recyclerView.setLayoutManager(lm);
		recyclerView.addItemDecoration(gridSpacingItemDecoration);
		recyclerView.setAdapter(photosAdapter);

		emptyDummy.dummyImageView.setImageResource(com.selmetec.youla.base.design_resources.R.drawable.pic_empty_gallery);
		emptyDummy.dummyTitleTextView.setText(R.string.photos_title_empty);
		emptyDummy.dummyDescriptionTextView.setText(R.string.photos_description_empty);

		// Starts uploads for the photos handed in that are neither uploading nor uploaded. Copies
		// are passed, so the pipeline never holds the adapter's Photo objects.
		uploadNewPhotos(copyPhotos(photos.getPhotos()));
		updateAddButtonVisibility();
		updateEmptyState();
		final View appBarLayout = findViewById(R.id.appBarLayout);
		// Top system-bar and cutout insets pad the app bar, and bottom ones become the add
		// button's margin.
		WindowInsetsKt.applyInsets(appBarLayout, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
		WindowInsetsKt.applyInsets(addPhotoButton, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.MARGIN, InsetsSides.Companion.getBOTTOM_ONLY());
	}

	private void setupToolbar() {
		// The title comes straight from the intent, not from the photos field that saved state may
		// have replaced.
		final Photos photos = getIntent().getParcelableExtra(PHOTOS_DATA_TAG);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_accent_24dp);
		setTitle(photos.getTitle());
	}

	private void onAddPhotoClick(View view) {
		// Clears any edit target so the picked photos are appended. With pickedPhotosCount 5, the
		// picker is allowed 15 more.
		selectedPhotoPosition = -1;
		final int count = MAX_PHOTO_COUNT - pickedPhotosCount;
		requestPhotos(count);
	}

	@Override
	public void onPhotoClick(int adapterPosition) {
		// -1 is ignored because no photo can be looked up for it.
		if (adapterPosition == -1) {
			return;
		}
		final Photo photo = photosAdapter.getPhotos().get(adapterPosition);
		final List<ActionSheetItem> items = new ArrayList<>();

		final ActionSheetItem mainPh = new ActionSheetItem(R.drawable.title_photo, getString(R.string.make_main));
		final ActionSheetItem viewPh = new ActionSheetItem(R.drawable.icon_menu_eye, getString(R.string.watch));
		final ActionSheetItem editPh = new ActionSheetItem(R.drawable.icon_menu_camera, getString(R.string.edit));
		final ActionSheetItem delPh = new ActionSheetItem(R.drawable.icon_menu_trash, getString(R.string.delete));

		items.add(mainPh);
		items.add(viewPh);
		items.add(editPh);
		items.add(delPh);

		final Consumer<ActionSheetItem> clickConsumer = actionSheetItem -> {
			// Items are matched by identity against the four instances built above, so the order
			// of the list does not affect which action runs.
			if (actionSheetItem == mainPh) {
				setMainPhoto(adapterPosition);
			} else if (actionSheetItem == viewPh) {
				if (photo != null) {
					PhotoWatchActivity.showPhoto(this,
							PickerUtil.mapToFeatureImage(photo, photos.getTag(), photos.getTitle()),
							null);
				}
			} else if (actionSheetItem == editPh) {
				selectedPhotoPosition = adapterPosition;
				// The edited photo replaces this position in addPhotos, which keeps the count the
				// same.
				requestPhotos(1);
			} else if (actionSheetItem == delPh) {
				// removeAt returns the removed photo's id; a null or empty id skips the count and
				// upload-queue update.
				String id = photosAdapter.removeAt(adapterPosition);
				if (!TextUtils.isEmpty(id)) {
					onPhotoDelete(id);
				}
			}
		};

		showActionSheet(items, clickConsumer);
	}

	@Override
	protected void onSaveInstanceState(@NotNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("selected_photo_position_key", selectedPhotoPosition);
		// Saved so the activity's photos object survives recreation instead of being read again
		// from the intent.
		outState.putParcelable("photos_key", photos);
	}

	private void showActionSheet(List<ActionSheetItem> items, Consumer<ActionSheetItem> clickConsumer) {
		// Only one sheet at a time: a tap while a sheet is open is ignored until
		// dismissActionSheet clears the field.
		if (actionSheet != null) {
			return;
		}
		final ActionSheetComponent component = new ActionSheetComponent.Builder(FilledPhotosActivity.this)
				.items(items)
				.button(R.string.cancel)
				.setCloseListener(() -> {
					dismissActionSheet();
					return Unit.INSTANCE;
				})
				.setCancelListener(() -> {
					dismissActionSheet();
					return Unit.INSTANCE;
				})
				.setSelectListener((integer, actionSheetItem) -> {
					// The sheet is dismissed before the chosen action runs, so an action that
					// opens the picker starts with no sheet showing.
					dismissActionSheet();
					clickConsumer.accept(actionSheetItem);
					return Unit.INSTANCE;
				})
				.build();
		component.show();
		// Stored after show() so the guard above, the listeners and onDestroy can find it.
		actionSheet = component;
	}

	private void dismissActionSheet() {
		if (actionSheet == null) {
			return;
		}
		actionSheet.dismiss();
		actionSheet = null;
	}

	private void setMainPhoto(int position) {
		// Updates the photos object held by this activity. Only the photo at position becomes
		// main: position 2 of 4 leaves indices 0, 1 and 3 unmarked, and a position out of range
		// leaves none main.
		List<Photo> photos = this.photos.getPhotos();
		int photosSize = photos.size();
		for (int i = 0; i < photosSize; i++) {
			Photo pht = photos.get(i);
			pht.setMain(i == position);
		}
	}

	private void requestPhotos(int count) {
		ImagePickerConfiguration config = new ImagePickerConfiguration(
				ImagePickerConfiguration.ContentType.Images,
				count,
				Collections.emptyList());
		mediaPicker.requestPicker(config);
	}

	private void addPhotos(List<Uri> uris) {
		// Counted before the replace-or-append split; the edit branch then takes one back.
		pickedPhotosCount += uris.size();
		List<Photo> newPhotos = new ArrayList<>();
		for (Uri uri : uris) {
			Photo photo = new Photo();
			photo.setUri(uri);
			// The random file id becomes the local file name and the upload hash in
			// transferPhotoToFile.
			photo.setFileId(UUID.randomUUID().toString());
			newPhotos.add(photo);
		}
		if (selectedPhotoPosition != -1) {
			// In edit mode only the first new photo is used; requestPhotos(1) asked the picker for
			// one.
			photosAdapter.updatePhoto(selectedPhotoPosition, newPhotos.get(0));
			selectedPhotoPosition = -1;
			// A replacement keeps the total unchanged: +1 above and -1 here.
			pickedPhotosCount--;
		} else {
			photosAdapter.add(newPhotos);
		}
		uploadNewPhotos(copyPhotos(newPhotos));
	}

	private void updateAddButtonVisibility() {
		// At 19 picks the button shows; at 20 or more it is gone.
		if (MAX_PHOTO_COUNT > pickedPhotosCount) {
			addPhotoButton.setVisibility(View.VISIBLE);
		} else {
			addPhotoButton.setVisibility(View.GONE);
		}
	}

	private void updateEmptyState() {
		if (photosAdapter.getItemCount() > 0) {
			emptyDummy.hide();
		} else {
			emptyDummy.show();
		}
	}

	private List<Photo> copyPhotos(List<Photo> photos) {
		List<Photo> copyPhotos = new ArrayList<>();
		if (photos != null) {
			for (Photo photo : photos) {
				copyPhotos.add(copyPhoto(photo));
			}
		}
		return copyPhotos;
	}

	/**
	 * Each field is copied into a new Photo, so the upload pipeline works on its own objects; the
	 * Uri reference itself is shared.
	 */
	private Photo copyPhoto(Photo photo) {
		Photo copyPhoto = new Photo();
		copyPhoto.setCurrentUploadPercent(photo.getCurrentUploadPercent());
		copyPhoto.setFileId(photo.getFileId());
		copyPhoto.setHasError(photo.hasError());
		copyPhoto.setMain(photo.isMain());
		copyPhoto.setPreviousUploadPercent(photo.getPreviousUploadPercent());
		copyPhoto.setUploaded(photo.isUploaded());
		copyPhoto.setUploading(photo.isUploading());
		copyPhoto.setUri(photo.getUri());
		return copyPhoto;
	}

	@SuppressLint("CheckResult")
	private void uploadNewPhotos(List<Photo> photos) {
		// flatMap copies each eligible photo to a file on the work scheduler, so several copies
		// can run at once. toList gathers the results into one batch for uploadPhotos. A failure
		// in any copy ends the whole batch, and the error is only logged.
		addDisposable(Flowable.fromIterable(photos)
				.filter(photo -> !photo.isUploading() && !photo.isUploaded())
				.flatMap(this::toTransferPublisher)
				.toList()
				.subscribe(this::uploadPhotos, throwable -> Timber.e(throwable)));
	}

	private Publisher<FeatureImage> toTransferPublisher(Photo photo) throws Exception {
		return Flowable.fromCallable(() -> transferPhotoToFile(photo))
				.subscribeOn(schedulersFactory.getWork());
	}

	private FeatureImage transferPhotoToFile(Photo photo) throws Exception {
		final Uri photoUri = photo.getUri();
		final String ext = imageUriManager.getExtension(photoUri);
		// The name is the file id plus the source extension: id abc with extension jpg gives
		// abc.jpg inside photosDirectory.
		final String uploadFileName = String.format("%s.%s", photo.getFileId(), ext);
		final File uploadedFile = new File(photosDirectory, uploadFileName);
		imageUriManager.transfer(photoUri, uploadedFile);
		final FeatureImage image = new FeatureImage();
		image.setLink(uploadedFile.getPath());
		// Marks the image as a local file; its hash is the photo's file id.
		image.network = false;
		image.setHash(photo.getFileId());
		return image;
	}

	private void uploadPhotos(List<FeatureImage> images) throws Exception {
		// An empty batch, as when every photo is already uploading or uploaded, skips the manager.
		if (!images.isEmpty()) {
			uploadManager.upload(images, ImageSource.PRODUCT);
		}
	}

	@Override
	public void onUploadStart(String imageHash, String imageId) {
		photosAdapter.showStartUploading(imageId);
	}

	@Override
	public void onUploadProgress(String clientId, int progress, String imageId) {
		photosAdapter.updateItemProgress(imageId, progress);
	}

	@Override
	public void onUploadError(String imageHash, Throwable throwable, String imageId) {
		displayError(throwable);
		photosAdapter.showError(imageId);
		// The photo shows its error for 1.5 s and is then removed and counted as deleted;
		// onDestroy clears any removal still pending.
		handler.postDelayed(() -> removePhoto(imageId), 1500);
	}

	@Override
	public void onUploadSuccess(String clientId, Parcelable parcelable, String imageHash) {
		// Only a FeatureImage result marks the photo done, using its server link and id.
		if (parcelable instanceof FeatureImage) {
			final FeatureImage image = (FeatureImage) parcelable;
			photosAdapter.showSuccess(imageHash, image.link, image.id);
		}
	}

	@Override
	public void onPhotoDelete(String imageId) {
		// Called from the sheet's delete action and from the delayed removal after an upload
		// error, in both cases after the adapter has already dropped the photo.
		pickedPhotosCount--;
		if (uploadManager != null) {
			uploadManager.removeFromQueue(imageId);
		}
		updateAddButtonVisibility();
		updateEmptyState();
	}

	private void removePhoto(String imageId) {
		photosAdapter.remove(imageId);
		onPhotoDelete(imageId);
	}

	@Override
	protected void onDestroy() {
		if (uploadManager != null) {
			// Stops upload callbacks before the views go away; pending delayed removals are
			// cleared below.
			uploadManager.unsubscribeFromUploadEvents();
		}
		dismissActionSheet();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar up arrow goes through the same upload check as back.
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Created with the looper of the thread that constructs the activity; it is used only for the
	 * delayed removal after an upload error.
	 */
	private final Handler handler = new Handler();

}
