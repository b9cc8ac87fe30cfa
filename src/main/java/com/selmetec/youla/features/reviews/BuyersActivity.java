/*
 * Lists the chats about one product so the seller can pick the buyer or contractor to review after
 * a sale. The product, chat id and source screen come from the launching intent or, after
 * recreation, from saved state. They must be set before getSoldHelper first runs and before the
 * loader starts, because both read them. A BuyersChatLoader with id 811 fills the adapter page by
 * page, driven by a pagination scroll listener and by a retry action on errors. Tapping a chat
 * opens the add-review screen, and its result goes to the shared SoldHelper, which also handles
 * the skip button.
 */
package com.selmetec.youla.features.reviews;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selmetec.youla.R;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.adapters.BuyersChatAdapter;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.view.recycler.scrolllistener.PaginationScrollListener;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.product.sold.SoldHelper;
import com.selmetec.youla.features.product.sold.SoldRepository;
import com.selmetec.youla.loader.BuyersChatLoader;
import com.selmetec.youla.loader.LoadingResult;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.messenger.models.entity.UserEntity;
import com.selmetec.youla.messenger.util.ChatLegacyModelsConverter;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.review.AddReviewActivityKt;
import com.selmetec.youla.review.presentation.AddReviewInitData;
import com.selmetec.youla.review.presentation.AddReviewMode;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.network.YError;

