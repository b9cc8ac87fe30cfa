/*
 * Drives the start of publishing a product. It waits for the payment configuration, shows a
 * category picker, and sends the chosen category down one of several flows. A click can walk down
 * the category tree through CategoryFragment, hand off to the external AM module, load addresses
 * for categories under a realty top category, or run a payment check that may show a promo web
 * page before AddProductActivity starts. choosedCategory (set to the top-level ancestor of the
 * clicked category), realtyCategorySlug and paymentConfigManager are shared across these steps,
 * and the first two survive recreation through the saved state. paymentConfigManager stays null
 * until the initial load succeeds.
 */
package com.selmetec.youla.activities.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.Action;
import com.selmetec.youla.activities.DynamicActivity;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.location.RealtyChooseLocationActivity;
import com.selmetec.youla.adapters.item.category.CategoryViewSettings;
import com.selmetec.youla.adapters.item.category.ViewType;
import com.selmetec.youla.amru.AmObserver;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.PublishProductAnalytics;
import com.selmetec.youla.analitycs.YTracker;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.fragments.WebViewFragmentsFactory;
import com.selmetec.youla.fragments.add_product.ChooseCategoryFragment;
import com.selmetec.youla.fragments.add_product.PromoWebViewFragment;
import com.selmetec.youla.fragments.category.CategoryFragment;
import com.selmetec.youla.interactor.CategoryInteractor;
import com.selmetec.youla.interactor.CreateProductInteractor;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.dynamic.AbsDynamicItem;
import com.selmetec.youla.models.entity.ExtendedLocation;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.payment.PaymentConfigManager;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.utils.OpenWebViewToastError;
import com.selmetec.youla.utils.delegates.category.CategoryClickListener;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.web.WebViewActionListener;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

import ru.am.entry.AM;
import ru.albenix.amru.service.EventsObserver;

