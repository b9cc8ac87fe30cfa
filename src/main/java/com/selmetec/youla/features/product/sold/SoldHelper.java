/*
 * Drives taking a product off sale from a product or buyers screen. preSoldProduct shows a sold
 * popup bound to this helper; soldProduct, skip, forceSoldOther, forceSoldOnYoulaAfterReview and
 * onOtherReason then mark the product sold or archive it. Selling through soldProduct loads the
 * owner's chats and the product's category, then opens a buyers screen or sells without a buyer; a
 * preset buyer opens the review screen instead. Child screen results return through
 * onActivityResult. Each sale sends analytics, reloads the product, may ask for a rating and may
 * close the host with PRODUCT_SOLD.
 */
package com.selmetec.youla.features.product.sold;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analytics.AdAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.category.Category;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.promotion.PromotionContract;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.legacy.RoundedDialog;
import com.selmetec.youla.features.product.common.data.ProductsRepository;
import com.selmetec.youla.features.reviews.BuyersActivity;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.app_alert.rate.Rater;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.review.AddReviewActivityKt;
import com.selmetec.youla.review.presentation.AddReviewInitData;
import com.selmetec.youla.review.presentation.AddReviewMode;
import com.selmetec.youla.support.api.SupportHelper;

import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import kotlin.Pair;

public class SoldHelper {
    /**
     * Result code set on the host after a sale and checked in onActivityResult; CHOOSE_BUYER is
     * the request code for the buyers screen, and the review screen uses
     * AddReviewActivityKt.REVIEW.
     */
    public static final int PRODUCT_SOLD = 1160;
    public static final int CHOOSE_BUYER = 1162;

    @NonNull
    private String sourceScreen = SourceScreen.PRODUCT.getLabel();
    @Nullable
    private Disposable soldDisposable;
    /**
     * -1 means not chosen yet, and getSaleReasonString turns it into 0 on first read. This value
     * only feeds the analytics product_chat field; the sale_reason request parameter comes from a
     * separate argument.
     */
    private final AtomicInteger saleReason = new AtomicInteger(-1);

    /**
     * When true, other-reason clicks only report and run the success callback, archiving skips the
     * promotion warning, and a finished sale never asks for a rating.
     */
    private boolean systemArchivation;

    /**
     * Only setSkipChooseBuyer turns this on and nothing resets it, so while skipBuyer is non-null
     * every later soldProduct goes straight to the review screen.
     */
    private boolean skipChooseBuyer = false;
    @Nullable
    private UserEntity skipBuyer;
    /**
     * Run after a sale completes, and on other-reason clicks under system archivation.
     */
    @Nullable
    private Runnable successCallback;
    /**
     * Run after a successful archive, and before its UI updates.
     */
    @Nullable
    private Runnable refreshCallback;
    /**
     * Held weakly so a finished screen can be collected while requests are pending; with the
     * injected constructor it stays unset until setAttachedActivity is called, and the flow
     * methods need it.
     */
    private WeakReference<BaseActivity> activityRef;
    private ProductEntity product;
    private String productId;
    @Nullable
    private String chatId;

    @Nullable
    private YParams params;
    @Nullable
    private Disposable chatsDisposable;

    private final SchedulersFactory schedulers;
    private final ProductsRepository productsRepository;
    private final MessengerApi messengerApi;
    private final AdAnalytics adAnalytics;
    private final SoldRepository soldRepository;
    private final SupportHelper supportHelper;
    private final Rater rater;

    /**
     * Leaves activity, product and productId unset; callers must supply them through
     * setAttachedActivity, setProductEntity and setProductId before any flow method.
     */
    @Inject
    public SoldHelper(
            ProductsRepository productsRepository,
            SchedulersFactory schedulers,
            MessengerApi messengerApi,
            AdAnalytics adAnalytics,
            SoldRepository soldRepository,
            SupportHelper supportHelper,
            Rater rater) {
        this.schedulers = schedulers;
        this.productsRepository = productsRepository;
        this.messengerApi = messengerApi;
        this.adAnalytics = adAnalytics;
        this.soldRepository = soldRepository;
        this.supportHelper = supportHelper;
        this.rater = rater;
    }

