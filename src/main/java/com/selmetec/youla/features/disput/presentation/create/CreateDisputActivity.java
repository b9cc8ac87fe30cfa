/*
 * Screen that either opens a new dispute on an order or offers a resolution on an existing
 * dispute, depending on whether a dispute arrived in the intent. onCreate restores or builds the
 * settings, order, dispute and mode, then renders the resolution choices, the reason row, the
 * compensation field and a horizontal photo strip driven by a presenter. Photo upload callbacks
 * from the media upload manager go to both the presenter and the adapter, keyed by client id. The
 * accept button validates the form, which copies the comment and compensation into the dispute,
 * then sends it through the dispute service and finishes with RESULT_OK on success. The dispute
 * object is the state that most methods read and write, and it is saved with the mode in the
 * instance state bundle.
 */
package com.selmetec.youla.features.disput.presentation.create;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.util.Consumer;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.order.Dispute;
import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.data.model.order.OrderEntity;
import com.selmetec.youla.design.component.action_sheet.ActionSheetComponent;
import com.selmetec.youla.design.component.action_sheet.ActionSheetItem;
import com.selmetec.youla.design.component.image_picker.ImagePickerConfiguration;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.design.view.watchers.PriceTextWatcher;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.features.disput.data.DisputeResolution;
import com.selmetec.youla.features.disput.data.DisputeSettings;
import com.selmetec.youla.features.disput.domain.DisputeService;
import com.selmetec.youla.features.disput.presentation.reason.DisputeReasonsIntent;
import com.selmetec.youla.features.media_uploader.MediaUploadManager;
import com.selmetec.youla.features.media_uploader.UploadListener;
import com.selmetec.youla.features.photo_watch.PhotoWatchActivity;
import com.selmetec.youla.features.product.add_product.presentation.AddProductImageItem;
import com.selmetec.youla.features.product.add_product.presentation.PhotoItemTouchHelperCallback;
import com.selmetec.youla.features.product.add_product.presentation.adapter.AddProductPhotoAdapter;
import com.selmetec.youla.features.product.add_product.presentation.adapter.AddProductPhotoViewHolder;
import com.selmetec.youla.media_picker.MediaPicker;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.utils.image_picker.ImagePickerInteractor;
import com.selmetec.youla.presentation.view.RowEditView;
import com.selmetec.youla.utils.TypeFormatter;