public class CreateProductActivity extends YActivity implements ChooseCategoryFragment.OnCategoryLoadFinishedListener,
        CategoryClickListener, WebViewActionListener, HasAndroidInjector {

    private WebViewFragmentsFactory webViewFragmentsFactory;

    /**
     * Top-level ancestor of the last clicked category. AddProductActivity receives it, and it
     * names the CategoryFragment back stack entry.
     */
    private Category choosedCategory;

    /**
     * Set when a realty top category with children is clicked, and cleared by any other category
     * with children. Leaf clicks leave it as is, so a leaf reached under a realty top category
     * still has it and goes to the address flow.
     */
    private String realtyCategorySlug;

    /**
     * Assigned only in showContent after the config loads. The null check in
     * onCategoryLoadFinished covers the time before that.
     */
    private PaymentConfigManager paymentConfigManager;

    View rootView;

    @Inject
    CategoryInteractor categoryInteractor;
    @Inject
    CreateProductInteractor createProductInteractor;
    @Inject
    SchedulersFactory schedulersFactory;

    private SourceScreen sourceScreen;
    private PublishProductAnalytics publishAnalyticsHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        rootView = findViewById(R.id.root_view);
        publishAnalyticsHelper = new PublishProductAnalytics(YTracker.getInstance());
        publishAnalyticsHelper.init(getBundle(savedInstanceState));
        sourceScreen = getBundle(savedInstanceState).getParcelable("y_extra_key_source_screen");
        if (savedInstanceState != null) {
            choosedCategory = savedInstanceState.getParcelable("category_extra_25");
            realtyCategorySlug = savedInstanceState.getString("realty_category_slug");
        }
        // The loader stays up until the payment config arrives. On failure the error is shown and
        // the activity closes, since the payment and add-product steps read that config.
        showFullScreenLoading();
        addDisposable(createProductInteractor.loadPaymentConfig(this::showContent, error -> {
            displayLoadingError(error);
            finish();
        }));
        webViewFragmentsFactory = new WebViewFragmentsFactory(getPackageManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 343 is the request code that showAddProductActivity uses, and its result is passed
        // through to this activity's caller. On success the whole flow closes; otherwise a promo
        // page still on top is popped.
        if (requestCode == 343) {
            setResult(resultCode, data);
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(clearnet.android.R.id.container);
                if (fragment instanceof PromoWebViewFragment) {
                    // The pop is posted to the main handler, so it runs after onActivityResult
                    // returns, and any exception it throws is swallowed.
                    getMainHandler().post(() -> {
                        try {
                            getSupportFragmentManager().popBackStack();
                        } catch (Exception ignore) {

                        }
                    });
                }
            }
        } else if (requestCode == 400) {
            // A result for request 400 closes this activity with a fresh intent carrying
            // needOpenArchive=true. The returned data is dropped, but the result code is kept.
            Intent intent = new Intent();
            intent.putExtra("needOpenArchive", true);

            setResult(resultCode, intent);
            finish();
        } else if (requestCode == 200) {
            // Only a successful 200 result is forwarded, with its data handed to
            // DynamicActivity.open.
            if (resultCode == RESULT_OK){
                DynamicActivity.open(this, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The category key is simply absent when nothing was chosen. The slug is written even when
        // null, so it is restored as null.
        if (choosedCategory != null) {
            outState.putParcelable("category_extra_25", choosedCategory);
        }
        outState.putString("realty_category_slug", realtyCategorySlug);
        publishAnalyticsHelper.saveToBundle(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Marks the category as payment-capable or not on the shared manager, then picks the next
     * screen. Example: isPaymentEnabled=true and isNeedToShowPromo=true show the promo web
     * fragment of type 2, falling back to AddProductActivity if the factory returns null. Any
     * other combination goes straight to AddProductActivity.
     */
    private void checkSafePayment(final Category category) {
        showFullScreenLoading();
        paymentConfigManager.checkPaymentCategory(category, new PaymentConfigManager.OnCheckPaymentListener() {
            @Override
            public void onConfigLoaded(boolean isPaymentEnabled, boolean isNeedToShowPromo) {
                hideFullScreenLoading();
                final boolean isPaymentCategory = category.isPaymentAvailable;
                if (isPaymentCategory) {
                    AnalyticsManager.SellerFlow.choosePayCategory();
                }
                // These flags are read back by showAddProduct when the promo page is left with
                // back.
                paymentConfigManager.setPaymentEnabled(isPaymentEnabled);
                paymentConfigManager.setPaymentAvailable(isPaymentCategory);

                if (isPaymentEnabled && isNeedToShowPromo) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type_key", 2);
                    Fragment fragment = webViewFragmentsFactory.create(PromoWebViewFragment.class, bundle, new OpenWebViewToastError(CreateProductActivity.this));
                    if (fragment != null) {
                        showPromoWebViewFragment(fragment);
                    } else {
                        showAddProductActivity(isPaymentEnabled, isPaymentCategory);
                    }
                } else {
                    showAddProductActivity(isPaymentEnabled, isPaymentCategory);
                }
            }

            @Override
            public void onConfigLoadError(YError error) {
                hideFullScreenLoading();
                // The snackbar retry reruns the check for choosedCategory, which is the object
                // onCategoryClick passed in.
                showSnackBar(error.getErrorDescription(CreateProductActivity.this), rootView, v -> checkSafePayment(choosedCategory));
            }
        });
    }

    /**
     * Decision order: an auto top category opens the AM module and skips everything else.
     * Otherwise the realty slug and top ancestor are updated first. Then a category with
     * savedChildCount of 1 or a group drills down, one with a realty slug loads addresses, and any
     * other runs the payment check for a signed-in user or closes the activity when there is no
     * user.
     */
    @Override
    public void onCategoryClick(Category category) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        publishAnalyticsHelper.onCategoryClick(category, sourceScreen);
        if (CategoryUtils.isAutoTopCategory(category)) {
            showAmruModule();
        } else {
            if (category.hasChilds && CategoryUtils.isRealtyTopCategory(category)) {
                realtyCategorySlug = category.slug;
            } else if (category.hasChilds) {
                realtyCategorySlug = null;
            }

            if (category.isTopLevel()) {
                choosedCategory = category;
            } else {
                try {
                    // Blocks until the top parent is resolved. If the lookup throws, the activity
                    // finishes rather than continuing with the previous choosedCategory.
                    choosedCategory = categoryInteractor.getTopParent(category).blockingGet();
                } catch (Exception e) {
                    finish();
                    return;
                }
            }
            if (category.savedChildCount == 1 || category.hasGroup) {
                showCategoryFragment(category);
            } else {
                if (!TextUtils.isEmpty(realtyCategorySlug)) {
                    // The category's localParentId goes to the location screen as its top-parent
                    // id, and its id goes as the address category id.
                    loadAddressDynamicItems(category.localParentId, category.id, category.title);
                } else {
                    if (getYApplication().getAccountManager().getUser() != null) {
                        checkSafePayment(choosedCategory);
                    } else {
                        finish();
                    }
                }
            }
        }
    }

    /**
     * Offline, only a toast shows and nothing loads. Online, the loader stays until the address
     * data arrives and startChooseLocationActivity hides it, or until an error is passed to
     * displayLoadingError.
     */
    private void loadAddressDynamicItems(String localParentCategoryId, String id, String title) {
        if (!NetworkUtils.isOnline(this)) {
            showInternetAbsentToast();
        } else {
            showFullScreenLoading();
            addDisposable(createProductInteractor.loadAddressWithContact(id, (initData) -> {
                startChooseLocationActivity(initData, localParentCategoryId, title, id);
            }, this::displayLoadingError));
        }
    }

    @Override
    public void onBackPressed() {
        // The choose-category fragment is the first back stack entry, so backing out of it closes
        // the activity instead of popping to an empty container.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentById(clearnet.android.R.id.container);
            // Leaving the promo with back counts as having seen it and still continues to
            // AddProductActivity, using the flags stored during checkSafePayment. super then pops
            // the promo.
            if (fragment instanceof PromoWebViewFragment) {
                setPromoIsShowed();
                showAddProduct();
            }
            super.onBackPressed();
        }
    }

    private void showAddProduct() {
        showAddProductActivity(paymentConfigManager.isPaymentEnabled(), paymentConfigManager.isPaymentAvailable());
    }

    @Override
    public void actionClose() {
        onBackPressed();
    }

    /**
     * Promo page actions: actionLate sends false and actionScreen sends true to updatePayment, and
     * both continue to AddProductActivity once it succeeds.
     */
    @Override
    public void actionLate() {
        updateUserPaymentDeliveryRequest(false);
    }

    @Override
    public void actionScreen(Action action) {
        updateUserPaymentDeliveryRequest(true);
    }

    @Override
    public void actionBack() {}

    @Override
    public void actionSuccess() {}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (amruPublishSubscription != null) {
            amruPublishSubscription.unsubscribe();
        }
    }

    /**
     * By De Morgan, the loader is hidden unless the manager is both checking a category and
     * loading, and never before the config has arrived.
     */
    @Override
    public void onCategoryLoadFinished(List<Category> categories) {
        publishAnalyticsHelper.topCategoriesShow(categories, sourceScreen);
        if (paymentConfigManager != null
                && (!paymentConfigManager.isCheckingCategory() || !paymentConfigManager.isLoading())) {
            hideFullScreenLoading();
        }
    }

    /**
     * Dagger's Lazy defers obtaining the AM instance until get() is called in showAmruModule.
     */
    @Inject
    Lazy<AM> lazyAM;
    /**
     * Kept so the AM observer can be dropped when a new one is registered or when the activity is
     * destroyed.
     */
    private EventsObserver.EventsSubscription amruPublishSubscription;

    private void setPromoIsShowed() {
        AppAlertManager.get().setCreatePromoBeenShowed();
        paymentConfigManager.setPromoShowed(true);
    }

    /**
     * Adds rather than replaces, so the previous list stays underneath and back returns to it. The
     * entry is named after the top ancestor's id, so choosedCategory must already be set. Offline,
     * only a toast is shown.
     */
    private void showCategoryFragment(Category category) {
        if (!NetworkUtils.isOnline(this)) {
            showInternetAbsentToast();
        } else {
            CategoryFragment fragment = CategoryFragment.getInstance(choosedCategory, category, "create",
                    CategoryViewSettings.createSettings(ViewType.CATEGORY));

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(
                    R.anim.right_to_left,
                    R.anim.to_left,
                    R.anim.from_left,
                    R.anim.left_to_right
            );
            fragmentTransaction.add(clearnet.android.R.id.container, fragment);
            fragmentTransaction.addToBackStack("TAG_" + choosedCategory.id);
            fragmentTransaction.commit();
        }
    }

    /**
     * Replacing with no animations and adding to the back stack creates the base entry that
     * onBackPressed counts on.
     */
    private void showChooseCategoryFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.replace(clearnet.android.R.id.container, ChooseCategoryFragment.getInstance(this, "create"),
                "choose_category_fragment_tag");
        transaction.addToBackStack("choose_category_fragment_tag");
        transaction.commit();
    }

    /**
     * Request code 343 routes the result back through onActivityResult. The analytics state is
     * copied into a bundle and merged into the extras, so AddProductActivity receives the same
     * analytics state.
     */
    private void showAddProductActivity(boolean isPaymentMode, boolean isPaymentAvailable) {
        Bundle bundle = new Bundle();
        publishAnalyticsHelper.saveToBundle(bundle);

        startActivityForResult(new Intent(this, AddProductActivity.class)
                        .putExtra("y_extra_key_key_payment_config", paymentConfigManager.getPaymentConfig())
                        .putExtra("category_extra_25", choosedCategory)
                        .putExtra("y_extra_key_key_safe_payment_mode", isPaymentMode)
                        .putExtra("y_extra_key_key_safe_payment_available", isPaymentAvailable)
                        .putExtra("y_extra_key_source_screen", (Parcelable) sourceScreen)
                        .putExtras(bundle),
                343);
    }

    private void showPromoWebViewFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(0, 0, 0, 0);
        transaction.replace(clearnet.android.R.id.container, fragment, "promo_webview_fragment_tag");
        transaction.addToBackStack("promo_webview_fragment_tag");
        transaction.commit();
    }

    /**
     * The fragment-list check means that after recreation the restored fragments are kept and the
     * picker is not stacked a second time.
     */
    private void showContent(PaymentConfigManager paymentConfigManager) {
        this.paymentConfigManager = paymentConfigManager;
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            showChooseCategoryFragment();
        }
        hideFullScreenLoading();
    }

    /**
     * Used by the promo page actions. The loader stays up until updatePaymentSuccess or the error
     * handler runs.
     */
    private void updateUserPaymentDeliveryRequest(boolean isPressPaymentDelivery) {
        showFullScreenLoading();
        addDisposable(createProductInteractor.updatePayment(isPressPaymentDelivery,
                this::updatePaymentSuccess, this::displayLoadingError));
    }

    /**
     * The flag delivered by updatePayment decides payment mode, while availability still comes
     * from the chosen top category.
     */
    private void updatePaymentSuccess(boolean safePayment) {
        setPromoIsShowed();
        hideFullScreenLoading();
        showAddProductActivity(safePayment, choosedCategory.isPaymentAvailable);
    }

    private void startChooseLocationActivity(Pair<List<AbsDynamicItem>, ExtendedLocation> initData, String localTopParentId, String title, String addressCategoryId) {
        hideFullScreenLoading();
        RealtyChooseLocationActivity.start(this, title, localTopParentId, addressCategoryId, initData.getSecond(), true, initData.getFirst());
    }

    /**
     * Any product published from the AM module closes this activity with RESULT_OK. The earlier
     * subscription is cancelled first, so repeated auto clicks keep a single observer.
     */
    private void showAmruModule() {
        AmObserver.ProductAction productAction = product -> {
            setResult(RESULT_OK);
            finish();
        };
        AmObserver observer = new AmObserver(productAction);
        final AM am = lazyAM.get();
        am.openAdvertPublication(this);
        if (amruPublishSubscription != null) {
            amruPublishSubscription.unsubscribe();
        }
        amruPublishSubscription = am.observe(observer);
    }

    private void showInternetAbsentToast() {
        showToast(R.string.no_connection_error);
    }
}
