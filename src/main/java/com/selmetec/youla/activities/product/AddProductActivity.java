/*
 * Runs the screen for creating a new listing or editing an existing one. The form covers title,
 * description, price, category with a server-driven field scheme, location, photos, and delivery
 * or safe-payment options. The saved-instance bundle or the launch intent is read into the shared
 * FeatureProduct in `product`, and nearly every handler then reads or changes that object.
 * Reactive streams over category, photo, text and focus state decide when category suggestions
 * load. Price edits drive the commission label. Publishing runs validation, phone verification,
 * form collection, waiting for photo uploads, a promotion check, and then the repository request.
 * Its success routes to a limits flow, a VAS flow, or the main screen.
 */
package com.selmetec.youla.activities.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.RecyclerViewScrollListener;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.actions.CreateProductPromoAction;
import com.selmetec.youla.actions.CreateProductPromoType;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.events.di.AddProductDI;
import com.selmetec.youla.activities.events.presentation.add_product.IAddProductPresenter;
import com.selmetec.youla.activities.fields.CategoryActivity;
import com.selmetec.youla.activities.fields.YDynamicFieldActivity;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.selmetec.youla.activities.location.ChooseLocationActivity;
import com.selmetec.youla.activities.photo.PhotoWatchActivity;
import com.selmetec.youla.adapters.AddProductPhotoAdapter;
import com.selmetec.youla.adapters.baseadapter.FieldDynamicAdapter;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.PublishProductAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.callssettings.CallsSettingsIntent;
import com.selmetec.youla.category.YCategoryManager;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.di.feature.payments.SpreadingFeature;
import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.domain.interactors.LimitsFlowInteractor;
import com.selmetec.youla.geo.domain.interactor.GeoCoderInteractor;
import com.selmetec.youla.image.ImagePickerActivity;
import com.selmetec.youla.image.ImageTools;
import com.selmetec.youla.image.MediaUploadManager;
import com.selmetec.youla.intent.CasaIntent;
import com.selmetec.youla.intent.CreateProductPromoIntent;
import com.selmetec.youla.intent.LimitsIntent;
import com.selmetec.youla.intent.PhoneAuthIntent;
import com.selmetec.youla.intent.ProductDeliveryFieldIntent;
import com.selmetec.youla.intent.VasIntent;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.PriceCommissionInteractor;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PaymentConfig;
import com.selmetec.youla.models.YUIEvent;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.dynamic.SelectItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.models.product.Attribute;
import com.selmetec.youla.network.AbConfigProvider;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestResult;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.repository.EditProductRepository;
import com.selmetec.youla.repository.suggests.SuggestsRepository;
import com.selmetec.youla.services.UserService;
import com.selmetec.youla.util.LegacyModelsConverter;
import com.selmetec.youla.features.limits.LimitsPacketsConverter;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.KeyboardViewHelper;
import com.selmetec.youla.utils.ProductPromotionChecker;
import com.selmetec.youla.utils.ResourceProvider;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.dynamic.DynamicActionHelper;
import com.selmetec.youla.utils.dynamic.DynamicDataCollector;
import com.selmetec.youla.utils.dynamic.DynamicItemCreator;
import com.selmetec.youla.utils.ktx.ExtendedLocationKt;
import com.selmetec.youla.utils.ktx.ViewKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.rx.SchedulersTransformer;
import com.selmetec.youla.utils.span.LinkClickableSpan;
import com.selmetec.youla.utils.span.SpannableBuilder;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.design.view.recycler.layoutmanager.NpaLinearLayoutManager;
import com.selmetec.youla.views.PhotoItemTouchHelperCallback;
import com.selmetec.youla.views.PriceTextWatcher;
import com.selmetec.youla.views.RoundedDialog;
import com.selmetec.youla.views.TintToolbar;
import com.selmetec.youla.views.bottomsheet.PhotoActionBottomSheet;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import dagger.android.HasAndroidInjector;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class AddProductActivity extends YActivity implements Toolbar.OnMenuItemClickListener,
        AddProductPhotoAdapter.OnPhotoClickListener,
        UploadListener,
        DynamicActionHelper.DynamicActionCallback,
        ImagePickerActivity,
        IAddProductActivity,
        HasAndroidInjector,
        SpreadingFeature {

    /**
     * Gap around each photo cell, in pixels; getItemSide counts it nine times for a row of four
     * cells.
     */
    public static final int PHOTO_ITEM_PADDING = ScreenUtils.dpToPx(4);
    /**
     * Horizontal padding of the photo strip container, in pixels; getItemSide subtracts it from
     * the screen width before sizing cells.
     */
    public static final int PHOTOS_CONTAINER_PADDING = ScreenUtils.dpToPx(12);

    RelativeLayout rootLayout;
    TintToolbar toolbar;
    EditText titleEditText;
    EditText descriptionEditText;
    EditText priceEditText;
    TextView locationTextView;
    RelativeLayout locationRelativeLayout;
    ImageView categoryImageView;
    TextView categoryTextView;
    RecyclerView fieldsRv;
    RecyclerView productPhotosRv;
    View priceComissionWrapper;
    TextView priceWithComission;
    View categoryLinkView;
    View enablePaymentWrapper;
    View enablePaymentButton;
    View changeDeliveryWrapper;
    ItemRowView dimensionWrapper;
    TextView deliveryDescriptionTextView;
    /**
     * Read in onCreate from the saved state or the intent extras. For an existing product it lets
     * allowPromotion offer promotion after saving, and it makes getPromotionSourceScreen return
     * "Edit".
     */
    private boolean showPromoteAfterEdit;

    View callsSettingsSpace;

    public IAddProductPresenter productPresenter;

    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ResourceProvider resourceProvider;
    @Inject
    AbConfigProvider abConfigProvider;
    @Inject
    AppAlertManager appAlertManager;
    @Inject
    LimitsFlowInteractor limitsFlowInteractor;
    @Inject
    VasFlowInteractor vasFlowInteractor;

    @Inject
    EditProductRepository editProductRepository;
    @Inject
    UserService userService;
    @Inject
    SupportLinkProvider supportLinkProvider;
    @Inject
    CategoryInteractor categoryInteractor;
    @Inject
    PriceCommissionInteractor priceCommissionInteractor;

    /**
     * Emits whether a leaf category is chosen; checkCategory pushes it after a scheme load or
     * after a restore. combineLatest in onCreate emits nothing until this subject and photoSubject
     * have each emitted once.
     */
    private final Subject<Boolean> categorySubject = PublishSubject.create();
    /**
     * Emits the result of checkPhotos: true only when at least one photo has a link and none is
     * uploading or failed. It gates the suggestion stream in onCreate.
     */
    private final Subject<Boolean> photoSubject = PublishSubject.create();

    public ImagePicker imagePicker;

    /**
     * When true, a new product finishes the screen after publishing instead of opening the main
     * screen. It also keeps the product action off the VAS and limits intents.
     */
    private boolean closeOnCreate;
    private ProductPromotionChecker productPromotionChecker;

    /**
     * Copy of the restored top-level category. restoreCategory sets it only while it is still
     * null, and onSaveInstanceState saves it.
     */
    private Category inCategory;

    private AddProductPhotoAdapter photoAdapter;
    private FieldDynamicAdapter adapter;

    private FeatureProduct product;

    private GeoCoderInteractor geoCoderInteractor;

    /**
     * True while the product has no server id, meaning it is being created. It selects the
     * "create" presentation, the publish type "new", publish analytics, and whether promotion may
     * be offered.
     */
    private boolean isFakeProduct = false;

    private MediaUploadManager mediaUploadManager;

    private YAccountManager accountManager;

    private String moneySuffix;

    /**
     * Error from the most recent failed scheme load, or null after a successful one.
     * checkInputData refuses to publish while it is set, and getFieldScheme drops a result whose
     * error equals it.
     */
    private YError fieldSchemeLoadError = null;

    private DynamicActionHelper dynamicActionHelper;
    private RecyclerViewScrollListener scrollListener;
    /**
     * Slugs collected from the dynamic-action helper and passed to adapter.setSuggests. The set is
     * cleared when a new category comes back from the category screen.
     */
    private Set<String> slugs = new ArraySet<>();

    private PhotoActionBottomSheet bottomSheetDialog;
    private boolean safePaymentMode;
    private boolean safePaymentAvailable;
    private PaymentConfig paymentConfig;
    private SupportHelper supportHelper;
    private boolean productHasValidDelivery;

    /**
     * Set to 20 for realty categories and 10 otherwise. getAllowedPhotoCount treats the value 20
     * as the realty case.
     */
    private int mMaxPhotosCount;

    private SuggestsRepository suggestsRepository;

    private PublishProductAnalytics publishAnalyticsHelper;
    private boolean isEdit;
    private SourceScreen sourceScreen;
    private AnalyticsManager.SUGGEST_CATEGORY suggestCategory;

    /**
     * When true, finish() opens the VAS flow for the product entity from the intent instead of
     * closing. A successful save clears it, and it survives recreation through the saved state.
     */
    private boolean needOpenVasOnClose;

    /**
     * Set by a publish click so that the next emission of the suggestion stream does not start
     * loading. Every emission resets it to false.
     */
    private boolean skipSuggests;

    /**
     * Handles a saved product. It first returns the entity to the caller with RESULT_OK and clears
     * needOpenVasOnClose, so the later finish() closes instead of reopening VAS.
     */
    private YResponseListener<ProductEntity> editProductSuccessListener = productEntity -> {
        Intent result = new Intent();
        result.putExtra("y_extra_key_key_product", productEntity);
        setResult(RESULT_OK, result);
        needOpenVasOnClose = false;

        // An account over its active-listing limit goes through the limits flow instead of
        // promotion. If that flow errors, the code falls back to the same route a product without
        // promotion takes.
        if (Product.ARCHIVE_MODE.isExcessLimit(productEntity)) {
            // Если на аккаунте превышен лимит активных объявлений
            addDisposable(limitsFlowInteractor.startFlow(getLimitsIntent(productEntity))
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(intent -> {
                        hideFullScreenLoading();
                        // Request code 2309 is handled in onActivityResult together with 2308: it
                        // may open the create-promo screen and then finishes.
                        intent.getLimitsIntent().executeForResult(this, 2309);
                        finish();
                    }, throwable -> startMainActivityWithActionOrFinish(productEntity)));

        } else {
            // Publish analytics are sent only for newly created products, not for edits.
            if (isFakeProduct) {
                publishAnalyticsHelper.published(
                        sourceScreen,
                        productEntity.getCategory(),
                        productEntity.getSubcategory()
                );
            }
            // Promotion needs the server flag and either a new product or showPromoteAfterEdit;
            // otherwise the main screen opens or the screen closes.
            if (allowPromotion(productEntity.isCanPromote())) {
                startVas(productEntity);
            } else {
                startMainActivityWithActionOrFinish(productEntity);
            }
            // Marks the post-publish promo alert as shown on every successful save that is not
            // over the limit.
            appAlertManager.setShowAddProductPromoShown();
        }
    };

    /**
     * Drops the full-screen loader and shows the server error text in a dialog; the screen stays
     * open so the user can retry.
     */
    private YErrorListener editProductErrorListener = error -> {
        hideFullScreenLoading();
        showErrorDialog(error.getErrorDescription(AddProductActivity.this));
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the views exist. Because `product` is still null here, only the category
        // preload and the loader hiding take effect.
        initCategories();
        setContentView(R.layout.activity_add_product);
        rootLayout = findViewById(R.id.root_layout);
        toolbar = findViewById(R.id.toolbar);
        titleEditText = findViewById(R.id.title_et);
        descriptionEditText = findViewById(R.id.description_et);
        priceEditText = findViewById(R.id.price_et);
        locationTextView = findViewById(R.id.location_tv);
        locationRelativeLayout = findViewById(R.id.location_rl);
        categoryImageView = findViewById(R.id.category_iv);
        categoryTextView = findViewById(R.id.category_tv);
        fieldsRv = findViewById(R.id.fields_rv);
        productPhotosRv = findViewById(R.id.product_photos_rv);
        priceComissionWrapper = findViewById(R.id.price_comission_wrapper);
        priceWithComission = findViewById(R.id.price_with_comission);
        categoryLinkView = findViewById(R.id.category_link);
        enablePaymentWrapper = findViewById(R.id.enable_payment_wrapper);
        enablePaymentButton = findViewById(R.id.button_enable_payment);
        changeDeliveryWrapper = findViewById(R.id.change_delivery_wrapper);
        dimensionWrapper = findViewById(R.id.item_dimension);
        deliveryDescriptionTextView = findViewById(R.id.text_delivery_description);
        callsSettingsSpace = findViewById(R.id.call_setting_space);

        // Category selection and the commission explanation are wired by id only; these two views
        // are not kept in fields.
        findViewById(R.id.button_choose_category).setOnClickListener(view -> chooseCategory());
        findViewById(R.id.request_comission).setOnClickListener(view -> showCommissionDescription());

        AnalyticsManager.Ad.VisitPage();
        publishAnalyticsHelper = new PublishProductAnalytics(YTracker.getInstance());
        // Analytics state is restored from the saved bundle, so counters such as loaded photos
        // survive rotation.
        publishAnalyticsHelper.init(getBundle(savedInstanceState));

        isEdit = this.getIntent().getBooleanExtra("y_extra_key_edit", false);

        sourceScreen = getIntent().getParcelableExtra("y_extra_key_source_screen");

        boolean closeButton = getIntent().getBooleanExtra("close_button", false);
        closeOnCreate = getIntent().getBooleanExtra("close_on_create", false);

        YApplication app = getYApplication();
        geoCoderInteractor = app.getGeoCoderService();
        accountManager = app.getAccountManager();
        // Built by hand from the application's request manager instead of being injected;
        // loadSuggests uses it.
        suggestsRepository = new SuggestsRepository.Impl(app.requestManager);

        // Either toolbar icon, back or close, cancels with RESULT_CANCELED and finishes. finish()
        // may still open VAS when needOpenVasOnClose is set.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });

        // Precedence is the saved state, then the intent extras, then an empty bundle, so
        // getBoolean never runs on null. It is used only for showPromoteAfterEdit.
        Bundle arguments = savedInstanceState != null ? savedInstanceState : getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        showPromoteAfterEdit = arguments.getBoolean("y_extra_key_show_promote_after_edit");

        productPromotionChecker = new ProductPromotionChecker(this);
        mediaUploadManager = new MediaUploadManager(this, this);
        // The helper receives this activity as its DynamicActionCallback and uses getAdapter,
        // provideGroupIntent and clearFocus from it.
        dynamicActionHelper = new DynamicActionHelper(this);

        adapter = new FieldDynamicAdapter();
        adapter.setItemActionListener(dynamicActionHelper);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        fieldsRv.setLayoutManager(llm);
        // The fields list is laid out inside the outer scroll, so nested scrolling is turned off
        // and the parent handles every scroll.
        fieldsRv.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(fieldsRv, false);
        fieldsRv.setAdapter(adapter);

        // The photo side comes from getItemSide, so a row holds about 4.3 cells at any screen
        // width.
        photoAdapter = new AddProductPhotoAdapter(Picasso.with(this), getItemSide());
        photoAdapter.setPhotoClickListener(this);

        productPhotosRv.setLayoutManager(new NpaLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        productPhotosRv.setAdapter(photoAdapter);
        productPhotosRv.setHasFixedSize(true);
        scrollListener = new RecyclerViewScrollListener(productPhotosRv);
        productPhotosRv.addOnScrollListener(scrollListener);

        // The launch category decides the realty limits. Realty allows 20 photos, uses its own
        // description hint, and caps the description at 2000 characters.
        Category category = getIntent().getParcelableExtra("category_extra_25");
        if (CategoryUtils.isRealtyCategory(category)) {
            mMaxPhotosCount = 20;
            descriptionEditText.setHint(getString(R.string.description_realty));
            descriptionEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2000)});
        } else {
            mMaxPhotosCount = 10;
        }

        AddProductDI.inject(this, savedInstanceState);

        // Drag is allowed only while the adapter permits it. onMove keeps the dragged holder from
        // recycling and reports the move to the presenter, and onMoved makes it recyclable again.
        // A swipe removes the photo at once, with no confirmation dialog, and refreshes the photo
        // state.
        PhotoItemTouchHelperCallback callback = new PhotoItemTouchHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return photoAdapter.isCanMove();
            }

            @Override
            public void onMoved(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final int fromPos,
                                final RecyclerView.ViewHolder target, final int toPos, final int x, final int y) {
                viewHolder.setIsRecyclable(true);
            }

            @Override
            public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
                viewHolder.setIsRecyclable(false);
                productPresenter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                productPresenter.removePhoto(viewHolder.getAdapterPosition());
                checkPhotos();
            }
        };

        ItemTouchHelper mTouchHelper = new ItemTouchHelper(callback);
        mTouchHelper.attachToRecyclerView(productPhotosRv);
        // The short currency suffix is reused by PriceTextWatcher and removed again in
        // getPriceFromString before parsing.
        moneySuffix = getString(R.string.roubles_short);

        toolbar.inflateMenu(R.menu.menu_publish);
        toolbar.setOnMenuItemClickListener(this);

        PriceTextWatcher.setup(moneySuffix, priceEditText, null);

        safePaymentMode = getIntent().getBooleanExtra("y_extra_key_key_safe_payment_mode", false);
        safePaymentAvailable = getIntent().getBooleanExtra("y_extra_key_key_safe_payment_available", false);
        // The payment config is read only when safe payment is available. Otherwise it stays null,
        // and getDefaultDelivery can fall back only to the product's own deliveries.
        if (safePaymentAvailable) {
            paymentConfig = getIntent().getParcelableExtra("y_extra_key_key_payment_config");
            priceCommissionInteractor.setPaymentConfig(paymentConfig);
        }

        // getRestoredProduct also fills the title, description, price and location views when a
        // product is found.
        product = getRestoredProduct(savedInstanceState);
        // A fresh product gets a random 10-character client id. Its cost is -1, the same "no
        // price" value getPriceFromString returns for empty text. It takes the launch category and
        // the user's location.
        if (product == null) {
            isFakeProduct = true;
            product = new FeatureProduct();
            product.id = TypeFormatter.getRandomString(10);
            product.cost = -1;

            product.category = category;
            setUserLocation(product);

        } else {
            // The assignment inside the condition recomputes isFakeProduct from the product
            // itself. A product without a real server id counts as new and gets a fresh random
            // client id.
            if (isFakeProduct = !product.isRealId()) {
                product.id = TypeFormatter.getRandomString(10);
            }

            ExtendedLocation location = product.location;
            // The geocoder runs only when the location reports that its description needs an
            // update; the result is applied in makeGeoCodingRequest.
            if (location != null && location.isNeedUpdateDescription()) {
                makeGeoCodingRequest(product.location);
            }

            // For an existing product the original description is kept, so sendCreateEditAnalytics
            // can compare it with the edited text.
            if (!isFakeProduct) {
                product.oldDescription = product.description;
            } else if (product.category == null) {
                product.category = category;
            }
        }

        locationRelativeLayout.setOnClickListener(view -> {
            hideSoftKeyboard();
            publishAnalyticsHelper.fieldClick(PublishProductAnalytics.FieldType.GEO);
            // Request code 800 is matched in onActivityResult, which reads the chosen location and
            // the changed flag from the result.
            ChooseLocationActivity.start(this, product.location, 800, true);
        });

        findViewById(R.id.call_setting_description).setOnClickListener(view -> {
            LocalUser user = accountManager.getUser();
            if (user != null) {
                new CallsSettingsIntent(
                        user.callsSettings,
                        user.phone,
                        SourceScreen.CALL_SETTING_CLICK_FROM_PRODUCT
                ).execute(this);
            }
        });

        needOpenVasOnClose = getRestoredNeedOpenVasOnClose(savedInstanceState);

        initDeliveryDescription();

        // Kept only for the success analytics in sendCreateEditAnalytics. It is refreshed when the
        // delivery screen returns with request code 900.
        productHasValidDelivery = product.isValidDeliveryFields(getDefaultDelivery());

        // The close icon is used for edits or when the caller asks for a close button; new
        // products otherwise get a back icon.
        if (!isFakeProduct || closeButton) {
            toolbar.setNavigationIcon(R.drawable.icon_close);
            toolbar.setNavigationContentDescription(R.string.close);
        } else {
            toolbar.setNavigationIcon(R.drawable.icon_back);
            toolbar.setNavigationContentDescription(R.string.go_back);
        }
        // Only on first creation, and only for a leaf category, is the scheme loaded. Current
        // attributes go both into the request params and into field prefill. After recreation the
        // fields come from the saved bundle instead.
        if (savedInstanceState == null && product.category != null && !product.category.getLastChildCategory().hasChilds) {
            YParams params = new YParams();
            final ArrayList<Attribute> list = product.getAsAttributes();
            if (list != null) {
                DynamicDataCollector.attributesToYParams(list, params);
            }
            getFieldScheme(product.category.getLastChildCategory(), params, list);
        }
        toolbar.tint();
        setCategoryLabel(product.category);
        productPresenter.attachView(this);
        productPresenter.initPhotoList(mMaxPhotosCount, product.featureImages);
        // Each slug the helper publishes is added to the set passed to suggestions; errors are
        // swallowed so the subscription does not crash the screen.
        addDisposable(dynamicActionHelper.getSlugSubject()
                .subscribe(slugs::add, ignore -> {
                }));
        // A reload request reloads the scheme for the leaf category with the helper's params. The
        // data collected from the adapter is passed in so entered values carry over.
        addDisposable(dynamicActionHelper.getReloadSubject()
                .subscribe(updateDynamic -> getFieldScheme(
                        product.category.getLastChildCategory(),
                        updateDynamic,
                        dynamicActionHelper.collectAdapterData()
                ), ignore -> {
                }));
        // One user value sets the price-commission row and the delivery/payment block. An error
        // only hides the loader.
        addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                .compose(SchedulersTransformer.<LocalUser>flowable())
                .take(1)
                .subscribe(localUser -> {
                    hideFullScreenLoading();
                    updateUI(localUser);
                }, throwable -> hideFullScreenLoading()));
        // Suggestions load only when all four inputs are true: a leaf category, photos present and
        // uploaded, a non-empty unfocused title, and an unfocused description. The stream waits
        // 200 ms with no new input before it emits. For example, typing in the title keeps the
        // stream false; leaving the field with text starts loading once the 200 ms pass.
        addDisposable(Observable.combineLatest(
                categorySubject,
                photoSubject,
                createForTextView(titleEditText, false),
                createForTextView(descriptionEditText, true),
                this::checkConditions
        ).debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(schedulersFactory.getMain())
                .subscribe(show -> {
                    // The publish click sets skipSuggests, so that emission hides the loader and
                    // cancels any running "suggests" request instead of starting one.
                    if (show && !skipSuggests) {
                        adapter.showDataLoading();
                        loadSuggests();
                    } else {
                        adapter.hideDataLoading();
                        clearDisposable("suggests");
                    }
                    skipSuggests = false;
                }));

        addDisposable(new KeyboardViewHelper(rootLayout)
                .getEvents()
                .subscribe(keyboardOpened -> {
                    if (!keyboardOpened) {
                        titleEditText.clearFocus();
                        descriptionEditText.clearFocus();
                    }
                }));

        // Each distinct price text is parsed to a number (text × 100), or -1 when it is empty or
        // unreadable. Any change resets the commission interactor and cancels a pending commission
        // request. It also stores the cost on the product. An empty price shows the placeholder
        // label, while a real price hides the label until onFilledPriceChanged fills it.
        addDisposable(ViewKt.getTextChanges(priceEditText)
                .map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText)
                .distinctUntilChanged()
                .map(this::getPriceFromString)
                .doOnNext(cost -> {
                    if (safePaymentAvailable) {
                        priceCommissionInteractor.onPriceChanged();
                        clearDisposable("get_price_commission");
                    }

                    if (product != null) {
                        product.cost = cost;
                    }
                    if (cost == -1) {
                        updateCostWithCommission(-1);
                    } else {
                        priceWithComission.setVisibility(View.INVISIBLE);
                    }
                })
                .filter(cost -> cost != -1)
                .subscribe(this::onFilledPriceChanged, ignore -> {
                }));

        // Gives photoSubject its first value. On recreation checkCategory gives categorySubject
        // its first value, because no scheme load runs then.
        checkPhotos();
        if (savedInstanceState != null) {
            checkCategory();
        }
    }

    @SuppressLint("CheckResult")
    private void initCategories() {
        // The category preload is fire-and-forget; on failure only a toast appears, and nothing
        // waits for it.
        addDisposable(categoryInteractor.preloadData()
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnError(error -> showToast(R.string.category_list_load_errr_msg))
                .subscribe());
        // Re-fetches the category tree when the leaf category lacks a title or icon URL, then
        // redraws the label.
        if (product != null) {
            Category deepCategory = product.category.getLastChildCategory();
            if (TextUtils.isEmpty(deepCategory.title) || TextUtils.isEmpty(deepCategory.getIconUrl())) {
                restoreCategory(product, deepCategory);
                setCategoryLabel(product.category);
            }
        }
        hideFullScreenLoading();
    }

    /**
     * With safe payment the commission price is fetched under the key "get_price_commission", so
     * the next price edit can cancel it. Without safe payment the entered cost is shown as it is.
     */
    private void onFilledPriceChanged(double cost) {
        if (safePaymentAvailable) {
            addDisposable("get_price_commission", priceCommissionInteractor.getPriceWithCommission(cost)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(
                            commissionCost -> updateCostWithCommission(commissionCost),
                            ignore -> {}
                    ));
        } else {
            updateCostWithCommission(cost);
        }
    }

    /**
     * Emits true when the field is unfocused and is either the description or non-empty. For
     * example, a title of "Bike" that is not focused gives true, the same title while focused
     * gives false, and an empty description that is not focused gives true.
     */
    private Observable<Boolean> createForTextView(TextView textView, boolean fromDescription) {
        return Observable.combineLatest(
                ViewKt.getTextChanges(textView).map(com.selmetec.youla.presentation.events.YUIEvent.TextChange::getNewText).map(TextUtils::isEmpty),
                ViewKt.getFocusChanges(textView).map(com.selmetec.youla.presentation.events.YUIEvent.FocusChange::isFocused),
                (empty, hasFocus) -> (fromDescription || !empty) && !hasFocus
        );
    }

    /**
     * Example with a 1080-pixel screen at 3 pixels per dp: the width is 1080 − 36 = 1044, the
     * padding is 12×8 + 12 = 108, and (1044 − 108) / 4.3 = 217.67, truncated to 217 pixels.
     */
    private int getItemSide() {
        int width = ScreenUtils.getScreenWidthInPixels(this) - PHOTOS_CONTAINER_PADDING;
        int padding = PHOTO_ITEM_PADDING * 2 * 4 + PHOTO_ITEM_PADDING;
        return (int) ((width - padding) / 4.3f);
    }

    private void updateUI(LocalUser localUser) {
        updatePriceView();
        updateDeliveryPaymentBlock(localUser);
    }

    /**
     * The commission row needs both the user's payment mode and the server's availability flag.
     */
    private void updatePriceView() {
        priceComissionWrapper.setVisibility(safePaymentMode && safePaymentAvailable ? View.VISIBLE : View.GONE);
    }

    /**
     * All three optional blocks are hidden first and only the matching one is shown, so repeated
     * calls after each user refresh never leave stale rows visible. Without safe payment
     * availability everything stays hidden.
     */
    private void updateDeliveryPaymentBlock(LocalUser localUser) {
        enablePaymentWrapper.setVisibility(View.GONE);
        changeDeliveryWrapper.setVisibility(View.GONE);
        callsSettingsSpace.setVisibility(View.GONE);

        if (safePaymentAvailable) {
            // Users who have not enabled payment, and are not blocked from it, are offered the
            // enable button before any delivery row appears.
            if (isNeedToShowSavePaymentBlock(localUser)) {
                enablePaymentWrapper.setVisibility(View.VISIBLE);

                enablePaymentButton.setOnClickListener(view -> {
                    showFullScreenLoading();
                    // Turns payment on through the user's "wallet" settings. If no card is linked
                    // afterwards, a dialog explains the next step; otherwise a short toast
                    // confirms. The UI is then refreshed from the updated user, and a failure
                    // shows a network-error toast.
                    addDisposable(userService
                            .updateCurrentUserSettings("wallet", () -> {
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("payment_enabled", true);
                                } catch (JSONException ignore) {

                                }
                                return json;
                            })
                            .compose(SchedulersTransformer.single2())
                            .map(user -> TypeFormatter.isEmpty(user.getLinkedCard()))
                            .subscribe(isEmpty -> {
                                if (isEmpty) {
                                    // A dialog cannot be shown while the activity is finishing, so
                                    // the dialog is skipped in that case.
                                    if (!isFinishing()) {
                                        RoundedDialog.Builder builder = new RoundedDialog.Builder(getYActivity());
                                        builder.setTitle(R.string.safe_deal_enabled);
                                        builder.setMessage(R.string.safe_deal_enabled_description);
                                        builder.setPositiveButton(R.string.ok, null, true)
                                                .create()
                                                .show();
                                    }
                                } else {
                                    String safePaymentEnabled = getString(R.string.safe_deal_enabled) + ".";
                                    showToast(safePaymentEnabled);
                                }

                                hideFullScreenLoading();
                                updateUserUI();
                            }, throwable -> {
                                hideFullScreenLoading();
                                showToast(R.string.payment_enabled_network_error);
                            }));
                });

            } else if (categoryIsChoosed()) {
                // Delivery options apply only to leaf categories that the default delivery lists.
                if (isDeliveryCategory()) {
                    // Dimensions can be edited only for existing products.
                    if (isEdit) {
                        changeDeliveryWrapper.setVisibility(View.VISIBLE);
                        callsSettingsSpace.setVisibility(View.VISIBLE);

                        // isDeliveryCategory returned true only because a default delivery exists,
                        // so `delivery` is not null here.
                        final Delivery delivery = getDefaultDelivery();
                        String unit = delivery.getUnit();

                        dimensionWrapper.setTitle(getString(R.string.product_dimensions)
                                + (!TextUtils.isEmpty(unit) ?
                                ", " + unit : ""));

                        // Request code 900 is handled in onActivityResult, which stores the
                        // returned delivery and refreshes this block.
                        dimensionWrapper.setOnClickListener(view ->
                                new ProductDeliveryFieldIntent()
                                        .withDeliveryFields(getDefaultDelivery())
                                        .executeForResult(AddProductActivity.this, 900));
                        dimensionWrapper.setArrowVisible(true);
                        deliveryDescriptionTextView.setVisibility(View.VISIBLE);

                        dimensionWrapper.setHint(R.string.not_specified);
                        dimensionWrapper.setValue(delivery.getDimensionsString());
                    }

                } else {
                    // Leaf categories outside the delivery list show an inert "not available" row
                    // with no click, arrow, hint or value.
                    changeDeliveryWrapper.setVisibility(View.VISIBLE);
                    callsSettingsSpace.setVisibility(View.VISIBLE);
                    dimensionWrapper.setTitle(R.string.delivery_not_available);
                    dimensionWrapper.setOnClickListener(null);
                    dimensionWrapper.setArrowVisible(false);
                    dimensionWrapper.setHint("");
                    dimensionWrapper.setValue("");

                    deliveryDescriptionTextView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * True only when payment is off and the user is not blocked from enabling it.
     */
    private boolean isNeedToShowSavePaymentBlock(LocalUser localUser) {
        return !localUser.isPaymentEnabled() && !localUser.isSavePaymentBlocked;
    }

    /**
     * True only when a default delivery exists and its category list holds the slug of the
     * product's leaf category.
     */
    private boolean isDeliveryCategory() {
        Category deepCategory = product.category.getLastChildCategory();
        Delivery delivery = getDefaultDelivery();
        if (delivery != null) {
            List<String> deliveryList = delivery.getDeliveryCategories();
            if (deliveryList != null && deliveryList.contains(deepCategory.slug)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A category counts as chosen only at a leaf, meaning a category with no children.
     * product.category must not be null here.
     */
    private boolean categoryIsChoosed() {
        return !product.category.getLastChildCategory().hasChilds;
    }

    @Override
    public void onBackPressed() {
        // Cancels explicitly, so a back press never returns a stale RESULT_OK.
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // The flag is cleared before startVas runs, so a finish() call from the VAS fallback
        // closes the screen instead of looping back here. Without a product entity in the intent
        // the screen simply finishes.
        if (needOpenVasOnClose) {
            needOpenVasOnClose = false;

            ProductEntity product = getIntent().getParcelableExtra("y_extra_key_product_entity");
            String from = getIntent().getStringExtra("y_extra_key_from_key");
            if (product != null) {
                startVas(product, from != null ? from : "");
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    /**
     * Picks the product's first delivery. If the product has none, it uses the config's
     * "bb_pickup" delivery, and without a config it returns null.
     */
    private Delivery getDefaultDelivery() {
        Delivery answer = null;
        if (product.delivery != null && product.delivery.size() > 0) {
            answer = product.delivery.get(0);
        } else if (paymentConfig != null) {
            answer = paymentConfig.getDeliveryByType("bb_pickup");
        }
        return answer;
    }

    /**
     * The commission explanation text comes straight from the interactor, which received the
     * payment config in onCreate.
     */
    public void showCommissionDescription() {
        RoundedDialog.Builder builder = new RoundedDialog.Builder(this);
        builder.setMessage(priceCommissionInteractor.commissionExplanationText);
        builder.setPositiveButton(resourceProvider.getString(R.string.ok), null, true);
        builder.create().show();
    }

    /**
     * From the saved state it also restores isFakeProduct, inCategory and the dynamic field list.
     * From the intent it starts an asynchronous category-tree restore. Either way it fills the
     * form views before onCreate decides what the product is.
     */
    private FeatureProduct getRestoredProduct(Bundle savedInstanceState) {
        FeatureProduct product;
        if (savedInstanceState != null) {
            product = savedInstanceState.getParcelable("y_extra_key_key_product");
            isFakeProduct = savedInstanceState.getBoolean("keyisfakeproduct");
            inCategory = savedInstanceState.getParcelable("category_in_extra_key");
            if (savedInstanceState.containsKey("y_extra_key_fields_list")) {
                // Field values are restored straight into the adapter, so onCreate skips the
                // scheme load on recreation.
                adapter.update(savedInstanceState.getParcelableArrayList("y_extra_key_fields_list"));
            }

        } else {
            product = getIntent().getParcelableExtra("y_extra_key_key_product");
            if (product != null) {
                restoreCategory(product, product.category.getLastChildCategory());
            }
        }
        if (product != null) {
            updateUiProductData(product);
        }
        return product;
    }

    private boolean getRestoredNeedOpenVasOnClose(Bundle savedInstanceState) {
        boolean needOpenVasOnClose;
        if (savedInstanceState != null) {
            needOpenVasOnClose = savedInstanceState.getBoolean("y_extra_key_needOpenVasOnClose", false);

        } else {
            needOpenVasOnClose = getIntent().getBooleanExtra("y_extra_key_needOpenVasOnClose", false);
        }
        return needOpenVasOnClose;
    }

    /**
     * Resolves the category's top parent on the work thread and installs it as the product's
     * category on the main thread. inCategory keeps a copy of only the first restored tree. Errors
     * are ignored and the old category stays; the caller redraws the label if needed.
     */
    private void restoreCategory(FeatureProduct product, Category category) {
        addDisposable(categoryInteractor.getTopParent(category)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSuccess(cat -> {
                    if (inCategory == null) {
                        inCategory = cat.getCopy();
                    }
                    product.category = cat;
                })
                .doOnError(error -> {
                    // Ошибки игнорируем
                })
                .subscribe(cat -> {
                }, error -> {
                }));
    }

    /**
     * Fills the form from the product. A cost of -1 means no price, so the price field is left
     * empty.
     */
    private void updateUiProductData(FeatureProduct product) {
        setCategoryLabel(product.category);
        titleEditText.setText(product.header);
        descriptionEditText.setText(product.description);

        final double cost = product.cost;
        if (cost > -1) {
            String price = TypeFormatter.formatCostWithoutGrouping(cost);
            priceEditText.setText(price);
        }
        setProductLocationAfterRestore(product);
    }

    /**
     * The cast is only for the -1 check. A cost of -1.0 shows the generic safe-payment text; any
     * other value, such as 150000.0, is formatted with grouping into the "with safe payment"
     * string.
     */
    private void updateCostWithCommission(double cost) {
        String priceComissionValue;
        int  costAsInt = (int) cost;

        if (costAsInt == -1) {
            priceComissionValue = getString(R.string.price_with_safe_payment);
        } else {
            priceComissionValue = String.format(
                    getString(R.string.rubs_with_safe_payment),
                    TypeFormatter.formatCostWithDefaultGrouping(cost)
            );
        }

        priceWithComission.setVisibility(View.VISIBLE);
        priceWithComission.setText(priceComissionValue);
    }

    /**
     * A leaf category shows its icon, loaded from its URL, or a tinted tag icon if there is none,
     * together with its title. A non-leaf category shows the tag icon with blank text. The link
     * view depends on whether the root category has children.
     */
    private void setCategoryLabel(Category category) {
        if (category != null) {
            Category lastChild = category.getLastChildCategory();
            if (lastChild != null) {
                String iconUrl = category.getLastIconUrl();
                if (!lastChild.hasChilds) {
                    if (!TextUtils.isEmpty(iconUrl)) {
                        final RequestCreator requestCreator = Picasso.with(this).load(iconUrl);
                        requestCreator.fit();
                        requestCreator.centerInside();
                        requestCreator.into(categoryImageView);
                    } else {
                        Drawable iconTags = ImageTools.getTintedIcon(
                                ContextCompat.getDrawable(this, R.drawable.icon_tags),
                                ContextCompat.getColor(this,
                                        R.color.icons)
                        );
                        categoryImageView.setImageDrawable(iconTags);
                    }
                    categoryTextView.setText(lastChild.title);


                } else {
                    Drawable iconTags = ImageTools.getTintedIcon(ContextCompat.getDrawable(this,
                            R.drawable.icon_tags), ContextCompat.getColor(this, R.color.icons));
                    categoryImageView.setImageDrawable(iconTags);
                    categoryTextView.setText("");
                }
                if (category.hasChilds) {
                    categoryLinkView.setVisibility(View.VISIBLE);
                } else {
                    categoryLinkView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * These keys mirror those read in getRestoredProduct, getRestoredNeedOpenVasOnClose and the
     * arguments bundle in onCreate. The image picker and analytics helper save their own state
     * too.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("y_extra_key_key_product", product);
        outState.putBoolean("keyisfakeproduct", isFakeProduct);
        outState.putParcelable("category_in_extra_key", inCategory);
        outState.putBoolean("y_extra_key_show_promote_after_edit", showPromoteAfterEdit);
        outState.putParcelableArrayList("y_extra_key_fields_list", new ArrayList<>(adapter.getItems()));
        outState.putBoolean("y_extra_key_needOpenVasOnClose", needOpenVasOnClose);

        imagePicker.onSaveInstanceState(outState);
        publishAnalyticsHelper.saveToBundle(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideFullScreenLoading();
        // Upload events stop reaching this activity, and the presenter drops its view reference,
        // so late callbacks cannot touch destroyed views.
        mediaUploadManager.unsubscribeFromUploadEvents();
        productPresenter.detachView();
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The menu item is disabled only during this synchronous handler; asynchronous publishing
        // continues after it is re-enabled.
        menuItem.setEnabled(false);
        if (menuItem.getItemId() == R.id.action_save) {
            // Stops and hides any suggestion loading so it cannot change the fields during
            // publishing.
            skipSuggests = true;
            clearDisposable("suggests");
            adapter.hideDataLoading();

            // The publish click is tracked with category ids when a category exists, and with
            // nulls otherwise.
            if (product != null && product.category != null) {
                publishAnalyticsHelper.publishClick(
                        getPublishType(),
                        sourceScreen,
                        product.category.getLastCategoryWithChilds().id,
                        product.category.getLastChildCategory().id
                );
            } else {
                publishAnalyticsHelper.publishClick(
                        getPublishType(),
                        sourceScreen,
                        null,
                        null
                );
            }
            // An unverified phone goes through phone auth with request code 2253. On RESULT_OK,
            // onActivityResult calls sendProduct.
            if (checkInputData()) {
                if (accountManager.getUser().isPhoneVerified) {
                    sendProduct();
                } else {
                    PhoneAuthIntent phoneAuthIntent = new PhoneAuthIntent();
                    phoneAuthIntent.withEditMode(true);
                    phoneAuthIntent.executeForResult(this, 2253);
                }
            }
        }
        menuItem.setEnabled(true);
        return true;
    }

    /**
     * The form is collected into the product first, so the category screen receives current data.
     * The screen opens only when the root category has children, with request code 839.
     */
    public void chooseCategory() {
        publishAnalyticsHelper.clickCategory(product.category);
        addDisposable("fill_up_product", fillUpProduct()
                .filter(feat -> feat.category.hasChilds)
                .subscribe(feat -> {
                    Intent intent = new Intent(this, CategoryActivity.class);
                    intent.putExtra("category_extra_25", feat.category);
                    intent.putExtra("default_category_extra_25", false);
                    intent.putExtra("get_suggest_key", true);
                    intent.putExtra("product_extra_key", feat);
                    intent.putExtra("CATEGORY_PRESENTATION_EXTRA_KEY", isFakeProduct ?
                            "create" :
                            "edit");
                    startActivityForResult(intent, 839);
                }));
    }

    /**
     * Unlike a swipe in the photo list, removal from the bottom sheet asks for confirmation first.
     */
    private void removePhoto(int position) {
        RoundedDialog.Builder builder = new RoundedDialog.Builder(this);
        builder.setMessage(R.string.delete_photo_question);
        builder.setNegativeButton(R.string.cancel, null, true);
        builder.setPositiveButton(resourceProvider.getString(R.string.delete), view -> {
            productPresenter.removePhoto(position);
            checkPhotos();
        }, true);
        builder.create().show();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker and the dynamic-field helper see every result first, whatever the
        // request code.
        imagePicker.onActivityResult(requestCode, resultCode, data);

        try {
            dynamicActionHelper.onActivityResult(requestCode, resultCode, data);

            if (resultCode == RESULT_OK) {

                // RESULT_OK from phone auth retries the publish directly; validation already
                // passed before auth started.
                if (requestCode == 2253) {
                    sendProduct();

                } else if (requestCode == 800) {
                    ExtendedLocation location = ChooseLocationActivity.getLocationFromIntent(data);
                    boolean isLocationChanged = ChooseLocationActivity.isLocationChanged(data);
                    // The changed flag is recorded even when the returned location is unusable;
                    // sendCreateEditAnalytics reports it as the geo field.
                    if (isLocationChanged) {
                        product.isLocationChanged = true;
                    }
                    // Only a non-empty location replaces the product's location, and it is marked
                    // as not the device's own, so onResume will not overwrite it.
                    if (location != null && !location.isEmpty()) {
                        location.isMyLocation = false;
                        product.location = location;
                        boolean isRealtyTopCategory = CategoryUtils.isRealtyTopCategory(product.category);
                        updateLocationTv(location, isRealtyTopCategory);
                    }
                } else if (requestCode == 839) {
                    // A new category makes previous slugs and any earlier suggestion choice
                    // invalid.
                    slugs.clear();
                    Category category = data.getParcelableExtra("category_extra_25");
                    suggestCategory = null;
                    if (data.hasExtra("suggest_category_key")) {
                        suggestCategory = (AnalyticsManager.SUGGEST_CATEGORY) data.getSerializableExtra("suggest_category_key");
                    }

                    product.suggestId = data.getStringExtra("suggest_id_key");
                    // A suggestion pick is reported with its id, category and position; the
                    // position is -1 when absent.
                    if (!TextUtils.isEmpty(product.suggestId) && category != null) {
                        int position = data.getIntExtra("suggest_pos_key", -1);
                        AnalyticsManager.selectSuggest(product.suggestId, category, position);
                    }

                    if (category != null) {
                        addDisposable(categoryInteractor.getTopParent(category)
                            .subscribeOn(schedulersFactory.getWork())
                            .observeOn(schedulersFactory.getMain())
                            .doOnEvent((topParent, throwable) -> {
                                // doOnEvent runs on success and on error alike; on error
                                // topParent is null and the picked category is kept. Either way
                                // the old fields are dropped. The
                                // scheme is then loaded for the picked category itself, with no
                                // carried-over attributes.
                                product.category = topParent != null ? topParent : category;
                                adapter.clear();
                                getFieldScheme(category, null, new ArrayList<>());
                                setCategoryLabel(product.category);
                            }).subscribe(topParent -> {
                            }, throwable -> {
                            }));
                    }

                    // Delivery eligibility depends on the new leaf category, so the
                    // delivery/payment block is rebuilt.
                    updateUserUI();
                }
            }

            // Result codes 11 and 12 from the delivery screen both store the returned delivery as
            // the only entry and re-evaluate validity. Any other result code only refreshes the
            // block.
            if (requestCode == 900) {
                if (resultCode == 12 || resultCode == 11) {
                    if (data != null) {
                        Delivery delivery = data.getParcelableExtra("y_extra_key_key_delivery");
                        List<Delivery> deliveryList = new ArrayList<>();
                        deliveryList.add(delivery);
                        product.delivery = deliveryList;
                    }
                    productHasValidDelivery = product.isValidDeliveryFields(getDefaultDelivery());
                }

                updateUserUI();
            } else if (requestCode == 1000) {
                addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                        .firstOrError()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(user -> {
                            safePaymentMode = user.isPaymentEnabled();
                            updateUI(user);
                        }, throwable -> hideFullScreenLoading()));
            } else if (requestCode == 2308 || requestCode == 2309) {
                if (isFakeProduct && abConfigProvider.provideAbTestConfigCached().isCreateProductPromoEnabledNewAd()) {
                    new CreateProductPromoIntent(CreateProductPromoType.AFTER_ADD_PRODUCT).execute(this);
                }

                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast(R.string.error_retry_more);
        }
        // Taking focus back to the root clears focus from text fields, which feeds the suggestion
        // stream's focus input.
        rootLayout.requestFocus();
    }

    /**
     * Loads the current user once and reruns updateUI; an error only hides the loader.
     */
    private void updateUserUI() {
        addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                .compose(SchedulersTransformer.<LocalUser>flowable())
                .take(1)
                .subscribe(this::updateUI, throwable -> hideFullScreenLoading()));
    }

    /**
     * The scheme is requested with "create" or "edit" depending on isFakeProduct. It is turned
     * into dynamic items and prefilled from attributeList before reaching the main thread. The
     * subscription lives under the "get_scheme" key and clears that key when a result arrives.
     */
    private void getFieldScheme(Category category, YParams params, List<Attribute> attributeList) {
        final DynamicItemCreator dynamicItemCreator = new DynamicItemCreator(this);
        final String presentation = isFakeProduct ? "create" : "edit";
        addDisposable("get_scheme", YCategoryManager.get().getPresentationScheme(category, presentation, params)
                .map(requestResult -> {
                    List<AbsDynamicItem> items = dynamicItemCreator.mapFieldData(requestResult.getData());
                    YRequestResult<List<AbsDynamicItem>> updatedResult = new YRequestResult<>();
                    updatedResult.setLoadUrl(requestResult.getLoadUrl());
                    updatedResult.setError(requestResult.getError());
                    updatedResult.setData(
                            dynamicItemCreator.fillUpDynamicItems(
                                    items,
                                    attributeList,
                                     true,
                                     true,
                                    true
                            )
                    );
                    return updatedResult;
                })
                .filter(result -> fieldSchemeLoadError == null || !fieldSchemeLoadError.equals(result.getError()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.hasError()) {
                        fieldSchemeLoadError = result.getError();
                        displayError(result.getError());
                    } else {
                        fieldSchemeLoadError = null;
                    }
                    clearDisposable("get_scheme");
                    adapter.update(result.getData());
                    // Every scheme result, good or bad, pushes the category state into the
                    // suggestion stream.
                    checkCategory();
                }));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For a new product whose location is missing, default, or the device's own, each resume
        // re-reads the user location and geocodes it.
        if (isFakeProduct) {
            ExtendedLocation location = product.location;
            if (location == null || location.isDefault() || location.isMyLocation) {
                addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                        .compose(SchedulersTransformer.<LocalUser>flowable())
                        .take(1)
                        .map(LocalUser::getLocation)
                        .subscribe(this::makeGeoCodingRequest, Timber::e));
            }
        }
    }

    /**
     * Passes when any photo has a server id, meaning at least one upload finished. Otherwise it
     * shows the "add at least one photo" dialog.
     */
    private boolean checkUploadedPhotos() {
        boolean loaded = false;
        for (FeatureImage img : product.featureImages) {
            if (img.id != null) {
                loaded = true;
                break;
            }
        }

        if (!loaded) {
            showErrorDialog(getString(R.string.add_least_one_photo));
        }

        return loaded;
    }

    /**
     * Checks run in a fixed order and the first failure shows its dialog and returns false. The
     * order is: photos, title present, title length, price, category, location, validation error
     * on a required field, required field empty, scheme load error, any validation error.
     */
    private boolean checkInputData() {
        hideSoftKeyboard();

        final List<AbsDynamicItem> items = adapter.getItems();
        boolean notAllRequiredFieldsAreFilled = false;
        boolean validationCheckFailed = false;
        boolean hasValidationError = false;
        if (items != null) {
            for (AbsDynamicItem item : items) {
                // Every item is told to stop ignoring validation errors, so notifyDataSetChanged
                // below redraws the fields with their errors shown.
                item.setIgnoreValidationErrors(false);
                // Looks at unfilled required items until one without validation errors is found.
                // hasValidationError keeps the flag of the last such item looked at. For example,
                // items [required empty with error, required empty without error] end with
                // hasValidationError false and notAllRequiredFieldsAreFilled true.
                if (!notAllRequiredFieldsAreFilled && item.isRequired()
                        && !item.isFilled()) {
                    hasValidationError = item.hasValidationErrors();
                    notAllRequiredFieldsAreFilled = !hasValidationError;
                }
                // Keeps the first true value from any item, required or not.
                if (!validationCheckFailed) {
                    validationCheckFailed = item.hasValidationErrors();
                }
            }
            if (notAllRequiredFieldsAreFilled || validationCheckFailed) {
                adapter.notifyDataSetChanged();
            }
        }

        boolean containsNotUploadedPhotos = false;
        // Set to true when any non-null image has a link and is not in error, including images
        // still uploading.
        for (FeatureImage img : product.featureImages) {
            if (img != null && !TextUtils.isEmpty(img.link) && !img.isError()) {
                containsNotUploadedPhotos = true;
                break;
            }
        }

        if (!containsNotUploadedPhotos) {
            showErrorDialog(getString(R.string.add_least_one_photo));
            return false;

        }

        Editable textEntered = titleEditText.getText();
        if (TextUtils.isEmpty(textEntered)) {
            showErrorDialog(getString(R.string.enter_header));
            titleEditText.requestFocus();
            showSoftKeyboard(titleEditText);
            return false;

        }

        // The trimmed title must be longer than one character: "A" fails and "Ab" passes. The
        // message inserts the minimum together with its plural word form.
        int min_product_name_len = 1;
        if (TextUtils.getTrimmedLength(textEntered) <= min_product_name_len) {
            showErrorDialog(String.format(getString(R.string.product_name_is_short),
                    String.valueOf(min_product_name_len)) + TypeFormatter.pluralForm(min_product_name_len,
                    getString(R.string.symbols_1), getString(R.string.symbols_2), getString(R.string.symbols_2)));
            titleEditText.requestFocus();
            showSoftKeyboard(titleEditText);
            return false;
        }

        // Checks the raw text, so a price made only of spaces passes this check even though
        // getPriceFromString may read it as -1.
        if (TextUtils.isEmpty(priceEditText.getText())) {
            showErrorDialog(getString(R.string.set_product_price));
            priceEditText.requestFocus();
            showSoftKeyboard(priceEditText);
            return false;
        }

        // The category must exist and report itself ready to post.
        if (product.category == null || !product.category.isReadyToPost()) {
            showErrorDialog(getString(R.string.choose_category));
            return false;
        }

        // A default location counts as unset, just like a missing or empty one.
        if (product.location == null || product.location.isEmpty() || product.location.isDefault()) {
            showErrorDialog(getString(R.string.choose_product_address));
            return false;
        }

        if (hasValidationError) {
            showErrorDialog(getString(R.string.field_validation_error_text));
            return false;
        }

        if (notAllRequiredFieldsAreFilled) {
            showErrorDialog(getString(R.string.not_all_requered_fields_are_filled));
            return false;
        }

        if (fieldSchemeLoadError != null) {
            showErrorDialog(getString(R.string.fields_load_errr_msg));
            return false;
        }

        if (validationCheckFailed) {
            showErrorDialog(getString(R.string.field_validation_error_text));
            return false;
        }

        return true;
    }

    /**
     * When both descriptions are empty, the coordinates string becomes the short description so
     * the location still has a label. product.location must not be null here.
     */
    private FeatureProduct fillLocation(FeatureProduct product) {
        if (TextUtils.isEmpty(product.location.shortDescription) && TextUtils.isEmpty(product.location.description)) {
            product.location.shortDescription = product.location.getCoords();
        }
        return product;
    }

    /**
     * The form is collected on the work thread and uploadProduct runs on the main thread; an error
     * goes to displayLoadingError.
     */
    private void sendProduct() {
        showFullScreenLoading();
        addDisposable(fillUpProduct()
                .map(this::fillLocation)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(this::uploadProduct, this::displayLoadingError));
    }

    /**
     * Collects the form without a scheduler switch and then requests suggestions; a failure while
     * collecting only hides the loader.
     */
    private void loadSuggests() {
        addDisposable(fillUpProduct()
                .map(this::fillLocation)
                .subscribe(this::loadSuggests, e -> adapter.hideDataLoading()));
    }

    /**
     * Runs under the "suggests" key, which the suggestion stream and the publish click cancel.
     * Slow requests time out after 1.5 s and hide the loader. The third argument is true only for
     * new products.
     */
    private void loadSuggests(FeatureProduct product) {
        addDisposable("suggests",
            suggestsRepository.getSuggests(product)
                .timeout(1500, TimeUnit.MILLISECONDS)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(suggests -> adapter.setSuggests(suggests, slugs, !isEdit),
                        e -> adapter.hideDataLoading()));
    }

    /**
     * Registers a one-time completion listener on the upload manager. When it fires, at least one
     * photo must be uploaded and the promotion check must continue before the request is sent. The
     * listener removes itself after running, so a later upload batch does not republish.
     */
    private void uploadProduct(final FeatureProduct product) {
        try {
            showFullScreenLoading();
            mediaUploadManager.setUploadCompleteListener(() -> {
                if (checkUploadedPhotos()) {
                    productPromotionChecker.check(product, new ProductPromotionChecker.PromotionCheckerListener() {
                        @Override
                        public void onNext() {
                            uploadProductRequest(product);
                        }

                        @Override
                        public void onCancel() {
                            hideFullScreenLoading();
                        }
                    });
                } else {
                    hideFullScreenLoading();
                }
                mediaUploadManager.setUploadCompleteListener(null);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Analytics go out before the request, and the product is marked with its delivery-category
     * status. The request is kept under the "edit_product" key, and errors are turned into a
     * YError for the shared error listener.
     */
    final void uploadProductRequest(FeatureProduct product) {
        sendCreateEditAnalytics(product);
        product.setDeliveryCategory(isDeliveryCategory());
        YParams params = new YParams();
        params.add("publish_next_enabled", true);
        if (sourceScreen != null) {
            params.add("source_screen", sourceScreen.getLabel());
        }
        addDisposable("edit_product", editProductRepository.editProduct(isFakeProduct, product, params)
                .compose(SchedulersTransformer.single2())
                .subscribe(
                        productEntity -> editProductSuccessListener.onYResponse(productEntity),
                        e -> editProductErrorListener.onYError(YError.fromThrowable(e, null))
                ));
    }

    /**
     * For example, a new product with canPromote true gives true; an edit without
     * showPromoteAfterEdit gives false; canPromote false always gives false.
     */
    private boolean allowPromotion(boolean canPromote) {
        return canPromote && (isFakeProduct || showPromoteAfterEdit);
    }

    /**
     * Gives "Create" for new products, "Edit" for edits that show promotion, and an empty string
     * otherwise.
     */
    private String getPromotionSourceScreen() {
        return isFakeProduct ? "Create" : showPromoteAfterEdit ? "Edit" : "";
    }

    private void startMainActivityWithActionOrFinish(ProductEntity product) {
        // A new product normally opens the main screen carrying an action for the created product;
        // otherwise the screen just finishes.
        if (isFakeProduct && !closeOnCreate) {
            YAction action = getActionForIntent(product);
            CasaIntent intent = new CasaIntent();
            intent.witAction(action);
            intent.execute(this);
        } else {
            finish();
        }
    }

    private void startVas(ProductEntity product) {
        startVas(product, null);
    }

    private void startVas(ProductEntity product, String from) {

        // An explicit source, as passed from finish(), takes priority over the source derived from
        // the create/edit state.
        VasIntent vasIntent = getVasIntent(product, from != null ? from : getPromotionSourceScreen());

        addDisposable(vasFlowInteractor.startFlow(vasIntent)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(intent -> {
                            hideFullScreenLoading();
                            intent.executeForResult(this, 2308);
                        },
                        throwable -> startMainActivityWithActionOrFinish(product)));

        overridePendingTransition(R.anim.top_to_bottom, 0);
    }

    /**
     * The entity is converted twice, first to the newer product model and then to the VAS product.
     * New products that do not close on create also carry the product action, with a create-promo
     * step chained on when the AB flag is on.
     */
    private VasIntent getVasIntent(ProductEntity product, String from) {
        VasIntent vasIntent = new VasIntent();
        vasIntent.withProduct(new LimitsPacketsConverter().convertVasProduct(LegacyModelsConverter.INSTANCE.convert(product)));
        vasIntent.from(from);
        vasIntent.asModal();
        if (isFakeProduct && !closeOnCreate) {
            YAction action = getActionForIntent(product);
            if (abConfigProvider.provideAbTestConfigCached().isCreateProductPromoEnabledNewAd()) {
                action.setAction(new CreateProductPromoAction(CreateProductPromoType.AFTER_ADD_PRODUCT));
            }
            vasIntent.withAction(action);
        }
        return vasIntent;
    }

    /**
     * Mirrors getVasIntent for the limits screen, and also passes the VAS source screen and the
     * publish type so the limits flow can continue into promotion.
     */
    private LimitsIntent getLimitsIntent(ProductEntity product) {
        LimitsIntent limitsIntent = new LimitsIntent();
        limitsIntent.withProduct(LegacyModelsConverter.INSTANCE.convert(product));
        limitsIntent.withVasAsModal();
        limitsIntent.withVasSourceScreen(getPromotionSourceScreen());
        limitsIntent.withPublishType(getPublishType());
        if (isFakeProduct && !closeOnCreate) {
            YAction action = getActionForIntent(product);
            if (abConfigProvider.provideAbTestConfigCached().isCreateProductPromoEnabledNewAd()) {
                action.setAction(new CreateProductPromoAction(CreateProductPromoType.AFTER_ADD_PRODUCT));
            }
            limitsIntent.withAction(action);
        }
        return limitsIntent;
    }

    /**
     * Shared by the main-screen, VAS and limits routes, so each carries an action built the same
     * way for the same product.
     */
    private YAction getActionForIntent(ProductEntity product) {
        YActionBuilder actionBuilder = new YActionBuilder();
        actionBuilder.productAction(product, 22);
        return actionBuilder.build();
    }

    private void sendCreateEditAnalytics(FeatureProduct product) {
        // Branches on the product's own isRealId field. Creation reports the leaf category's
        // parent id and id, and edits report a flag computed from the product status.
        if (!product.isRealId) {
            String currentName = "";
            String childId = "";
            if (product.category != null) {
                Category cat = product.category.getLastChildCategory();
                if (cat != null) {
                    currentName = cat.localParentId;
                    childId = cat.id;
                }
            }
            AnalyticsManager.Ad.create(this, currentName, childId);
            accountManager.getUser();

            AnalyticsManager.SellerFlow.successCreate(safePaymentMode, productHasValidDelivery);
        } else {
            AnalyticsManager.Ad.edit(product.status != 3);
        }
        AnalyticsManager.Unique.uniqueAdCrеate(this);

        // Each photo with a known source (not -1) is reported, flagged by whether its source
        // equals 0.
        for (FeatureImage image : product.featureImages) {
            if (image != null && image.getSource() != -1) {
                AnalyticsManager.CreateAdFields.photo(image.getSource() == 0);
            }
        }


        // Edits always report the description. New products report it only when its emptiness
        // differs from the stored old description.
        if (!isFakeProduct || TextUtils.isEmpty(product.description) != TextUtils.isEmpty(product.oldDescription)) {
            AnalyticsManager.CreateAdFields.description(!TextUtils.isEmpty(product.description));
        }

        AnalyticsManager.CreateAdFields.geo(product.isLocationChanged);
        if (suggestCategory != null) {
            AnalyticsManager.CreateAdFields.subcategory(suggestCategory);
        }
    }

    /**
     * Collects the dynamic attributes asynchronously, then writes the trimmed title, normalized
     * description, non-null images, parsed cost and attributes into the shared product. The same
     * instance is returned, not a copy.
     */
    private Single<FeatureProduct> fillUpProduct() {
        return DynamicDataCollector.collectAsProductAttribute(adapter.getItems())
                .map(list -> {
                    product.header = titleEditText.getText().toString().trim();
                    product.description = TypeFormatter.getNormalizedDescription(descriptionEditText.getText().toString());
                    List<FeatureImage> images = getTrimmedImages(product.featureImages);
                    product.cost = getPriceFromString(priceEditText.getText().toString());
                    product.featureImages = images;
                    product.setAttributes(list);
                    return product;
                });
    }

    /**
     * The suffix and non-breaking spaces are removed, and the remaining text is parsed and
     * multiplied by 100. For example, "1500" plus the suffix gives 150000.0; empty or unparsable
     * text gives -1. replaceAll reads the suffix as a regular expression.
     */
    private double getPriceFromString(String priceString) {
        double result = -1;
        try {
            // Убираем валюту и неразрывные пробелы
            priceString = priceString.replaceAll(moneySuffix, "");
            priceString = priceString.replaceAll("\u00a0", "");
            if (priceString.length() > 0) {
                result = Double.parseDouble(priceString) * 100;
            }
        } catch (Exception ignored) {
            // Игнорируем ошибку
        }
        return result;
    }

    private void showErrorDialog(String message) {
        RoundedDialog.Builder builder = new RoundedDialog.Builder(this);
        builder.setMessage(message);
        builder.setPositiveButton(resourceProvider.getString(R.string.ok), null, true);
        builder.create().show();
    }

    /**
     * Removes nulls from the given list in place and returns that same list; a null list is
     * returned unchanged.
     */
    public List<FeatureImage> getTrimmedImages(List<FeatureImage> images) {
        if (images != null) {
            images.removeAll(Collections.singleton(null));
        }
        return images;
    }

    /**
     * A stored non-empty location is shown as it is; otherwise the user's location is fetched and
     * applied.
     */
    private void setProductLocationAfterRestore(FeatureProduct product) {
        if (product.location != null && !product.location.isEmpty()) {
            boolean isRealtyTopCategory = CategoryUtils.isRealtyTopCategory(product.category);
            updateLocationTv(product.location, isRealtyTopCategory);
        } else {
            setUserLocation(product);
        }
    }

    /**
     * Takes the user's location once. If it has a description it is shown; otherwise "getting
     * location" appears while the geocoder fills it in. A failure shows "location not detected".
     */
    private void setUserLocation(FeatureProduct product) {
        addDisposable(accountManager.getUserObservable(this::showFullScreenLoading)
                .compose(SchedulersTransformer.<LocalUser>flowable())
                .take(1)
                .map(LocalUser::getLocation)
                .subscribe(location -> {
                            hideFullScreenLoading();
                            product.setLocation(location);
                            if (!TextUtils.isEmpty(location.description)) {
                                updateLocationTv(location, CategoryUtils.isRealtyTopCategory(product.category));
                            } else {
                                locationTextView.setText(R.string.getting_location);
                                makeGeoCodingRequest(product.location);
                            }
                        },
                        throwable -> {
                            hideFullScreenLoading();
                            locationTextView.setText(R.string.location_not_detected);
                        }));
    }

    private void makeGeoCodingRequest(ExtendedLocation location) {
        // Default locations are never geocoded.
        if (location != null && !location.isDefault()) {
            final ExtendedLocation originLocation = location;
            addDisposable(geoCoderInteractor.locationByGeo(location)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .subscribe(loc -> {
                                // The geocoded result replaces the product's location only when
                                // its coordinates or its short description match the requested
                                // location. On error the product's current location is redrawn
                                // instead.
                                boolean isMyCoordinates = loc.lat == originLocation.lat && loc.lng == originLocation.lng;
                                boolean isMyShortDescription = TextUtils.equals(loc.shortDescription, originLocation.shortDescription);
                                if (isMyCoordinates || isMyShortDescription) {
                                    product.setLocation(loc);
                                    boolean isRealtyTopCategory = CategoryUtils.isRealtyTopCategory(product.category);
                                    updateLocationTv(loc, isRealtyTopCategory);
                                }
                            },
                            throwable -> updateLocationTv(product.getLocation(), CategoryUtils.isRealtyTopCategory(product.category))));
        }
    }

    /**
     * When the formatted address is empty, the coordinates are shown instead. Only a real address
     * switches the text to the primary color.
     */
    private void updateLocationTv(ExtendedLocation loc, boolean withStreet) {
        String address = ExtendedLocationKt.getAddressString(loc, !withStreet).toString();

        if (TextUtils.isEmpty(address)) {
            locationTextView.setText(loc.getCoords());
        } else {
            locationTextView.setText(address);
            locationTextView.setTextColor(ContextCompat.getColor(this, R.color.primary_text));
        }
    }

    @Override
    public void onPhotoClick(int adapterPosition, FeatureImage featureImage) {
        // The bottom sheet and its single subscription are created on first use and reused
        // afterwards. Actions with position -1 are filtered out.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new PhotoActionBottomSheet(this);
            addDisposable(bottomSheetDialog
                    .getClickActions()
                    .filter(actionPair -> actionPair.second != -1)
                    .subscribe(actionPair -> {
                        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                            bottomSheetDialog.dismiss();
                        }

                        FeatureImage image = product.featureImages.get(actionPair.second);
                        switch (actionPair.first) {
                            // On an empty slot, the gallery opens for several images, limited to
                            // the free slots; on a filled slot, the picked image replaces that
                            // position.
                            case ADD_FROM_GALLERY:
                                //open gallery
                                if (TextUtils.isEmpty(image.link)) {
                                    productPresenter.openGalleryForMultipleImages(getAllowedPhotoCount());
                                } else {
                                    productPresenter.getPhotoFromGallery(actionPair.second);
                                }
                                break;
                            case TAKE_PHOTO:
                                //take photo
                                productPresenter.getPhotoFromCamera(actionPair.second);
                                break;
                            case RELOAD:
                                //upload image
                                mediaUploadManager.upload(Collections.singletonList(image), ImageSource.PRODUCT);
                                break;
                            case DELETE:
                                removePhoto(actionPair.second);
                                break;
                            case PREVIEW:
                                PhotoWatchActivity.startWithPhoto(this, image);
                                break;
                        }
                    }));
        }

        // The sheet mode follows the image state: an empty link offers adding, an error offers
        // reloading, and any other state offers changing.
        if (TextUtils.isEmpty(featureImage.link)) {
            bottomSheetDialog.sowForAdd(adapterPosition);
        } else if (featureImage.isError()) {
            bottomSheetDialog.showForReload(adapterPosition);
        } else {
            bottomSheetDialog.sowForChange(adapterPosition);
        }
    }

    @Override
    public void onUploadStart(String imageSource, String tag) {
        // The presenter and the photo adapter both track uploads by tag and must be told in step.
        // checkPhotos then updates the suggestion gating.
        productPresenter.startUpload(tag);
        photoAdapter.startUpload(tag);
        checkPhotos();
    }

    @Override
    public void onUploadProgress(String imageSource, int percent, String tag) {
        productPresenter.updateProgress(tag, percent);
        photoAdapter.updateProgress(tag, percent);
    }

    @Override
    public void onUploadSuccess(String imageSource, Parcelable response, String tag) {
        // Responses that are not FeatureImage objects are ignored, so neither the presenter nor
        // the adapter changes.
        if (!(response instanceof FeatureImage)) return;

        productPresenter.successUpload(tag, (FeatureImage) response);
        photoAdapter.successUpload(tag, (FeatureImage) response);
        publishAnalyticsHelper.photoLoaded();
        checkPhotos();
    }

    @Override
    public void onUploadError(String imageSource, YError yError, String tag) {
        // Shows the error, marks the photo as failed in both trackers, and updates the gating; the
        // sheet can then offer reloading it.
        displayError(yError);
        productPresenter.errorUpload(tag);
        photoAdapter.errorUpload(tag);
        checkPhotos();
    }

    @Override
    public String getClientId() {
        // New products report their random 10-character id here.
        return product.id;
    }

    /**
     * Field groups always open in the "create" presentation with the product's current attributes,
     * and empty groups are allowed.
     */
    @Override
    public Intent provideGroupIntent() {
        Intent intent = new Intent(AddProductActivity.this, YDynamicFieldActivity.class);
        intent.putParcelableArrayListExtra("attributes_key", product.getAsAttributes());
        intent.putExtra("presentation_key", "create");
        intent.putExtra("allow_empty_group_key", true);
        return intent;
    }

    @Override
    public void clearFocus() {
        rootLayout.requestFocus();
    }

    @Override
    public FieldDynamicAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onPositiveClick(String slug, List<SelectItem.Value> subCategories) {
        dynamicActionHelper.onPositiveClick(slug, subCategories);
    }

    public int getMaxPhotoCount() {
        return mMaxPhotosCount;
    }

    public int getAllowedPhotoCount() {
        // The value 20 is set only for realty, so the adapter's realty-specific free count applies
        // there.
        boolean isSpecial = mMaxPhotosCount == 20;
        return isSpecial ? photoAdapter.getRealtyFreePhotosCount() :
                photoAdapter.getFreePhotosCount();
    }

    @Override
    public void uploadImageToServer(List<FeatureImage> items) {
        mediaUploadManager.upload(items, ImageSource.PRODUCT);
    }

    @Override
    public void updateProductPhoto(List<FeatureImage> items) {
        // The presenter's list becomes the product's image list and the adapter's dataset, and the
        // strip scrolls if needed.
        product.featureImages = items;
        photoAdapter.setDataset(items);
        scrollListener.scrollPhotosIfNeeded();
    }

    @Override
    public ImagePicker imagePicker() {
        return imagePicker;
    }

    /**
     * For example, photos [uploaded, uploading] give false, and [uploaded, empty slot] give true.
     */
    private void checkPhotos() {
        boolean allCheck = !isPhotosEmpty() &&
                isPhotosUploaded();

        photoSubject.onNext(allCheck);
    }

    private boolean isPhotosUploaded() {
        for (FeatureImage image : product.featureImages) {
            // A single uploading or failed image makes the whole set count as not uploaded.
            if (image.isUploading() || image.isError()) {
                return false;
            }
        }
        return true;
    }

    private boolean isPhotosEmpty() {
        // A slot counts as filled when its link is non-null.
        for (FeatureImage image : product.featureImages) {
            if (image.getLink() != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * New products are checked first, then blocked, then archived, and any other product is
     * "active".
     */
    private String getPublishType() {
        if (isFakeProduct) {
            return "new";
        } else if (product.isBlocked) {
            return "block_change";
        } else if (product.isArchived) {
            return "archive_change";
        } else {
            return "active";
        }
    }

    private void checkCategory() {
        categorySubject.onNext(categoryIsChoosed());
    }

    private void initDeliveryDescription() {
        // Link spans only receive taps when the text view has LinkMovementMethod.
        deliveryDescriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());

        final SpannableBuilder spannableBuilder = new SpannableBuilder();

        spannableBuilder.append(getString(R.string.delivery_description));
        spannableBuilder.append(" ");
        // Only the offer text is a link, coloured blue, between the description and the closing
        // period.
        spannableBuilder.append(getString(R.string.offer),
                createLinkSpannable(),
                createColorSpannable());
        spannableBuilder.append(".");

        final SpannableStringBuilder spannableStringBuilder = spannableBuilder.build();

        deliveryDescriptionTextView.setText(spannableStringBuilder);

    }

    private LinkClickableSpan createLinkSpannable() {
        // The support helper is created on the first tap and reused; each tap opens the offer page
        // through it.
        return new LinkClickableSpan("", action -> {
            if (supportHelper == null) {
                supportHelper = new SupportHelper(
                        AddProductActivity.this,
                        supportLinkProvider);
            }
            supportHelper.openBoxberryOffer();
            return null;
        }, false);

    }

    private ForegroundColorSpan createColorSpannable() {
        return new ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue));
    }

    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        return Arrays.asList(
                FeatureComponent.SpreadingComponent.class
        );
    }

    /**
     * All four inputs must be true; the second through fourth come from photoSubject and the two
     * createForTextView streams.
     */
    private boolean checkConditions(boolean canChoosedSubcat, boolean isPhotosUploaded, boolean titleEmpty, boolean descriptionEmpty) {
        return canChoosedSubcat &&
                isPhotosUploaded && titleEmpty && descriptionEmpty;
    }

    @Override
    public String getFolder() {
        // Folder name the image picker uses for this screen's photos.
        return "product_photos";
    }

    @Override
    public YActivity getYActivity() {
        return this;
    }
}
