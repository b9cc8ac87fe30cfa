/*
 * Collects the data for a dispute on an order and sends it: it either opens a new dispute or
 * offers a resolution to an existing one, with a comment, a reason, optional photos, an email and
 * a compensation sum. onCreate picks one of three numeric dispute types from the intent or saved
 * state, builds or reuses a Dispute model, and updateUIByType shows only the blocks that type
 * needs. Photo edits go through productPresenter, which pushes lists back via updateProductPhoto,
 * while MediaUploadManager reports upload progress to both the presenter and the adapter. The
 * accept button runs validateDispute and then calls DisputeService, finishing with RESULT_OK on
 * success.
 */
package com.selmetec.youla.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.events.di.CreateDisputDI;
import com.selmetec.youla.activities.events.presentation.create_disput.ICreateDisputPresenter;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.AddProductPhotoAdapter;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.image.ImagePickerActivity;
import com.selmetec.youla.image.MediaUploadManager;
import com.selmetec.youla.intent.DisputeReasonsIntent;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.Dispute;
import com.selmetec.youla.data.model.order.DisputeReason;
import com.selmetec.youla.features.disput.data.DisputeResolution;
import com.selmetec.youla.models.DisputeSettings;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.features.disput.domain.DisputeService;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ViewUtils;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.PhotoItemTouchHelperCallback;
import com.selmetec.youla.views.PriceTextWatcher;
import com.selmetec.youla.views.RowEditView;
import com.selmetec.youla.views.bottomsheet.Action;
import com.selmetec.youla.views.bottomsheet.PhotoActionBottomSheet;
import com.squareup.picasso.Picasso;
import com.google.gson.Gson;

import io.reactivex.BackpressureStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the view for the presenter, the photo adapter's click target, the host for the image
 * picker and the listener for upload events, so all of these call back into the same Dispute
 * instance.
 */