import dagger.android.HasAndroidInjector;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class BuyersActivity extends BaseActivity implements BuyersChatAdapter.OnChatClickListener, LoaderManager.LoaderCallbacks<LoadingResult<List<ChatEntity>>>, HasAndroidInjector {

    @Inject
    AdAnalytics adAnalytics;
    @Inject
    SoldRepository soldRepository;
    @Inject
    SupportHelper supportHelper;

    @Inject
    ProductsRepository productsRepository;

    @Inject
    ImageLoader imageLoader;

    /**
     * This is a provider and not a Rater, so a Rater is obtained only when getSoldHelper first
     * builds the helper.
     */
    @Inject
    Provider<Rater> raterProvider;

    private BuyersChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the whole restored state bundle until the first successful load applies its layout
     * manager entry. It is null otherwise.
     */
    private Bundle layoutManagerState;

    private ProductEntity product;
    private String chatId;
    private SoldHelper soldHelper;
    private String sourceScreen;

    Toolbar toolbar;
    SwipeRefreshLayout refreshLayout;
    CoordinatorLayout coordinatorLayout;
    RecyclerView recyclerView;
    @Inject SchedulersFactory schedulersFactory;
    @Inject MessengerApi messengerApi;

    /**
     * Pads the list bottom by the bottom inset plus the button container height, for example 48 +
     * 120 = 168 px, so the last rows are not left under the button container. It returns Unit
     * because the insets callback is a Kotlin function.
     */
    private Unit applyBottomPadding(
            View view,
            Insets insets
    ) {
        ViewKt.setPaddingBottomPx(recyclerView, insets.bottom + view.getHeight());
        return Unit.INSTANCE;
    }

    public BuyersActivity() {
    }

    private void onSkipClick(View view) {
        getSoldHelper().skip();
    }

    private void onNavigationClick(View view) {
        finishWithCancel();
    }

    /**
     * Asks the loader registered under id 811, the same id passed to initLoader, for the next
     * page. The spinner shows only while loadNextPage returns true. Nothing happens if no
     * BuyersChatLoader is registered.
     */
    private void loadNextPage() {
        Loader<?> loader = getSupportLoaderManager().getLoader(811);
        if(loader instanceof BuyersChatLoader) {
            BuyersChatLoader chatLoader = (BuyersChatLoader) loader;
            refreshLayout.setRefreshing(chatLoader.loadNextPage());
        }
    }

    /**
     * Both the toolbar close button and the back press end here, so leaving without a choice
     * reports RESULT_CANCELED to the caller.
     */
    private void finishWithCancel(){
        setResult(RESULT_CANCELED);
        finish();
    }

    private void applySearchBackground(View view) {
        int color = getBaseContext().getResources().getColor(R.color.gray_800);
        // Alpha is round(255 × 0.16) = round(40.8) = 41. Math.round returns a long here, hence the
        // cast.
        view.setBackgroundColor(ColorUtils.setAlphaComponent(color, (int) Math.round(255 * 0.16)));
    }

    /**
     * onCreate picks the title set from SoldHelper.isServiceRequest: contractor wording for
     * service requests and buyer wording otherwise.
     */
    private void showBuyerTitles() {
        toolbar.setTitle(R.string.buyers_choose_buyer);
        ((TextView) findViewById(R.id.congrat_sold_tv)).setText(R.string.buyers_congratulate_on_sale);
        ((TextView) findViewById(R.id.description)).setText(R.string.buyers_choose_buyer_desc);
    }

    private void showContractorTitles() {
        toolbar.setTitle(R.string.buyers_choose_contractor);
        ((TextView) findViewById(R.id.congrat_sold_tv)).setText(R.string.buyers_request_completed);
        ((TextView) findViewById(R.id.description)).setText(R.string.buyers_choose_contractor_desc);
    }

    /**
     * A null error, as with an empty result that carries no error, shows nothing. Otherwise the
     * snackbar's retry action loads again through loadNextPage.
     */
    private void showError(YError error) {
        if(error != null) {
            displaySnackBarAction(error.getErrorDescription(this), refreshLayout, R.string.error_retry, this::retryLoading, null, 0);
        }
    }

    private Unit retryLoading() {
        loadNextPage();
        return Unit.INSTANCE;
    }

    /**
     * Builds the helper once, on the first call, from the current product, chat id and source
     * screen. Later changes to those fields never reach an existing helper, so the first call must
     * come after onCreate has read them.
     */
    public SoldHelper getSoldHelper() {
        if(soldHelper == null) {
            soldHelper = new SoldHelper(
                    this,
                    product,
                    null,
                    productsRepository,
                    schedulersFactory,
                    messengerApi,
                    adAnalytics,
                    soldRepository,
                    supportHelper,
                    raterProvider.get()
            );
            soldHelper.setChatId(chatId);
            soldHelper.setSourceScreen(sourceScreen);
        }
        return soldHelper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_buyers);

        toolbar = findViewById(R.id.toolbar);
        refreshLayout = findViewById(R.id.refresh_layout);
        coordinatorLayout = findViewById(R.id.container_coordinator_layout);
        recyclerView = findViewById(R.id.values_rv);
        View buttonContainer = findViewById(R.id.button_container);
        View collapsingContainer = findViewById(R.id.app_bar);

        // Top padding on the app bar and bottom padding on the button container keep both clear of
        // system bars and display cutouts.
        int combinedTypes = WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout();
        WindowInsetsKt.applyInsets(collapsingContainer, combinedTypes, InsetsApplyType.PADDING, InsetsSides.Companion.getTOP_ONLY());
        WindowInsetsKt.applyInsets(buttonContainer, combinedTypes, InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
        // Runs again on each insets change, so the list padding follows both the inset and the
        // button container height.
        WindowInsetsKt.doOnApplyWindowSystemBarsInsets(recyclerView, (insets -> this.applyBottomPadding(buttonContainer, insets)));

        applySearchBackground(findViewById(R.id.search_rl));
        ButtonComponent skipButton = findViewById(R.id.skip_bc);
        skipButton.setOnClickListener(this::onSkipClick);

        // Restored state takes precedence over the intent, so values written in
        // onSaveInstanceState survive recreation. The keys must match the ones written there.
        if(savedInstanceState != null){
            layoutManagerState = savedInstanceState;
            product = savedInstanceState.getParcelable("product_intent_key");
            chatId = savedInstanceState.getString("y_extra_key_chat_id");
            sourceScreen = savedInstanceState.getString("y_extra_key_source_screen");
        } else {
            Intent intent = getIntent();
            product = intent.getParcelableExtra("product_intent_key");
            chatId = intent.getStringExtra("y_extra_key_chat_id");
            sourceScreen = intent.getStringExtra("y_extra_key_source_screen");
        }

        // This is the first call to getSoldHelper. It is placed after the three fields are set so
        // the helper captures them.
        if(getSoldHelper().isServiceRequest()) {
            showContractorTitles();
        } else {
            showBuyerTitles();
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        toolbar.setNavigationContentDescription(R.string.accessibility_close);

        // The pull gesture is disabled, so the spinner is driven only from code while pages load.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeResources(R.color.new_red);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.gray_100);

        chatAdapter = new BuyersChatAdapter(null, this, imageLoader, getString(R.string.blocked_user));
        layoutManager = new LinearLayoutManager(this);

        recyclerView.setAdapter(chatAdapter);
        recyclerView.setLayoutManager(layoutManager);

        // After recreation, initLoader reuses an existing loader with id 811 instead of starting
        // over. The intent extras become the bundle read in onCreateLoader.
        getSupportLoaderManager().initLoader(811, getIntent().getExtras(), this);

        recyclerView.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            public void onLoadMore() {
                BuyersActivity.this.loadNextPage();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, including the add-review result started in onChatClick, so
        // SoldHelper can act on it.
        getSoldHelper().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces the default back handling without calling super, so the screen finishes with
     * RESULT_CANCELED.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed(){
        finishWithCancel();
    }

    @Override
    @NotNull
    public Loader<LoadingResult<List<ChatEntity>>> onCreateLoader(int i, final Bundle bundle) {
        // An initial chat list may come in the extras under msg_chat_extra_key, and without it the
        // loader starts from an empty list. product must already be set, which onCreate ensures
        // before initLoader.
        ArrayList<ChatEntity> someList = bundle.getParcelableArrayList("msg_chat_extra_key");
        String productId = product.getId();
        return new BuyersChatLoader(
                this,
                productId,
                someList == null ? new ArrayList<>() : someList,
                schedulersFactory,
                messengerApi
        );
    }

    @Override
    public void onChatClick(ChatEntity chatEntity) {
        // Null entries and chats whose recipient is blocked are ignored.
        if (chatEntity!= null && !chatEntity.getRecipient().isBlocked()){
            UserEntity user = chatEntity.getRecipient();

            // A missing name or avatar becomes an empty string, so the review screen always gets
            // non-null text.
            String userName = user.getName() == null ? "" : user.getName();
            String userImage = user.getImage() != null ? user.getImage().getUrl() : "";

            AddReviewInitData initData = new AddReviewInitData(
                    userName,
                    userImage,
                    user.getId(),
                    chatEntity.getOwner().getId(),
                    ChatLegacyModelsConverter.INSTANCE.toLegacy(chatEntity.getProduct()),
                    AddReviewMode.SELL_MODE,
                    sourceScreen,
                    null,
                    null
            );

            Intent intent = AddReviewActivityKt.getAddReviewIntent(
                    this,
                    initData
            );
            // The result comes back with the REVIEW request code through onActivityResult.
            startActivityForResult(intent, AddReviewActivityKt.REVIEW);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Layout manager state is stored under llm_state_extra_key so the next onCreate can keep
        // the bundle and restore the scroll position after the first load.
        outState.putParcelable("llm_state_extra_key", layoutManager.onSaveInstanceState());
        outState.putParcelable("product_intent_key", product);
        outState.putString("y_extra_key_chat_id", chatId);
        outState.putString("y_extra_key_source_screen", sourceScreen);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLoadFinished(final Loader<LoadingResult<List<ChatEntity>>> loader, LoadingResult<List<ChatEntity>> loadingResult) {
        // The spinner stops for every result, success or failure.
        refreshLayout.setRefreshing(false);
        if(!loadingResult.isEmpty() && !loadingResult.hasError()) {
            chatAdapter.setData(loadingResult.getResult());
            // Scroll state is applied once, after rows exist to restore onto, then cleared so
            // later pages don't jump back.
            if (layoutManagerState != null) {
                layoutManager.onRestoreInstanceState(layoutManagerState.getParcelable("llm_state_extra_key"));
                layoutManagerState = null;
            }
        } else {
            showError(loadingResult.getError());
        }
    }

    @Override
    public void onLoaderReset(final Loader<LoadingResult<List<ChatEntity>>> loader) {
    }
}