import dagger.android.HasAndroidInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class CreateDisputActivity extends BaseActivity implements
		AddProductPhotoAdapter.OnPhotoListener, ICreateDisputActivity, UploadListener, HasAndroidInjector {
	/**
	 * Matches the reasons screen's answer in onActivityResult.
	 */
	private final static int DISPUT_REASON_REQUEST_CODE = 700;
	/**
	 * disputeType holds one of these two values; updateUi and createDispute do nothing
	 * mode-specific for any other value.
	 */
	private final static int DISPUT_TYPE_NEW = 205;
	private final static int DISPUT_TYPE_RESOLUTION_OFFER = 206;

	/**
	 * Filled by bindViews right after setContentView, so they are null before that point in
	 * onCreate.
	 */
	Toolbar toolbar;
	ViewGroup resolutionsWrapper;
	RecyclerView photosRecyclerView;
	EditText cashbackEditText;
	ItemRowView disputeReasonRow;
	EditText disputeCommentEditText;
	View photoDescriptionView;
	TextView acceptButton;
	TextView cashbackTitleTextView;
	RowEditView emailRowEditView;
	ViewGroup resolutionContainer;
	ViewGroup sumContainer;
	View commentTopSpaceView;
	View disputeReasonsTopSeparator;

	@Inject
	YExecutors executors;
	@Inject
	ImageLoader imageLoader;
	@Inject
	SchedulersFactory schedulersFactory;
	@Inject
	MediaPicker mediaPicker;
	@Inject
	DisputeService disputeService;
	private AddProductPhotoAdapter photoAdapter;
	private MediaUploadManager mediaUploadManager;

	/**
	 * Created in updateUi for both modes, before any call to updateCompensationView, which
	 * dereferences it.
	 */
	private PriceTextWatcher priceTextWatcher;
	private DisputeSettings disputeSettings;
	private Dispute dispute;
	private OrderEntity order;
	private ItemTouchHelper itemTouchHelper;
	private String currencySymbol;
	private int disputeType;
	/**
	 * Non-null only while a sheet is on screen; showActionSheet checks it so a second sheet never
	 * opens over the first.
	 */
	private ActionSheetComponent actionSheetComponent;

	public ICreateDisputPresenter productPresenter;

	/**
	 * Keeps the dispute's image list and the adapter's data pointing at the same list, so the
	 * request sends what the strip shows.
	 */
	@Override
	public void updateProductPhoto(List<FeatureImage> photos) {
		dispute.setImages(photos);
		photoAdapter.updateData(photos);
	}

	@SuppressLint("InvalidSetHasFixedSize")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The picker is set up before it is wrapped in the interactor that the presenter gets.
		initMediaPicker(mediaPicker, "dispute_photos");

		ImagePickerInteractor imagePickerInteractor =
				new ImagePickerInteractor(mediaPicker);

		productPresenter = new CreateDisputPresenter(imagePickerInteractor);

		// Layout and view binding must come before anything below that touches a view field.
		setContentView(R.layout.activity_create_disput);
		bindViews();

		toolbar.setNavigationOnClickListener(this::onNavigationClick);

		// Status bar and cutout insets become top padding on the toolbar only.
		WindowInsetsKt.applyInsets(
				toolbar,
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getTOP_ONLY()
		);
		// The keyboard (ime) is included so that the root's bottom padding lifts the content above
		// it.
		WindowInsetsKt.applyInsets(
				findViewById(R.id.root_rl),
				WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime(),
				InsetsApplyType.PADDING,
				InsetsSides.Companion.getBOTTOM_ONLY()
		);

		// Created before any upload can start; onDestroy unsubscribes it from upload events.
		mediaUploadManager = new MediaUploadManager(this, schedulersFactory, this);
		currencySymbol = getString(R.string.big_rouble);

		// After recreation everything comes from the bundle under the same keys
		// onSaveInstanceState writes, so the intent is only read on first start.
		if (savedInstanceState != null) {
			disputeSettings = savedInstanceState.getParcelable("dispute_settings_extra_key");
			order = savedInstanceState.getParcelable("order_entity_extra_key");
			dispute = savedInstanceState.getParcelable("dispute_extra_key");
			disputeType = savedInstanceState.getInt("dispute_type_extra_key");
		} else {
			disputeSettings = getIntent().getParcelableExtra("dispute_settings_extra_key");
			order = getIntent().getParcelableExtra("order_entity_extra_key");
			dispute = getIntent().getParcelableExtra("dispute_extra_key");
			DisputeReason reason = getIntent().getParcelableExtra("dispute_reason_extra");

			// The mode comes only from whether a dispute was passed in. In a new dispute, order
			// must be present because its id is read right away.
			if (dispute != null) {
				disputeType = DISPUT_TYPE_RESOLUTION_OFFER;
			} else {
				disputeType = DISPUT_TYPE_NEW;

				dispute = new Dispute();
				if (reason != null) dispute.setReason(reason);

				dispute.setOrderId(order.getId());

				// Four empty placeholders, matching the 4 given to initPhotoList below, so the
				// strip starts with four empty slots.
				List<FeatureImage> items = new ArrayList<>();
				for (int i = 0; i < 4; i++) {
					FeatureImage image = new FeatureImage();
					image.setId(String.valueOf(items.hashCode()));
					items.add(image);
				}

				dispute.setImages(items);
			}
		}

		// Must run after dispute, order and settings are set, because every branch of updateUi
		// dereferences them.
		updateUi();

		// Opens the reasons screen with the current choice preselected; the pick arrives in
		// onActivityResult under DISPUT_REASON_REQUEST_CODE.
		disputeReasonRow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new DisputeReasonsIntent()
						.withSettings(disputeSettings)
						.withSelectedReason(dispute.getReason())
						.executeForResult(CreateDisputActivity.this, DISPUT_REASON_REQUEST_CODE);
			}
		});

		// Item width comes from getPhotoItemSize, which fits four items across the screen.
		photoAdapter = new AddProductPhotoAdapter(this,
				executors.getMainExecutor(),
				imageLoader,
				new AddProductPhotoAdapter.AdapterConfig(
						getPhotoItemSize(),
						4,
						4)
		);
		photosRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		photosRecyclerView.setHasFixedSize(true);
		photosRecyclerView.setAdapter(photoAdapter);

		// Drag moves and swipe removals go to the presenter, which owns the photo list order. A
		// swipe removes the holder's current adapter position.
		PhotoItemTouchHelperCallback callback = new PhotoItemTouchHelperCallback() {
			@Override
			public void onItemMove(int fromPosition, int toPosition) {
				productPresenter.onItemMove(fromPosition, toPosition);
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				productPresenter.removePhoto(viewHolder.getAdapterPosition());
			}
		};

		itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(photosRecyclerView);

		// The view is attached before initPhotoList so the presenter can call back into this
		// activity.
		productPresenter.attachView(this);
		productPresenter.initPhotoList(4, dispute.getImages());
	}

	@Override
	protected void onDestroy() {
		// The sheet is dismissed and upload events are dropped so that neither calls into a
		// destroyed activity; the presenter is detached last.
		super.onDestroy();
		dismissActionSheet();
		mediaUploadManager.unsubscribeFromUploadEvents();
		productPresenter.detachView();
	}

	/**
	 * Title and button text follow the mode. In a new dispute a restored resolution is kept, and
	 * the first one is chosen only if none is set. A resolution offer always resets to the first
	 * resolution. The comment field is then filled from the dispute.
	 */
	private void updateUi() {
		toolbar.setTitle(isOfferResolutionMode()
				? R.string.dispute_resolution
				: R.string.open_dispute);

		acceptButton.setText(isOfferResolutionMode()
				? R.string.offer_resolution
				: R.string.open_dispute);

		switch (disputeType) {
			case DISPUT_TYPE_NEW: {
				// The watcher must exist before updateCompensationView or applyResolution runs
				// below.
				priceTextWatcher = PriceTextWatcher.setup(currencySymbol, cashbackEditText, order.getPriceAfterDiscount());
				renderResolutions();
				updateReasonView();
				updateCompensationView();
				if (!dispute.hasResolution()) {
					selectDefaultResolution();
				}
				break;
			}
			case DISPUT_TYPE_RESOLUTION_OFFER: {
				priceTextWatcher = PriceTextWatcher.setup(currencySymbol, cashbackEditText, order.getPriceAfterDiscount());
				renderResolutions();
				updateReasonView();
				selectDefaultResolution();
				break;
			}
			default: break;
		}

		updateComment();
	}

	/**
	 * An empty or null list leaves the resolution unset, and validateForm then reports
	 * choose_resolution.
	 */
	private void selectDefaultResolution() {
		if (disputeSettings.getResolutions() != null && disputeSettings.getResolutions().size() > 0) {
			applyResolution(disputeSettings.getResolutions().get(0));
		}
	}

	/**
	 * Rebuilds every row from scratch, so calling it twice does not duplicate rows. A null list
	 * leaves the wrapper empty.
	 */
	private void renderResolutions() {
		resolutionsWrapper.removeAllViews();
		if (disputeSettings.getResolutions() == null) return;

		for (final DisputeResolution resolution : disputeSettings.getResolutions()) {
			final View resolutionView = View.inflate(this, R.layout.item_resolution, null);
			bindResolutionView(resolutionView, resolution);
			resolutionsWrapper.addView(resolutionView);
		}
	}

	/**
	 * The check icon reflects the dispute's current resolution at bind time; later changes are
	 * redrawn by applyResolution.
	 */
	private void bindResolutionView(final View root, final DisputeResolution resolution) {
		TextView resolutionNameTextView = (TextView) root.findViewById(R.id.resolutionNameTextView);
		TextView resolutionDescriptionTextView = (TextView) root.findViewById(R.id.resolutionDescriptionTextView);
		View resolutionWrapper = root.findViewById(R.id.resolutionWrapper);
		ImageView checkImageView = (ImageView) resolutionWrapper.findViewById(R.id.checkImageView);

		resolutionNameTextView.setText(resolution.getTitle());
		resolutionDescriptionTextView.setText(resolution.getDescription());
		resolutionWrapper.setTag(resolution);
		resolutionWrapper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				applyResolution(resolution);
			}
		});

		checkImageView.setImageResource(resolution.getCode() == dispute.getResolution()
				? com.selmetec.youla.base.design_resources.R.drawable.ic_check_active
				: com.selmetec.youla.base.design_resources.R.drawable.ic_check_inactive);
	}

	/**
	 * Stores the code, then walks every row and compares its tag's code with the new one, so
	 * exactly the rows with that code show as checked. For example, picking FULL_CASHBACK then
	 * fills the compensation field with the maximum and locks it.
	 */
	private void applyResolution(DisputeResolution resolution) {
		dispute.setResolution(resolution.getCode());

		for (int i = 0; i < resolutionsWrapper.getChildCount(); i++) {
			View childView = resolutionsWrapper.getChildAt(i);
			ImageView checkImageView = (ImageView) childView.findViewById(R.id.checkImageView);
			DisputeResolution tag = (DisputeResolution) childView.getTag();

			checkImageView.setImageResource(tag.getCode() == dispute.getResolution()
					? com.selmetec.youla.base.design_resources.R.drawable.ic_check_active
					: com.selmetec.youla.base.design_resources.R.drawable.ic_check_inactive);
		}

		updateCompensationView();
	}

	/**
	 * Back navigation cancels without saving anything.
	 */
	private void onNavigationClick(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	private void updateComment() {
		disputeCommentEditText.setText(dispute.getComment());
	}

	/**
	 * The hint always shows the order price as the upper limit. FULL_CASHBACK fills in the full
	 * price and locks the field. CASHBACK_AND_RETURN_PRODUCT locks the field at zero on a sell
	 * order and at the full price otherwise. Any other resolution clears the field, unlocks it,
	 * and turns off includeMaxValue on the watcher.
	 */
	private void updateCompensationView() {
		final String maxCompensationValue = TypeFormatter.CostFormatter.Builder(order.getPriceAfterDiscount())
				.withRoubleShort(getString(R.string.big_rouble))
				.build();

		cashbackEditText.setHint(String.format(getString(R.string.up_to_rubles), maxCompensationValue));
		cashbackTitleTextView.setText(disputeSettings.getCompensationLabel());

		priceTextWatcher.setIncludeMaxValue(true);

		if (dispute.getResolution() == DisputeResolution.CODES.FULL_CASHBACK) {
			cashbackEditText.setText(maxCompensationValue);
			cashbackEditText.setEnabled(false);
		} else if (dispute.getResolution() == DisputeResolution.CODES.CASHBACK_AND_RETURN_PRODUCT) {
			if (order.isSellOrder()) {
				cashbackEditText.setText(String.format(getString(R.string.roubles_short_formatted), "0"));
				cashbackEditText.setEnabled(false);
			} else {
				cashbackEditText.setText(maxCompensationValue);
				cashbackEditText.setEnabled(false);
			}
		} else {
			cashbackEditText.setText("");
			cashbackEditText.setEnabled(true);
			priceTextWatcher.setIncludeMaxValue(false);
		}
	}

	/**
	 * The reason row, photo strip and photo hint show only when a reason is chosen and the mode is
	 * a new dispute; in every other case they are GONE.
	 */
	private void updateReasonView() {
		int visibility = View.GONE;

		if (dispute.getReason() != null) {
			disputeReasonRow.setValue(dispute.getReason().getTitle());

			visibility = disputeType == DISPUT_TYPE_NEW
					? View.VISIBLE
					: View.GONE;
		}

		disputeReasonRow.setVisibility(visibility);
		photosRecyclerView.setVisibility(visibility);
		photoDescriptionView.setVisibility(visibility);
	}

	/**
	 * The checks run in a fixed order, and each failure overwrites errorMessage and may overwrite
	 * focusView, so the dialog shows the last failure. Example: an empty comment with no
	 * resolution shows choose_resolution, but the keyboard opens on the comment field. The comment
	 * and compensation are written into the dispute only when they pass.
	 */
	private boolean validateForm() {
		String errorMessage = "";
		boolean isAllCorrect = true;
		EditText focusView = null;

		emailRowEditView.getValueText();
		if (TextUtils.isEmpty(disputeCommentEditText.getText())) {
			errorMessage = String.format(getString(R.string.fill_field), getString(R.string.comment));
			isAllCorrect = false;
			focusView = disputeCommentEditText;
		} else {
			dispute.setComment(disputeCommentEditText.getText().toString());
		}

		if (!dispute.hasReason() && !isOfferResolutionMode()) {
			errorMessage = getString(R.string.choose_dispute_reason);
			isAllCorrect = false;
		}

		// The compensation is compared only when a resolution is set. parsePrice scales the text,
		// so "150" gives 15000. PARTIAL_CASHBACK needs a value strictly below the order price,
		// while other resolutions accept a value equal to it. Unparseable text gives -1 and lands
		// in the first error branch.
		if (TextUtils.isEmpty(cashbackEditText.getText())) {
			errorMessage = String.format(getString(R.string.fill_field), getString(R.string.cashback_sum));
			isAllCorrect = false;
			focusView = cashbackEditText;
		} else {
			if (dispute.hasResolution()) {
				int compensation = (int) parsePrice(cashbackEditText.getText().toString());

				if (compensation < 0) {
					errorMessage = String.format(getString(R.string.fill_field), getString(R.string.cashback_sum));
					isAllCorrect = false;
					focusView = cashbackEditText;
				} else if (dispute.getResolution() == DisputeResolution.CODES.PARTIAL_CASHBACK
						&& compensation >= order.getPriceAfterDiscount()) {
					errorMessage = getString(R.string.cashback_should_be_less_product_price);
					isAllCorrect = false;
					focusView = cashbackEditText;
				} else if (compensation <= order.getPriceAfterDiscount()) {
					dispute.setCompensation(compensation);
				} else {
					errorMessage = getString(R.string.cashback_cant_be_larger_product_price);
					isAllCorrect = false;
					focusView = cashbackEditText;
				}
			}
		}

		if (!dispute.hasResolution()) {
			errorMessage = getString(R.string.choose_resolution);
			isAllCorrect = false;
		}

		if (!isAllCorrect) showError(errorMessage);
		if (focusView != null) ViewKt.showKeyboard(focusView);

		return isAllCorrect;
	}

	// Returns the entered price multiplied by 100, or -1 if it can't be parsed
	private double parsePrice(String value) {
		// The currency symbol and non-breaking spaces are stripped first, so "1 500 ₽" with
		// non-breaking spaces parses as 1500, giving 150000. Text that is empty after stripping,
		// or that fails to parse, gives -1. For example, "12.5" gives 1250.0.
		try {
			value = value.replaceAll(currencySymbol, "");
			value = value.replaceAll("\u00a0", "");
			return value.length() > 0 ? Double.parseDouble(value) * 100 : -1;
		} catch (Exception ex) {
			return -1;
		}
	}

	/**
	 * A plain message dialog whose only button closes it.
	 */
	private void showError(String reason) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DialogStyle);
		dialogBuilder.setMessage(reason);
		dialogBuilder.setPositiveButton(com.vk.libuilight.R.string.ok, (dialog, which) -> dialog.dismiss());
		dialogBuilder.create().show();
	}

	/**
	 * The same ending as a successful open: hide loading, report RESULT_OK, finish.
	 */
	private void onOfferResolved(Dispute offeredDispute) throws Exception {
		hideFullScreenLoading();
		setResult(RESULT_OK);
		finish();
	}

	/**
	 * Every way out of the sheet (close, cancel, select) clears the field through
	 * dismissActionSheet. On select, the sheet is dismissed before the callback runs, so the
	 * callback could open another sheet without the guard blocking it.
	 */
	private void showActionSheet(
			@NotNull List<ActionSheetItem> items,
			@NotNull Consumer<ActionSheetItem> selectCallback) {
		if (actionSheetComponent != null) return;

		actionSheetComponent = new ActionSheetComponent.Builder(this)
				.items(items)
				.button(R.string.cancel)
				.setCloseListener(this::onSheetClose)
				.setCancelListener(this::onSheetCancel)
				.setSelectListener((position, selectedItem) -> onSheetSelect(selectCallback, position, selectedItem))
				.build();

		actionSheetComponent.show();
	}

	/**
	 * Unit is returned because the sheet's listeners are Kotlin function types.
	 */
	private Unit onSheetClose() {
		dismissActionSheet();
		return Unit.INSTANCE;
	}

	private Unit onSheetCancel() {
		dismissActionSheet();
		return Unit.INSTANCE;
	}

	private Unit onSheetSelect(Consumer<ActionSheetItem> selectCallback, Integer position, ActionSheetItem selectedItem) {
		dismissActionSheet();
		selectCallback.accept(selectedItem);
		return Unit.INSTANCE;
	}

	/**
	 * Safe to call repeatedly; onDestroy relies on this.
	 */
	private void dismissActionSheet() {
		if (actionSheetComponent == null) return;

		actionSheetComponent.dismiss();
		actionSheetComponent = null;
	}

	/**
	 * Requests images only, up to selectionLimit, with nothing preselected; the results are not
	 * handled in this class.
	 */
	private void openPhotoPicker(int selectionLimit) {
		mediaPicker.requestPicker(new ImagePickerConfiguration(
				ImagePickerConfiguration.ContentType.Images,
				selectionLimit,
				Collections.EMPTY_LIST
		));
	}

	/**
	 * arrayPos indexes the dispute's image list. On confirm, a local file is scheduled for
	 * deletion and the presenter removes the slot; a null entry is only dismissed.
	 */
	private void confirmDeletePhoto(final int arrayPos) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.DialogStyle);
		dialog.setMessage(R.string.delete_photo_question);
		dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		dialog.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				FeatureImage img = dispute.getImages().get(arrayPos);
				if(img != null) {
					deleteLocalFile(img);
					productPresenter.removePhoto(arrayPos);
				}
				dialog.dismiss();
			}
		});

		AlertDialog deleteDialog = dialog.create();
		deleteDialog.show();
	}

	/**
	 * Network images are skipped. File.deleteOnExit only schedules deletion for when the VM exits,
	 * so the file stays on disk until then.
	 */
	private void deleteLocalFile(FeatureImage image) {
		if (image != null && !image.network) {
			File file = new File(image.link);
			file.deleteOnExit();
		}
	}

	/**
	 * The items are compared by reference with the instances built in onPhotoClick, so only those
	 * exact objects match. Replace opens the picker for one image; the slot was already recorded
	 * by onPhotoClick.
	 */
	private void onPhotoMenuAction(ActionSheetItem viewPhotoMenuItem,
	                               final int position,
	                               ActionSheetItem replacePhotoMenuItem,
	                               ActionSheetItem deletePhotoMenuItem,
	                               ActionSheetItem selectedItem) {
		if (selectedItem == viewPhotoMenuItem) {
			PhotoWatchActivity.showPhoto(this, dispute.getImages().get(position), null);
		} else if (selectedItem == replacePhotoMenuItem) {
			openPhotoPicker(1);
		} else if (selectedItem == deletePhotoMenuItem) {
			confirmDeletePhoto(position);
		}
	}

	/**
	 * Reload sends just the failed image again, with the same DISPUTE source as the first upload.
	 */
	private void onPhotoReloadAction(
			ActionSheetItem reloadMenuItem,
			final int position,
			ActionSheetItem replacePhotoMenuItem,
			ActionSheetItem deletePhotoMenuItem,
			ActionSheetItem selectedItem
	) {
		if (reloadMenuItem == selectedItem) {
			FeatureImage image = dispute.getImages().get(position);
			mediaUploadManager.upload(Collections.singletonList(image), ImageSource.DISPUTE);
		} else if (selectedItem == replacePhotoMenuItem) {
			openPhotoPicker(1);
		} else if (selectedItem == deletePhotoMenuItem) {
			confirmDeletePhoto(position);
		}
	}

	private boolean isOfferResolutionMode() {
		return disputeType == DISPUT_TYPE_RESOLUTION_OFFER;
	}

	private boolean isCreateMode() {
		return disputeType == DISPUT_TYPE_NEW;
	}

	/**
	 * Only a successful reasons result is handled. If data is null, the resulting exception is
	 * caught and shown as a toast.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK && requestCode == DISPUT_REASON_REQUEST_CODE) {
			try {
				DisputeReason reason = data.getParcelableExtra("dispute_reason_extra");
				if (reason != null) {
					dispute.setReason(reason);
					updateReasonView();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				showToast(R.string.error_occurred);
			}
		}
	}

	/**
	 * Used as the picker limit when an empty slot is tapped, so the selection cannot exceed the
	 * free slots.
	 */
	public int getAllowedPhotoCount() {
		return photoAdapter.getFreePhotosCount();
	}

	/**
	 * The order id is the dispute's client id, returned for this listener interface.
	 */
	@Override
	public String getClientId() {
		return dispute.getOrderId();
	}

	/**
	 * The tapped position goes to the presenter before any action. An empty link opens the picker
	 * for all free slots, a failed upload offers reload/replace/delete, and any other photo offers
	 * view/replace/delete. The menu items are built anew on each tap.
	 */
	@Override
	public void onPhotoClick(int position, AddProductImageItem productImageItem) {
		productPresenter.setImagePickerInsertPosition(position);

		if (TextUtils.isEmpty(productImageItem.getImage().link)) {
			openPhotoPicker(getAllowedPhotoCount());
		} else if (productImageItem.getImage().isError()) {
			ActionSheetItem reloadMenuItem = new ActionSheetItem(R.drawable.icon_menu_reload, getString(R.string.reload));
			ActionSheetItem replacePhotoMenuItem = new ActionSheetItem(R.drawable.icon_menu_camera, getString(R.string.replace));
			ActionSheetItem deletePhotoMenuItem = new ActionSheetItem(R.drawable.icon_menu_trash, getString(R.string.delete));

			List<ActionSheetItem> items = new ArrayList<>();
			items.add(reloadMenuItem);
			items.add(replacePhotoMenuItem);
			items.add(deletePhotoMenuItem);

			showActionSheet(items, (selectedItem) ->
					onPhotoReloadAction(
							reloadMenuItem,
							position,
							replacePhotoMenuItem,
							deletePhotoMenuItem,
							selectedItem));
		} else {
			ActionSheetItem viewPhotoMenuItem = new ActionSheetItem(R.drawable.icon_menu_eye, getString(R.string.look));
			ActionSheetItem replacePhotoMenuItem = new ActionSheetItem(R.drawable.icon_menu_camera, getString(R.string.replace));
			ActionSheetItem deletePhotoMenuItem = new ActionSheetItem(R.drawable.icon_menu_trash, getString(R.string.delete));

			List<ActionSheetItem> items = new ArrayList<>();
			items.add(viewPhotoMenuItem);
			items.add(replacePhotoMenuItem);
			items.add(deletePhotoMenuItem);

			showActionSheet(items, (selectedItem) ->
					onPhotoMenuAction(
							viewPhotoMenuItem,
							position,
							replacePhotoMenuItem,
							deletePhotoMenuItem,
							selectedItem));
		}
	}

	/**
	 * A drag starts only when the holder allows moving and the adapter's first empty position is
	 * greater than 0; a result of 0 blocks the drag.
	 */
	@Override
	public void onPhotoTouch(@NotNull AddProductPhotoViewHolder viewHolder) {
		if (viewHolder.getCanMove() && photoAdapter.getFirstEmptyPhotoPosition() > 0) {
			itemTouchHelper.startDrag(viewHolder);
		}
	}

	/**
	 * Four items share the width left after 40dp of spacing, minus 4dp each. If dpToPx(40) is 120
	 * and dpToPx(4) is 12 on a 1080-pixel screen, the size is (1080-120)/4-12 = 228.
	 */
	private int getPhotoItemSize() {
		return (ScreenUtils.getScreenWidthInPixels(this) - ScreenUtils.dpToPx(10 * 4)) / 4
				- ScreenUtils.dpToPx(4);
	}

	private void bindViews() {
		toolbar = findViewById(R.id.toolbar);
		resolutionsWrapper = findViewById(R.id.resolutionsWrapper);
		photosRecyclerView = findViewById(R.id.photos_rv);
		cashbackEditText = findViewById(R.id.cashbackEditText);
		disputeReasonRow = findViewById(R.id.disputeReasonWrapper);
		disputeCommentEditText = findViewById(R.id.disputeCommentEditText);
		photoDescriptionView = findViewById(R.id.photoDescriptionView);
		acceptButton =  findViewById(R.id.acceptButton);
		// The accept button is the only entry point to createDispute in this class.
		acceptButton.setOnClickListener(v -> onAcceptClick(v));
		cashbackTitleTextView = findViewById(R.id.cashbackTitleTextView);
		emailRowEditView = findViewById(R.id.email_rev);
		resolutionContainer = findViewById(R.id.resolution_container);
		sumContainer = findViewById(R.id.summ_container);
		commentTopSpaceView = findViewById(R.id.comment_top_space_view);
		disputeReasonsTopSeparator = findViewById(R.id.dispute_reasons_top_separator);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putParcelable("dispute_settings_extra_key", disputeSettings);
		outState.putParcelable("order_entity_extra_key", order);
		outState.putParcelable("dispute_extra_key", dispute);
		outState.putInt("dispute_type_extra_key", disputeType);
		super.onSaveInstanceState(outState);
	}

	/**
	 * Nothing is sent unless validateForm passes. A new dispute needs a confirmation first. After
	 * OK, loading is shown and openDispute is registered as the upload-complete listener. A
	 * resolution offer is sent at once, without going through the upload listener.
	 */
	public void createDispute() {
		if (validateForm()) {
			if (isCreateMode()) {
				AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.DialogStyle);
				dialogBuilder.setMessage(R.string.create_dispute_description);
				dialogBuilder.setPositiveButton(R.string.ok_upper_case, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						showFullScreenLoading();
						mediaUploadManager.setUploadCompleteListener(() -> openDispute());
						dialog.dismiss();
					}

					private void openDispute() {
						// The listener is cleared right after the request is sent, so a later
						// upload completion does not send the dispute a second time.
						addDisposable(disputeService.openDispute(dispute)
								.subscribeOn(schedulersFactory.getWork())
								.observeOn(schedulersFactory.getMain())
								.subscribe(this::onDisputOpened, CreateDisputActivity.this::displayLoadingError));
						mediaUploadManager.setUploadCompleteListener(null);
					}

					// The parameter hides the dispute field; it is not used, and the screen only
					// closes with RESULT_OK.
					private void onDisputOpened(Dispute dispute) throws Exception {
						hideFullScreenLoading();
						setResult(RESULT_OK);
						finish();
					}
				});

				dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
				dialogBuilder.create().show();
			} else if (isOfferResolutionMode()) {
				showFullScreenLoading();

				addDisposable(disputeService.offerResolution(dispute)
						.subscribeOn(schedulersFactory.getWork())
						.observeOn(schedulersFactory.getMain())
						.subscribe(this::onOfferResolved, this::displayLoadingError));
			}
		}
	}

	/**
	 * Presenter and adapter are both told, by client id, so the list state and the slot's error
	 * display stay in step.
	 */
	@Override
	public void onUploadError(String uploadId, Throwable throwable, String clientId) {
		displayError(throwable);
		productPresenter.errorUpload(clientId);
		photoAdapter.errorUpload(clientId);
	}

	@Override
	public void onUploadProgress(String uploadId, int progress, String clientId) {
		productPresenter.updateProgress(clientId, progress);
		photoAdapter.updateProgress(clientId, progress);
	}

	@Override
	public void onUploadStart(String uploadId, String clientId) {
		productPresenter.startUpload(clientId);
		photoAdapter.startUpload(clientId);
	}

	/**
	 * A result that is not a FeatureImage is ignored, so neither the presenter nor the adapter
	 * marks the slot as done.
	 */
	@Override
	public void onUploadSuccess(String uploadId, Parcelable result, String clientId) {
		if (result instanceof FeatureImage) {
			productPresenter.successUpload(clientId, (FeatureImage) result);
			photoAdapter.successUpload(clientId);
		}
	}

	@Override
	public void uploadImageToServer(List<FeatureImage> images) {
		mediaUploadManager.upload(images, ImageSource.DISPUTE);
	}

	private void onAcceptClick(View view) {
		createDispute();
	}
}