public class CreateDisputActivity extends YActivity implements AddProductPhotoAdapter.OnPhotoClickListener,
        ICreateDisputActivity,
        ImagePickerActivity, UploadListener {

    /**
     * Both public fields are used without null checks from onCreate onward, so they must be set
     * before the touch helper and attachView calls near the end of onCreate run.
     */
    public ImagePicker imagePicker;
    public ICreateDisputPresenter productPresenter;

    EditText cashbackEditText;

    TextView acceptButton;

    EditText disputeCommentEditText;
    RowEditView emailRev;
    ItemRowView disputeReasonWrapper;
    ViewGroup resolutionsWrapper;
    ViewGroup summContainer;
    Toolbar toolbar;
    RecyclerView photoRv;
    View photoDescriptionView;
    private AddProductPhotoAdapter photoAdapter;
    private String moneySuffix;
    TextView cashbackTitleTextView;
    ViewGroup resolutionContainer;
    View commentTopSpaceView;
    View disputeReasonTopSeparator;

    /**
     * Holds 204, 205 or 206; the isChinaDisputeType, isGeneralDisputeType and
     * isResolutionDisputeType helpers test these three values, and the choice is made once in
     * onCreate or restored from saved state.
     */
    private int disputeType;
    /**
     * Only assigned for types 205 and 206, so updateCashbackBlock, which calls it, must not run
     * for type 204.
     */
    private PriceTextWatcher priceTextWatcher;
    private OrderEntity order;
    /**
     * The single model every block writes into; photo positions in onPhotoClick and removePhoto
     * index its image list directly.
     */
    private Dispute dispute;
    private MediaUploadManager mediaUploadManager;
    DisputeService disputeService;
    private DisputeSettings settings;
    private PhotoActionBottomSheet bottomSheetDialog;
    /**
     * Set by a failed email check in validateDispute and cleared by the next email edit, so the
     * red text colour is reset only once per failure.
     */
    private boolean isEmailNotValid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_disput);
        bind();
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        // disputeService is injected (CreateDisputActivity_MembersInjector.injectDisputeService).
        mediaUploadManager = new MediaUploadManager(this, this);
        moneySuffix = getString(R.string.roubles_short);

        // Saved state takes priority over the intent, so after recreation the type is not derived
        // again and the reason extra is ignored; both sources use the same keys.
        if (savedInstanceState != null) {
            settings = savedInstanceState.getParcelable("dispute_settings_extra_key");
            order = savedInstanceState.getParcelable("order_entity_extra_key");
            dispute = savedInstanceState.getParcelable("dispute_extra_key");
            disputeType = savedInstanceState.getInt("dispute_type_extra_key");
        } else {

            // получаем настройки диспута, полученные ранее
            settings = getIntent().getParcelableExtra("dispute_settings_extra_key");
            // получаем заказ, полученный ранее
            order = getIntent().getParcelableExtra("order_entity_extra_key");

            // получаем диспут, заданный ранее
            dispute = getIntent().getParcelableExtra("dispute_extra_key");
            // в случае заданности диспута, тип операции - предложение решения
            // иначе - определяем тип операции по товару
            final DisputeReason reason = getIntent().getParcelableExtra("dispute_reason_extra");
            // An existing dispute means type 206; otherwise the product type picks 204 or 205, and
            // order must then be present because it is dereferenced without a check.
            if(dispute != null) {
                disputeType = 206;
            } else {
                disputeType = Product.TYPE.isChina(order.getProduct().getType()) ?
                        204 :
                        205;

                // иначе создаем диспут с заданным параметрами
                dispute = new Dispute();
                if(reason != null) {
                    dispute.setReason(reason);
                }
                dispute.setOrderId(order.getId());

                List<FeatureImage> featureImages = new ArrayList<>();
                // Four empty FeatureImage slots, matching getMaxPhotoCount, give the photo list
                // its fixed positions before any photo is chosen.
                for(int i = 0; i < 4; i++) {
                    featureImages.add(new FeatureImage());
                }
                dispute.setImages(featureImages);
            }
        }

        // Runs before the photo adapter exists; it only touches views found by bind and the models
        // restored above.
        updateUIByType();

        disputeReasonWrapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the reason picker with the current reason preselected; request code 700 is
                // the one onActivityResult matches to read the chosen reason back.
                DisputeReasonsIntent intent = new DisputeReasonsIntent();
                intent.withSettings(settings);
                intent.withSelectedReason(dispute.getReason());
                intent.executeForResult(CreateDisputActivity.this, 700);
            }
        });

        // Screen width minus 40dp of padding is split between the four slots, then 4dp of spacing
        // is taken off each; with 1080px width and a 3x density that is (1080 - 120) / 4 - 12 =
        // 228px, using integer division.
        int widthForPhoto = (ScreenUtils.getScreenWidthInPixels(this) - ScreenUtils.dpToPx(40))
                / getMaxPhotoCount()
                - ScreenUtils.dpToPx(4);
        photoAdapter = new AddProductPhotoAdapter(Picasso.with(this), widthForPhoto);
        photoAdapter.setPhotoClickListener(CreateDisputActivity.this);
        photoRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoRv.setHasFixedSize(true);
        photoRv.setAdapter(photoAdapter);

        // productPresenter is dereferenced by the calls below, so it must hold a presenter once
        // this returns.
        CreateDisputDI.inject(this, savedInstanceState);

        PhotoItemTouchHelperCallback photoItemTouchHelperCallback = new PhotoItemTouchHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Dragging is allowed only while the adapter says items can move.
                return photoAdapter.isCanMove();
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder target) {
                // Reordering is delegated to the presenter, which is expected to push the new
                // order back through updateProductPhoto.
                productPresenter.onItemMove(from.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A swipe removes the photo straight away, without the confirmation dialog or the
                // local file cleanup that removePhoto performs.
                productPresenter.removePhoto(viewHolder.getAdapterPosition());
            }
        };
        new ItemTouchHelper(photoItemTouchHelperCallback).attachToRecyclerView(photoRv);

        productPresenter.attachView(this);
        // Hands the dispute's current images to the presenter so the list shown starts from the
        // model, including images restored from saved state.
        productPresenter.initPhotoList(getMaxPhotoCount(), dispute.getImages());
    }

    private void bind() {
        toolbar = findViewById(R.id.toolbar);
        resolutionsWrapper = findViewById(R.id.activity_create_disput_resolution_wrapper);
        photoRv = findViewById(R.id.activity_create_disput_photo_rv);
        cashbackEditText = findViewById(R.id.activity_create_disput_et);
        disputeReasonWrapper = findViewById(R.id.activity_create_disput_reason_view);
        disputeCommentEditText = findViewById(R.id.activity_create_disput_comment_et);
        photoDescriptionView = findViewById(R.id.activity_create_disput_photo_tv);
        acceptButton = findViewById(R.id.activity_create_disput_accept_button);
        // The accept button is wired here, before any dispute data is loaded; createDispute itself
        // reads everything at click time.
        acceptButton.setOnClickListener(view -> createDispute());
        cashbackTitleTextView = findViewById(R.id.activity_create_disput_text_tv3);
        emailRev = findViewById(R.id.email_rev);
        resolutionContainer = findViewById(R.id.activity_create_disput_resolution_container);
        summContainer = findViewById(R.id.activity_create_disput_summ_container);
        commentTopSpaceView = findViewById(R.id.activity_create_disput_comment_top_space);
        disputeReasonTopSeparator = findViewById(R.id.activity_create_disput_top_separator_view);
    }

    private void updateUIByType() {
        // Title and button text only distinguish the resolution type from the two opening types.
        toolbar.setTitle(!isResolutionDisputeType() ? R.string.open_dispute : R.string.dispute_resolution);
        acceptButton.setText(isResolutionDisputeType() ? R.string.offer_resolution : R.string.open_dispute);

        // Each case shows its own blocks; a value other than these three would leave the layout
        // defaults and only fill the comment.
        switch(disputeType) {
            case 204:
                resolutionContainer.setVisibility(View.GONE);
                summContainer.setVisibility(View.GONE);
                disputeReasonTopSeparator.setVisibility(View.VISIBLE);
                commentTopSpaceView.setVisibility(View.VISIBLE);
                updateReason();
                emailRev.setVisibility(View.VISIBLE);
                emailRev.setTitle(getString(R.string.email_key));
                emailRev.getEditTextView().setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                emailRev.setHint(getString(R.string.email_not_specified));
                // Every edit of the email field is copied into the dispute, and after a failed
                // check the first edit restores the accent colour.
                addDisposable(
                        ViewKt.getTextChanges(emailRev.getEditTextView())
                                .map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText)
                                .subscribe(email -> {
                            if (isEmailNotValid) {
                                isEmailNotValid = false;
                                emailRev.getEditTextView().setTextColor(ContextCompat.getColor(this, R.color.accent));
                            }

                            dispute.setEmail(email.toString());
                        })
                );
                break;

            case 205:
                // The watcher is limited by the order's discounted price and must exist before
                // updateCashbackBlock runs below.
                priceTextWatcher = PriceTextWatcher.setup(moneySuffix, cashbackEditText, null, order.getPriceAfterDiscount());

                updateResolutionsBlock();
                updateReason();
                updateCashbackBlock();
                // Keeps a resolution already carried by the dispute (for example after recreation)
                // and only picks the first one when none is set.
                if (!dispute.hasResolution()) {
                    selectFirstResolution();
                }
                break;

            case 206:
                priceTextWatcher = PriceTextWatcher.setup(moneySuffix, cashbackEditText, null, order.getPriceAfterDiscount());

                updateResolutionsBlock();
                updateReason();
                // Unlike type 205, the first resolution is always selected here, replacing
                // whatever resolution the existing dispute held.
                selectFirstResolution();
                break;
        }

        updateCommentBlock();
    }

    private void updateCommentBlock() {
        disputeCommentEditText.setText(dispute.getComment());
    }

    /**
     * Without a reason, both the reason row and the photo block stay hidden; type 206 hides them
     * even when a reason is set, because no case below handles it.
     */
    private void updateReason() {
        boolean hasReason = dispute.getReason() != null;

        int reasonVisibility = View.GONE;
        int photosVisibility = View.GONE;
        if (hasReason) {
            disputeReasonWrapper.setValue(dispute.getReason().getTitle());
            switch (disputeType) {
                case 204:
                    reasonVisibility = View.VISIBLE;
                    // For type 204 the photo block appears only when the chosen reason requires
                    // images.
                    photosVisibility = ViewUtils.getVisibility(dispute.getReason().isImagesRequired());
                    break;
                case 205:
                    reasonVisibility = View.VISIBLE;
                    photosVisibility = View.VISIBLE;
                    break;
            }
        }

        disputeReasonWrapper.setVisibility(reasonVisibility);
        photoRv.setVisibility(photosVisibility);
        photoDescriptionView.setVisibility(photosVisibility);
    }

    private void selectFirstResolution() {
        // A null or empty resolution list leaves the dispute without a resolution, which
        // validateDispute later rejects for non-204 types.
        if (settings.getResolutions() != null && settings.getResolutions().size() > 0){
            selectResolution(settings.getResolutions().get(0));
        }
    }

    /**
     * Fills the compensation field from the resolution code: code 1 locks it to the full
     * discounted price, code 3 locks it to 0 for sell orders and to the full price otherwise, and
     * any other code clears it for free input below the maximum.
     */
    private void updateCashbackBlock() {
        TypeFormatter.CostFormatter.Builder builder = TypeFormatter.CostFormatter.Builder(order.getPriceAfterDiscount());
        builder.withRoubleShort(getString(R.string.roubles_short));
        String cashback = builder.build();
        cashbackEditText.setHint(String.format(getString(R.string.up_to_rubles), cashback));
        cashbackTitleTextView.setText(settings.getCompensationLabel());
        // The maximum is treated as allowed only for the locked cases; the free-input branch turns
        // this off again.
        priceTextWatcher.setIncludeMaxValue(true);
        if (dispute.getResolution() == 1) {
            cashbackEditText.setText(cashback);
            cashbackEditText.setEnabled(false);
        } else if (dispute.getResolution() == 3) {
            if (order.isSellOrder()) {
                cashbackEditText.setText(String.format(getString(R.string.roubles_short_formatted), "0"));
                cashbackEditText.setEnabled(false);
            }
            else {
                cashbackEditText.setText(cashback);
                cashbackEditText.setEnabled(false);
            }
        }
        else {
            cashbackEditText.setText("");
            cashbackEditText.setEnabled(true);
            priceTextWatcher.setIncludeMaxValue(false);
        }
    }

    /**
     * Returns -1 when the text is empty after stripping the currency suffix and no-break spaces,
     * or when parsing fails, so callers can treat any negative result as an unfilled sum.
     */
    private double getPriceFromString(String price) {
        double p = -1;
        try {
            // -1 чтобы знак "меньше" работал в случае когда поле пустое
            price = price.replaceAll(moneySuffix, "").replaceAll("\u00a0", "");
            // The parsed amount is multiplied by 100 before comparison with getPriceAfterDiscount;
            // "150" becomes 15000.0.
            if (price.length() > 0)
                p = Double.parseDouble(price) * 100;
        } catch (Exception e) {
        }
        return p;
    }

    private void updateResolutionsBlock() {
        // Rows are rebuilt from scratch, so calling this twice does not duplicate them.
        resolutionsWrapper.removeAllViews();
        if (settings.getResolutions() == null) return;

        for (final DisputeResolution resolution : settings.getResolutions()) {
            View resolutionView = View.inflate(this, R.layout.item_resolution, null);
            updateResolutionView(resolutionView, resolution);
            resolutionsWrapper.addView(resolutionView);
        }
    }

    private void updateResolutionView(View rootView, final DisputeResolution resolution) {
        TextView title = rootView.findViewById(R.id.item_resolution_title);
        TextView description = rootView.findViewById(R.id.item_resolution_description);
        View checkContainer = rootView.findViewById(R.id.item_resolution_check_container);
        ImageView checkView = checkContainer.findViewById(R.id.base_radio_check_btn);
        title.setText(resolution.getTitle());
        description.setText(resolution.getDescription());
        // The resolution is stored as the tag so the row can be matched back to its code.
        checkContainer.setTag(resolution);

        checkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectResolution(resolution);
            }
        });

        // The check icon reflects the dispute's current resolution code at the time the row is
        // built.
        boolean isCurrent = (resolution.getCode() == dispute.getResolution());
        checkView.setImageResource(isCurrent ?
                R.drawable.icon_check_active :
                R.drawable.icon_check_inactive);
    }

    /**
     * Writes the code into the dispute, refreshes every row's check icon against it, then
     * recomputes the compensation field, so the radio rows and cashback stay consistent.
     */
    private void selectResolution(DisputeResolution resolution) {
        dispute.setResolution(resolution.getCode());
        for (int i = 0; i < resolutionsWrapper.getChildCount(); i++) {
            View v = resolutionsWrapper.getChildAt(i);
            ImageView checkView = v.findViewById(R.id.base_radio_check_btn);
            boolean isCurrent = ((DisputeResolution) v.getTag()).getCode() == dispute.getResolution();
            checkView.setImageResource(isCurrent ?
                    R.drawable.icon_check_active :
                    R.drawable.icon_check_inactive);
        }

        updateCashbackBlock();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keys match the intent extras read in onCreate, so either source restores the same state.
        outState.putParcelable("dispute_settings_extra_key", settings);
        outState.putParcelable("order_entity_extra_key", order);
        outState.putParcelable("dispute_extra_key", dispute);
        outState.putInt("dispute_type_extra_key", disputeType);
        // The picker keeps its own pending state, which it needs when it receives a result after
        // recreation.
        imagePicker.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops upload callbacks and detaches the presenter, so neither calls back into this
        // destroyed activity.
        mediaUploadManager.unsubscribeFromUploadEvents();
        productPresenter.detachView();
    }

    @Override
    public void onPhotoClick(int position, FeatureImage photo) {
        // The bottom sheet and its click subscription are created only once; later clicks reuse it
        // and only change the mode it is shown in.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new PhotoActionBottomSheet(this);

            addDisposable(
                bottomSheetDialog
                        .getClickActions()
                        .toFlowable(BackpressureStrategy.BUFFER)
                        .compose(SchedulersTransformer.flowable())
                        .filter(action -> action.second != -1)
                        .subscribe(action -> {
                            if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                                bottomSheetDialog.dismiss();
                            }
                            // The slot is taken from the dispute's image list by position, relying
                            // on updateProductPhoto keeping that list aligned with the adapter.
                            FeatureImage photo2 = dispute.getImages().get(action.second);
                            switch (action.first) {
                                case ADD_FROM_GALLERY:
                                    // An empty slot opens multi-select limited to the free slot
                                    // count; a filled slot is replaced one-for-one at its
                                    // position.
                                    if (TextUtils.isEmpty(photo2.link)) {
                                        productPresenter.openGalleryForMultipleImages(getAllowedPhotoCount());
                                    }
                                    else {
                                        productPresenter.getPhotoFromGallery(action.second);
                                    }
                                    break;
                                case TAKE_PHOTO:
                                    productPresenter.getPhotoFromCamera(action.second);
                                    break;
                                case RELOAD:
                                    // Retries the upload of just this one image.
                                    mediaUploadManager.upload(Collections.singletonList(photo2), ImageSource.DISPUTE);
                                    break;
                                case DELETE:
                                    removePhoto(action.second);
                                    break;
                                case PREVIEW:
                                    PhotoWatchActivity.startWithPhoto(this, photo2);
                                    break;
                            }
            }));
        }

        // Empty slots offer adding, failed uploads offer reloading, and any other photo offers
        // changing.
        if (TextUtils.isEmpty(photo.link)) {
            bottomSheetDialog.sowForAdd(position);
        } else if (photo.isError()) {
            bottomSheetDialog.showForReload(position);
        } else {
            bottomSheetDialog.sowForChange(position);
        }
    }

    public void createDispute() {
        // Nothing is sent when validation fails; validateDispute has already shown the error.
        if (validateDispute()) {

            // Type 205 asks for confirmation first; the other two types send straight away.
            if (isGeneralDisputeType()) {
                // выкидываем окошечко на подтверждение
                AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.YAlertDialog);
                adb.setMessage(R.string.create_dispute_description);
                adb.setPositiveButton(R.string.next, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showFullScreenLoading();
                        // заливаем сначала фото на сервер
                        mediaUploadManager.setUploadCompleteListener(() -> {
                            addDisposable(
                                    disputeService
                                            .openDispute(currentDispute())
                                            .compose(SchedulersTransformer.single2())
                                            .subscribe(
                                                    loadedDispute -> {
                                                        // Each success path hides the loader, reports
                                                        // RESULT_OK and closes the screen; errors go to
                                                        // displayLoadingError instead.
                                                        hideFullScreenLoading();
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    },
                                                    CreateDisputActivity.this::displayLoadingError
                                            )
                            );
                            mediaUploadManager.setUploadCompleteListener(null);
                        });
                        dialog.dismiss();
                    }
                });
                adb.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                AlertDialog ad = adb.create();
                ad.show();
            }
            else if (isResolutionDisputeType()) {
                showFullScreenLoading();
                addDisposable(
                    disputeService.offerResolution(currentDispute()).compose(SchedulersTransformer.single2())
                            .subscribe(
                                    loadedDispute -> {
                                        hideFullScreenLoading();
                                        setResult(RESULT_OK);
                                        finish();
                                    },
                                    this::displayLoadingError
                            )
                );
            }
            else if (isChinaDisputeType()) {
                showFullScreenLoading();
                addDisposable(
                        disputeService
                                .openDispute(currentDispute())
                                .compose(SchedulersTransformer.single2())
                                .subscribe(
                                        loadedDispute -> {
                                            hideFullScreenLoading();
                                            setResult(RESULT_OK);
                                            finish();
                                        },
                                        this::displayLoadingError
                                )
                );
            }
        }
    }

    /**
     * Asks for confirmation before removing; the swipe gesture removes without this step.
     */
    private void removePhoto(final int position) {
        // выкидываем окошечко на подтверждение
        AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.YAlertDialog);
        adb.setMessage(R.string.delete_photo_question);
        adb.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        adb.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                FeatureImage photo = dispute.getImages().get(position);
                // A null slot is left as it is and nothing is removed.
                if (photo != null) {
                    // The local file is handled before the presenter drops the slot, while the
                    // FeatureImage is still at hand.
                    removeImageFile(photo);
                    productPresenter.removePhoto(position);
                }
                dialog.dismiss();
            }
        });
        AlertDialog ad = adb.create();
        ad.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the picker first, whatever the request code, so gallery and camera
        // results are handled there.
        imagePicker.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch(requestCode) {
                case 700:
                    // A null data intent throws inside this block and ends up in the toast branch,
                    // leaving the previous reason in place.
                    try {
                        DisputeReason reason = data.getParcelableExtra("dispute_reason_extra");
                        if(reason != null) {
                            dispute.setReason(reason);
                            updateReason();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showToast(R.string.error_retry_more);
                    }
                    break;
            }
        }
    }

    private void removeImageFile(FeatureImage photo) {
        // Only local images have a file to clean up; network images and null slots are skipped.
        if (photo == null || photo.network) return;
        File file = new File(photo.link);
        // deleteOnExit only schedules removal for when the JVM terminates, so the file stays on
        // disk while the app runs.
        file.deleteOnExit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the picker can continue a camera or gallery request after the user grants
        // permission.
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs every check instead of stopping at the first failure; message and focus are overwritten
     * by each later failing check, so the last failure in order (resolution, then cashback,
     * reason, comment, images, email) is the one shown.
     */
    private boolean validateDispute() {
        boolean success = true;
        EditText focusEditText = null;
        String emailText = emailRev.getValueText();
        String message = "";

        if (isChinaDisputeType()) {
            // Only type 204 requires an email; it is read from the view, not from the dispute.
            if (TextUtils.isEmpty(emailText) || !TypeFormatter.isValidEmail(emailText)) {
                success = false;
                isEmailNotValid = true;
                emailRev.getEditTextView().setTextColor(ContextCompat.getColor(this, R.color.alert));

                int errorId = TextUtils.isEmpty(emailText)
                        ? R.string.email_error_empty
                        : R.string.email_error_not_valid;
                message = getString(errorId);
                focusEditText = emailRev.getEditTextView();
            }
        }

        // Images are demanded only for type 204 and only when the chosen reason requires them.
        if (isChinaDisputeType() && dispute.getReason() != null
                && dispute.getReason().isImagesRequired() && !dispute.hasImages()) {
            message = getString(R.string.photo_error_is_empty);
            success = false;
        }
        if (TextUtils.isEmpty(disputeCommentEditText.getText())) {
            message = String.format(getString(R.string.fill_field), getString(R.string.comment));
            success = false;
            focusEditText = disputeCommentEditText;
        } else {
            // The comment is copied into the dispute only when non-empty, so an empty field leaves
            // the previous comment in the model.
            dispute.setComment(disputeCommentEditText.getText().toString());
        }

        // A reason is required for the two opening types; type 206 may have none.
        if (!dispute.hasReason() && !isResolutionDisputeType()) {
            message = getString(R.string.choose_dispute_reason);
            success = false;
        }

        // Types 205 and 206 need a compensation sum; an empty field fails here and the range
        // checks below are skipped.
        if (!isChinaDisputeType() && TextUtils.isEmpty(cashbackEditText.getText())) {
            message = String.format(getString(R.string.fill_field), getString(R.string.cashback_sum));
            success = false;
            focusEditText = cashbackEditText;
        }
        else if (!isChinaDisputeType() && dispute.hasResolution()) {
            // The compensation is checked only when a resolution is set; without one the text is
            // never parsed and the resolution check below fails instead.
            int compensation = (int) getPriceFromString(cashbackEditText.getText().toString());
            if (compensation < 0) {
                message = String.format(getString(R.string.fill_field), getString(R.string.cashback_sum));
                success = false;
                focusEditText = cashbackEditText;
            } else if (dispute.getResolution() == 2 && compensation >= order.getPriceAfterDiscount()) {
                message = getString(R.string.cashback_should_be_less_product_price);
                success = false;
                focusEditText = cashbackEditText;

            } else if (compensation <= order.getPriceAfterDiscount()){
                // Only a sum inside the allowed range reaches the dispute; any failure keeps the
                // previous compensation.
                dispute.setCompensation(compensation);
            } else {
                message = getString(R.string.cashback_cant_be_larger_product_price);
                success = false;
                focusEditText = cashbackEditText;
            }

        }

        if (!isChinaDisputeType() && !dispute.hasResolution()) {
            message = getString(R.string.choose_resolution);
            success = false;
        }


        if (!success) {
            showErrorAlert(message);
        }

        // Focus can move even when a later check without a field failed, because focus and message
        // are tracked separately.
        if (focusEditText != null) {
            focusEditText.requestFocus();
            showSoftKeyboard(focusEditText);
        }


        return success;
    }

    private void showErrorAlert(String message) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.YAlertDialog);
        adb.setMessage(message);
        adb.setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
        AlertDialog ad = adb.create();
        ad.show();
    }

    @Override
    public void onUploadStart(String subfolder, String imageLink) {
        // Each upload event is keyed by the image link and is sent to both the presenter and the
        // adapter, so their progress stays in step.
        productPresenter.startUpload(imageLink);
        photoAdapter.startUpload(imageLink);
    }

    @Override
    public void onUploadProgress(String subfolder, int uploadingPercent, String imageLink) {
        productPresenter.updateProgress(imageLink, uploadingPercent);
        photoAdapter.updateProgress(imageLink, uploadingPercent);
    }

    @Override
    public void onUploadSuccess(String subfolder, Parcelable photo, String imageLink) {
        // Uploads that do not return a FeatureImage are ignored, leaving that slot in its
        // uploading state.
        if(!(photo instanceof FeatureImage)) return;

        productPresenter.successUpload(imageLink, (FeatureImage) photo);
        photoAdapter.successUpload(imageLink, (FeatureImage) photo);

    }

    @Override
    public void onUploadError(String subfolder, final YError error, String imageLink) {
        // The error is shown and the image is marked failed, which makes onPhotoClick offer a
        // reload for it.
        displayError(error);
        productPresenter.errorUpload(imageLink);
        photoAdapter.errorUpload(imageLink);
    }

    @Override
    public String getClientId() {
        // Uploads are tied to the order this dispute belongs to.
        return dispute.getOrderId();
    }

    public int getAllowedPhotoCount() {
        // The adapter's count of free slots caps the gallery multi-select.
        return photoAdapter.getFreePhotosCount();
    }

    @Override
    public ImagePicker imagePicker() {
        return imagePicker;
    }

    /**
     * The service takes the current dispute model: the older one is carried over through Gson, the
     * way the tree converts its other older models; both declare the same field names.
     */
    private com.selmetec.youla.data.model.order.Dispute currentDispute() {
        Gson gson = new Gson();
        // Gson copies fields by matching JSON names, so fields only the older model has are
        // dropped and fields it lacks stay at the new class's defaults.
        return gson.fromJson(gson.toJson(dispute), com.selmetec.youla.data.model.order.Dispute.class);
    }

    private boolean isResolutionDisputeType() {return disputeType == 206;}

    private boolean isGeneralDisputeType() {return disputeType == 205;}

    private boolean isChinaDisputeType() {return disputeType == 204;}

    @Override
    public void updateProductPhoto(List<FeatureImage> photos) {
        // Replacing both the model list and the adapter data keeps positions in dispute.getImages
        // matching the positions the adapter reports.
        dispute.setImages(photos);
        photoAdapter.setDataset(photos);
    }

    @Override
    public void uploadImageToServer(List<FeatureImage> imagesToUpload) {
        // Uploads are tagged with the dispute image source; results come back through the upload
        // callbacks above.
        mediaUploadManager.upload(imagesToUpload, ImageSource.DISPUTE);
    }

    @Override
    public String getFolder() {
        // Folder name under which the picker and upload manager group this screen's photos.
        return "dispute_photos";
    }

    public int getMaxPhotoCount() {
        // Matches the four empty slots created for a new dispute and the width split in onCreate.
        return 4;
    }
}