    public SoldHelper(BaseActivity activity,
                      ProductEntity product,
                      @Nullable YParams params,
                      ProductsRepository productsRepository,
                      SchedulersFactory schedulers,
                      MessengerApi messengerApi,
                      AdAnalytics adAnalytics,
                      SoldRepository soldRepository,
                      SupportHelper supportHelper,
                      Rater rater) {
        this.activityRef = new WeakReference<>(activity);
        this.product = product;
        this.productId = product.getId();
        this.params = params;
        this.schedulers = schedulers;
        this.productsRepository = productsRepository;
        this.messengerApi = messengerApi;
        this.adAnalytics = adAnalytics;
        this.soldRepository = soldRepository;
        this.supportHelper = supportHelper;
        this.rater = rater;
    }

    /**
     * The refresh callback runs before the activity check, so it runs even when the screen is
     * already gone.
     */
    private void onArchiveSuccess(@Nullable BaseActivity activity) {
        soldWithoutBuyer();
        if (activity != null) {
            activity.hideFullScreenLoading();
            activity.showToast(R.string.success_stop_publish);
        }
    }

    private void onArchiveError(@Nullable BaseActivity activity, Throwable throwable) {
        showError(throwable);
        if (activity != null) {
            activity.hideFullScreenLoading();
        }
    }

    /**
     * Pairs the chat list with the subcategory's Category so one subscriber gets both; a failed
     * category lookup sends the whole chain to onChatsLoadError.
     */
    private SingleSource<Pair<Category, List<ChatEntity>>> loadCategoryWithChats(String subcategoryId, List<ChatEntity> chatEntities) {
        return soldRepository.getCategory(subcategoryId)
                .map(category -> new Pair<>(category, chatEntities));
    }

    private void onCategoryAndChatsLoaded(Pair<Category, List<ChatEntity>> pair) {
        Category category = pair.getFirst();
        List<ChatEntity> chatEntities = pair.getSecond();

        // Buyers can be chosen only when the category allows reviews and at least one chat exists;
        // otherwise the analytics reason becomes 0 and the product is sold without a buyer.
        // Example: a withoutReview category with five chats still sells without a buyer.
        if (!category.withoutReview && chatEntities.size() != 0) {
            openBuyersScreen(chatEntities);
        } else {
            saleReason.set(0);
            soldWithoutBuyerRequest();
        }

        // Hides the loader shown by loadProductChats on both branches.
        if (isActivityAlive()) {
            activityRef.get().hideFullScreenLoading();
        }
    }

    private void onChatsLoadError(Throwable e) {
        if (isActivityAlive()) {
            activityRef.get().displayLoadingError(e);
        }
    }

    private void runSuccessCallback() {
        Runnable runnable = successCallback;
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    private void requestRate() {
        if (isActivityAlive()) {
            // Only the comment choice acts, by opening the support suggestion page; rate and
            // cancel do nothing here.
            rater.rate(activityRef.get(), new Rater.RateCallback() {
                @Override
                public void rate() {

                }

                @Override
                public void comment() {
                    if (isActivityAlive()) {
                        supportHelper.openSuggestionPage();
                    }
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    /**
     * Adds product, source screen and chat id to the given params and sends nothing if the
     * activity is gone; chat_id goes through addIfNotNull because it stays null until setChatId is
     * called.
     */
    private void sendRemoveSale(YParams params, boolean usePromotion) {
        if (isActivityAlive()) {
            params.add("product_id", productId);
            params.add("source_screen", sourceScreen);
            params.addIfNotNull("chat_id", chatId);
            adAnalytics.removeSale(usePromotion, params);
        }
    }

    /**
     * Other-reason analytics: no product_buyer key and usePromotion false, whereas the
     * without-buyer variant sends product_buyer 0 and true.
     */
    private void sendRemoveSaleWithChat() {
        YParams params = new YParams();
        params.add("product_chat", getSaleReasonString());
        sendRemoveSale(params, false);
    }

    private void sendRemoveSaleWithoutBuyer() {
        YParams params = new YParams();
        params.add("product_chat", getSaleReasonString());
        params.add("product_buyer", "0");
        sendRemoveSale(params, true);
    }

    private void trackOtherReasonClick() {
        adAnalytics.popupUnpublishPopupClickOtherReason(productId, sourceScreen, chatId);
    }

    private void confirmArchive() {
        // Archives at once unless the product has promotions still running; then a warning dialog
        // must be confirmed first, and cancelling it leaves the product untouched.
        if (systemArchivation || !isNeedShowPromotionDialog()) {
            archivateProduct();
        } else {
            showAlertDialogWithListener(R.string.promotion_sell_title, R.string.promotion_sell_description, this::onPromotionConfirm);
        }
    }

    public void showAlertDialogWithListener(@StringRes int titleResId, @StringRes int messageResId, View.OnClickListener listener) {
        // The activity is read without a liveness check; the only caller in this class is reached
        // after onOtherReason found the activity alive.
        RoundedDialog.Builder dialogBuilder = new RoundedDialog.Builder(activityRef.get());
        dialogBuilder.setTitle(titleResId)
                .setMessage(messageResId)
                .gravity(Gravity.START)
                .setButtonsOrientation(LinearLayout.HORIZONTAL)
                .setPositiveButton(R.string.next, listener, true)
                .setNegativeButton(R.string.cancel_, null, true);
        dialogBuilder.create().show();
    }

    private void onPromotionConfirm(View v) {
        archivateProduct();
    }

    private void showSoldPopup() {
        if (isActivityAlive()) {
            new SoldPopupDialog(activityRef.get(), this)
                    .build()
                    .show();
        }
    }

    /**
     * The other-reason click is tracked before the activity check, so it is reported even when the
     * screen is gone.
     */
    private void archivateProduct() {
        trackOtherReasonClick();
        BaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        adAnalytics.remove();
        activity.showFullScreenLoading();
        String searchId = params != null ? params.getParam("search_id") : null;
        // The subscription goes into the activity's disposables, not a field here, so
        // releaseResources does not cancel it.
        activity.addDisposable(productsRepository.archivateProduct(productId, searchId, 3)
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .subscribe(() -> onArchiveSuccess(activity), t -> onArchiveError(activity, t)));
    }

    /**
     * Sells with sale_reason 2 and no search id, and closes the host only when it is the buyers
     * screen.
     */
    private void sellOtherReason() {
        sendRemoveSaleWithChat();
        soldProductRequest(activityRef.get() instanceof BuyersActivity, null, 2);
    }

    private void loadProductChats() {
        // Only the first page, with a limit of 20 chats, is requested.
        YParams params = YParams.copy(this.params);
        params.add("page", String.valueOf(0))
                .add("limit", String.valueOf(20));

        Disposable disposable;
        // A still-running chats request is cancelled so repeated soldProduct calls never deliver
        // two results.
        if ((disposable = chatsDisposable) != null) {
            disposable.dispose();
        }

        if (isActivityAlive()) {
            activityRef.get().showFullScreenLoading();
        }
        // Subcategory is read now, so the chain uses the product as it was at call time even if
        // setProductEntity runs meanwhile.
        String subcategory = product.getSubcategory();
        this.chatsDisposable = messengerApi.getProductChatsOwner(productId, params.getMap())
                .subscribeOn(schedulers.getWork())
                .flatMap(list -> loadCategoryWithChats(subcategory, list))
                .observeOn(schedulers.getMain())
                .subscribe(this::onCategoryAndChatsLoaded, this::onChatsLoadError);
    }

    private void openAddReview() {
        // Needs the buyer from setSkipChooseBuyer; a missing name or avatar becomes an empty
        // string, so the review screen gets no nulls for them.
        if (skipBuyer == null) {
            return;
        }
        String buyerName = skipBuyer.getName() != null ? skipBuyer.getName() : "";
        String buyerAvatar = skipBuyer.getImage() != null ? skipBuyer.getImage().getUrl() : "";

        AddReviewInitData initData = new AddReviewInitData(
                buyerName,
                buyerAvatar,
                skipBuyer.getId(),
                product.getOwnerId(),
                product,
                AddReviewMode.SELL_MODE,
                sourceScreen,
                null,
                null
        );

        Intent intent = AddReviewActivityKt.getAddReviewIntent(activityRef.get(), initData);
        // Started with REVIEW so onActivityResult can close this screen with PRODUCT_SOLD when the
        // review screen reports a sale.
        activityRef.get().startActivityForResult(intent, AddReviewActivityKt.REVIEW);
    }

    private void soldWithoutBuyer() {
        Runnable runnable = refreshCallback;
        if (runnable == null) {
            return;
        }
        runnable.run();
    }

    private boolean isActivityAlive() {
        // Requires activityRef to have been set; a cleared reference or a finishing activity both
        // count as not alive.
        return activityRef.get() != null && !activityRef.get().isFinishing();
    }

    private void openBuyersScreen(List<ChatEntity> list) {
        if (isActivityAlive()) {
            // Copied into an ArrayList because putParcelableArrayListExtra takes only that type.
            ArrayList<ChatEntity> chatEntities = new ArrayList<>();
            chatEntities.addAll(list);
            Intent intent = new Intent(activityRef.get(), BuyersActivity.class);
            intent.putParcelableArrayListExtra("msg_chat_extra_key", chatEntities);
            intent.putExtra("product_intent_key", product);
            intent.putExtra("y_extra_key_chat_id", chatId);
            intent.putExtra("y_extra_key_source_screen", sourceScreen);
            activityRef.get().startActivityForResult(intent, SoldHelper.CHOOSE_BUYER);
        }
    }

    private void showError(Throwable throwable) {
        if (throwable != null && isActivityAlive()) {
            activityRef.get().displayError(throwable);
        }
    }

    /**
     * Used by skip and by the no-chats branch; both send sale_reason 1, whatever the analytics
     * reason holds.
     */
    private void soldWithoutBuyerRequest() {
        sendRemoveSaleWithoutBuyer();
        soldProductRequest(activityRef.get() instanceof BuyersActivity, null, 1);
    }

    /**
     * closeActivity decides whether the host is finished with PRODUCT_SOLD on success; a non-empty
     * searchId also makes this request show and hide the full-screen loader.
     */
    private void soldProductRequest(boolean closeActivity, final String searchId, int saleReason) {
        if (!isActivityAlive()) return;
        Disposable disposable;
        // Only one sale request is kept, so a second call cancels the first before sending.
        if ((disposable = soldDisposable) != null) {
            disposable.dispose();
        }

        Map<String, String> params = buildSaleParams(this.params, saleReason);

        // After the sale call the product is fetched again and its value dropped, so completion
        // waits for that reload and a reload failure is also shown through showError.
        soldDisposable = soldRepository.soldProduct(productId, searchId, params)
                .andThen(productsRepository.getProduct(productId).ignoreElement())
                .subscribeOn(schedulers.getWork())
                .observeOn(schedulers.getMain())
                .doOnSubscribe(disposable1 -> showLoadingOnSubscribe(searchId, disposable1))
                .doAfterTerminate(() -> hideLoadingOnTerminate(searchId))
                .subscribe(() -> onSoldComplete(closeActivity), this::showError);
    }

    @NonNull
    private Map<String, String> buildSaleParams(@Nullable YParams params, int saleReason) {
        // Without params a new map holds only sale_reason; with params the key is added to that
        // YParams object itself, so this.params keeps it for later requests.
        if (params == null) {
            HashMap<String, String> saleParams = new HashMap<String, String>();
            saleParams.put("sale_reason", String.valueOf(saleReason));
            return saleParams;
        }

        params.add("sale_reason", String.valueOf(saleReason));
        return params.getMap();
    }

    private String getSaleReasonString() {
        // Example: a fresh helper reaching sendRemoveSaleWithChat stores and reports 0; after skip
        // it reports 1.
        if (saleReason.get() == -1) {
            saleReason.set(0);
        }
        return saleReason.get() + "";
    }

    private boolean isValidActivity(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Order is success callback, toast, optional rating prompt, then closing. The prompt appears
     * only when the host stays open and system archivation is off.
     */
    private void onSoldComplete(boolean closeActivity) {
        runSuccessCallback();
        BaseActivity activity = activityRef.get();
        if (isValidActivity(activity)) {
            // Service-request categories get a request-completed message, others a sale
            // congratulation.
            Toast.makeText(activity, isServiceRequest() ? R.string.sold_helper_request_completed : R.string.sold_helper_congratulate_on_sale, Toast.LENGTH_SHORT).show();
            if (!closeActivity && !systemArchivation) {
                requestRate();
            }
        }
        if (closeActivity && isValidActivity(activity)) {
            activity.setResult(PRODUCT_SOLD);
            activity.finish();
        }
    }

    /**
     * True only when the product has promotions, none of the hasFailed, hasEnded or hasNew checks
     * matches, and at least one promotion still has time.
     */
    public boolean isNeedShowPromotionDialog() {
        if (product == null ||
                product.getPromotions() == null ||
                product.getPromotions().isEmpty()) {
            return false;
        }

        boolean promotionSuccess = !PromotionContract.STATUS.hasFailed(product.getPromotions()) &&
                !PromotionContract.STATUS.hasEnded(product.getPromotions()) &&
                !PromotionContract.STATUS.hasNew(product.getPromotions());

        boolean promotionHasTime = false;
        for (PromotionEntity promotion : product.getPromotions()) {
            // A promotion has time unless timeToFinish is set and at most 0. Example: values 0 and
            // 120 give false then true, so the result is true; a lone 0 gives false; null counts
            // as time left.
            promotionHasTime |= promotion.getTimeToFinish() != null && promotion.getTimeToFinish() <= 0
                    ? false
                    : true;
        }

        return promotionSuccess && promotionHasTime;
    }

    /**
     * Both are needed: setSkipChooseBuyer with a null user sets the flag, yet soldProduct still
     * loads chats.
     */
    private boolean shouldSkipChooseBuyer() {
        return skipChooseBuyer && skipBuyer != null;
    }

    private void showLoadingOnSubscribe(String searchId, Disposable d) throws Exception {
        BaseActivity activity = activityRef.get();
        if (isValidActivity(activity) && !TextUtils.isEmpty(searchId)) {
            activity.showFullScreenLoading();
        }
    }

    private void hideLoadingOnTerminate(String searchId) throws Exception {
        BaseActivity activity = activityRef.get();
        if (isValidActivity(activity) && !TextUtils.isEmpty(searchId)) {
            activity.hideFullScreenLoading();
        }
    }

    /**
     * service or product request
     */
    public boolean isServiceRequest() {
        // Chooses the toast text in onSoldComplete.
        return CategoryUtils.isServiceRequestCategory(product.getCategory());
    }

    public boolean isSystemArchivation() {
        return systemArchivation;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code is ignored.
        if (resultCode == PRODUCT_SOLD) {
            switch (requestCode) {
                case CHOOSE_BUYER: {
                    // The buyers screen finished the sale, so this screen stays open and only asks
                    // for a rating.
                    requestRate();
                    break;
                }
                case AddReviewActivityKt.REVIEW: {
                    if (isActivityAlive()) {
                        activityRef.get().setResult(PRODUCT_SOLD);
                        activityRef.get().finish();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Under system archivation nothing is archived here: the click is tracked and the success
     * callback runs.
     */
    public void onOtherReason() {
        if (isActivityAlive()) {
            if (systemArchivation) {
                trackOtherReasonClick();
                runSuccessCallback();
            } else {
                confirmArchive();
            }
        }
    }

    public void preSoldProduct() {
        showSoldPopup();
    }

    /**
     * Cancels the chats and sale requests; the archive request is held by the activity and is left
     * alone.
     */
    public void releaseResources() {
        Disposable disposable;
        if ((disposable = chatsDisposable) != null) {
            disposable.dispose();
        }

        if ((disposable = soldDisposable) != null) {
            disposable.dispose();
        }
    }

    public void setAttachedActivity(BaseActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public void setChatId(@NonNull String chatId) {
        this.chatId = chatId;
    }

    /**
     * Rebinds activity and product, reports buyer flag 1 and sells with sale_reason 1, always
     * closing the host on success; a non-empty search id also brings the loader.
     */
    public void forceSoldOnYoulaAfterReview(BaseActivity baseActivity, ProductEntity product, String searchId) {
        this.activityRef = new WeakReference<>(baseActivity);
        this.product = product;
        this.productId = product.getId();
        this.saleReason.set(1);

        YParams params = new YParams();
        params.add("product_chat", getSaleReasonString());
        params.add("product_buyer", "1");
        sendRemoveSale(params, true);
        soldProductRequest(true, searchId, 1);
    }

    public void forceSoldOther() {
        if (isActivityAlive()) {
            sellOtherReason();
        }
    }

    public void setIsSystemArchivation(boolean isSystemArchivation) {
        systemArchivation = isSystemArchivation;
    }

    public void setParams(@Nullable YParams params) {
        this.params = params;
    }

    public void setProductEntity(ProductEntity product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRefreshRunnable(@Nullable Runnable runnable) {
        refreshCallback = runnable;
    }

    /**
     * A null user still sets the flag, but shouldSkipChooseBuyer then stays false.
     */
    public void setSkipChooseBuyer(UserEntity userEntity) {
        skipBuyer = userEntity;
        skipChooseBuyer = true;
    }

    public void setSourceScreen(@NonNull String sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    public void setSuccessRunnable(@Nullable Runnable successCallback) {
        this.successCallback = successCallback;
    }

    /**
     * Sets the analytics reason to 1 and sells without a buyer, closing the host only if it is the
     * buyers screen.
     */
    public void skip() {
        this.saleReason.set(1);
        soldWithoutBuyerRequest();
    }

    public void soldProduct() {
        if (isActivityAlive()) {
            if (shouldSkipChooseBuyer()) {
                // sold with buyer -> rating
                openAddReview();
            } else {
                loadProductChats();
            }
        }
    }

}
