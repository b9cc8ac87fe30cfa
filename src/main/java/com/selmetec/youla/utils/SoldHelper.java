/*
 * Takes a listing off sale from the seller's side: it shows a popup and an optional warning about
 * running promotions, then either lets the seller pick a buyer from the listing's chats, marks the
 * listing sold, or archives it for another reason. The host activity is held only through a weak
 * reference, and each UI step first checks that it is still present and not finishing, so calls
 * arriving after the screen closes do nothing. The mark-sold path runs soldProduct, then an
 * optional promotion dialog, then soldProductRequest. That method loads the owner's chats and
 * either marks the listing sold at once or opens BuyersActivity for result, and onActivityResult
 * continues from there. productChatParam carries a value that feeds analytics, product is replaced
 * by the server's copy after a sale, and the owner must call releaseResources to dispose the two
 * in-flight requests.
 */
package com.selmetec.youla.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.activities.review.BuyersActivity;
import com.selmetec.youla.activities.review.ReviewActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.SoldAnalytics;
import com.selmetec.youla.app_alert.AppAlertManager;
import com.selmetec.youla.app_alert.rate.YRater;
import com.selmetec.youla.messenger.api.MessengerApi;
import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.PromotionContract;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.product.ProductsRepository;
import com.selmetec.youla.repository.sold.SoldRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;
import com.selmetec.youla.views.RoundedDialog;
import com.selmetec.youla.views.SoldPopupDialog;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class SoldHelper {
    /**
     * Weak, so this helper does not keep a closed activity in memory; every use re-reads it and
     * checks it first.
     */
    private WeakReference<BaseActivity> attachedActivity;
    /**
     * Read by isNeedShowPromotionDialog and passed to BuyersActivity; replaced with the server's
     * copy after a successful sale.
     */
    private FeatureProduct product;
    /**
     * The caller's request params. Their map is sent with the sold request, they are copied as the
     * base of the chats request, and search_id is read from them when archiving; forceSoldProduct
     * and the archive path accept null.
     */
    private YParams params;
    /**
     * Holds -1 until a flow sets it, then 0 or 1; getPrepearedParam turns -1 into 0 before it is
     * sent as product_chat. For example, skip sets 1, so "1" is sent, while a listing with no
     * chats sets 0.
     */
    private AtomicInteger productChatParam = new AtomicInteger(-1);
    private final SchedulersFactory schedulersFactory;
    private final ProductsRepository productsRepository;
    /**
     * One request of each kind at a time: each is disposed before it is replaced, and
     * releaseResources disposes both.
     */
    private Disposable soldDisposable;
    private Disposable chatDisposable;
    private final MessengerApi messengerApi;
    private final SoldAnalytics soldAnalytics;
    /**
     * Optional; run through onSuccess after a sale succeeds, and on the system-archiving branch of
     * onOtherReason.
     */
    private Runnable successRunnable;
    /**
     * When true, no promotion warning is shown, no rating prompt follows a sale, and onOtherReason
     * only reports analytics and runs the callback, without an archive request.
     */
    private boolean isSystemArchivation;
    private String productId;
    /**
     * Optional; sent as chat_id in analytics only when set, and passed to BuyersActivity.
     */
    private String chatId;
    /**
     * Defaults to the product screen label; it goes into analytics and the BuyersActivity extras.
     */
    private String sourceScreen = SourceScreen.PRODUCT.getLabel();
    private final SoldRepository soldRepository;
    private final SupportLinkProvider supportLinkProvider;

    /**
     * product must be non-null because its id is read here; productId stays fixed even after
     * product is later replaced.
     */
    public SoldHelper(
            BaseActivity attachedActivity,
            FeatureProduct product,
            YParams params,
            ProductsRepository productsRepository,
            SchedulersFactory schedulersFactory,
            MessengerApi messengerApi,
            SoldAnalytics soldAnalytics,
            SoldRepository soldRepository,
            SupportLinkProvider supportLinkProvider) {
        this.attachedActivity = new WeakReference<>(attachedActivity);
        this.product = product;
        this.productId = product.id;
        this.params = params;
        this.schedulersFactory = schedulersFactory;
        this.productsRepository = productsRepository;
        this.messengerApi = messengerApi;
        this.soldAnalytics = soldAnalytics;
        this.soldRepository = soldRepository;
        this.supportLinkProvider = supportLinkProvider;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public boolean isSystemArchivation() {
        return isSystemArchivation;
    }

    public void setIsSystemArchivation(boolean isSystemArchivation) {
        this.isSystemArchivation = isSystemArchivation;
    }

    public void setSourceScreen(String sourceScreen) {
        this.sourceScreen = sourceScreen;
    }

    public void setSuccessRunnable(Runnable successRunnable) {
        this.successRunnable = successRunnable;
    }

    /**
     * Only shows SoldPopupDialog with this helper; this method sends no request itself.
     */
    public void preSoldProduct() {
        showSoldPopUpDialog();
    }

    /**
     * Mark-sold path that first looks for chats on the listing, going through the optional
     * promotion warning to soldProductRequest.
     */
    public void soldProduct() {
        if (!attachedActivityAlive()) return;

        showPromotionSellDialogIfNeed();
    }

    /**
     * Setting 1 before marking sold makes analytics report product_chat "1" instead of the default
     * "0".
     */
    public void skip() {
        productChatParam.set(1);

        forceSoldOnYoula();
    }

    /**
     * Sold-elsewhere path: the same optional warning, then soldProductOtherRequest.
     */
    public void forceSoldOther() {
        if (!attachedActivityAlive()) return;

        showPromotionSellOtherDialogIfNeed();
    }

    /**
     * Sends analytics with product_buyer "0", then the sold request without a search id.
     */
    private void forceSoldOnYoula() {
        sendForceSoldOnYoulaAnalytics();

        // The host is closed with result 1160 only from these two screens; elsewhere the success
        // branch shows the rating prompt instead.
        boolean finishOnSuccess = attachedActivity.get() instanceof BuyersActivity
                || attachedActivity.get() instanceof ReviewActivity;

        forceSoldProduct(finishOnSuccess, null, true);
    }

    /**
     * Marks the listing sold with id passed as the search id and always finishes the host on
     * success; when id is non-empty the full-screen loading shows during the request.
     */
    public void forceSoldOnYoulaAfterReview(String id) {
        productChatParam.set(1);

        YParams params = new YParams();
        params.add("product_chat", getPrepearedParam());
        params.add("product_buyer", "1");
        sendAnalytics(params, true);

        forceSoldProduct(true, id, true);
    }

    /**
     * Cancels only the two requests held here; the archive request belongs to the activity's own
     * disposables.
     */
    public void releaseResources() {
        if (chatDisposable != null) chatDisposable.dispose();
        if (soldDisposable != null) soldDisposable.dispose();
    }

    /**
     * Only results with code 1160 act. 1162 is the BuyersActivity request started by chooseBuyer
     * and leads to the rating prompt; for 8110 the host finishes and passes 1160 on to its own
     * caller. Other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1160) {
            switch (requestCode) {
                case 1162:
                    rate();
                    break;
                case 8110:
                    if (attachedActivityAlive()) {
                        attachedActivity.get().setResult(1160);
                        attachedActivity.get().finish();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the sold request on the work scheduler and handles its result on the main one. On
     * success it runs the callback, stores the returned product, shows a toast and then either
     * prompts a rating or finishes the host with 1160. Errors go to displayErrorWithCheck.
     */
    private void forceSoldProduct(
            boolean withFinishActivity,
            String searchId,
            boolean isSoldOnYoula) {

        if (!attachedActivityAlive()) return;

        // Disposing first means a repeated tap leaves only the latest request running.
        if (soldDisposable != null) soldDisposable.dispose();

        // With no params, a null map is passed to the repository.
        Map<String, String> map = params != null ? params.getMap() : null;
        soldDisposable = soldRepository.soldProduct(productId, searchId, map)
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .doOnSubscribe(disposable -> {
                    BaseActivity activity = attachedActivity.get();
                    // The overlay is shown and hidden under the same condition, so they come in
                    // pairs; with an empty search id neither happens.
                    if (isActivityAlive(activity) && !TextUtils.isEmpty(searchId)) {
                        activity.showFullScreenLoading();
                    }
                })
                .doAfterTerminate(() -> {
                    BaseActivity activity = attachedActivity.get();
                    if (isActivityAlive(activity) && !TextUtils.isEmpty(searchId)) {
                        activity.hideFullScreenLoading();
                    }
                })
                .subscribe(productEntity -> {
                    // Runs before the host check, so the callback fires even if the screen has
                    // closed meanwhile.
                    onSuccess();
                    if (productEntity != null) {
                        // A null response keeps the earlier product.
                        product = FeatureProduct.fromProductEntity(productEntity);
                    }
                    BaseActivity activity = attachedActivity.get();
                    if (isActivityAlive(activity)) {
                        Toast.makeText(activity, R.string.congrat_sold, Toast.LENGTH_SHORT).show();

                        // No rating prompt when the host is about to close or the archiving was
                        // started by the system.
                        if (!withFinishActivity && !isSystemArchivation) {
                            rate();
                        }
                    }

                    if (withFinishActivity && isActivityAlive(activity)) {
                        activity.setResult(1160);
                        activity.finish();
                    }
                }, throwable -> displayErrorWithCheck(YError.fromThrowable(throwable, null)));
    }

    /**
     * Adds product_id, source_screen and chat_id (only when set) to the given params, changing the
     * caller's object; nothing is sent if the host is gone.
     */
    private void sendAnalytics(YParams params, boolean isSoldOnYoula) {
        if (attachedActivityAlive()) {
            params.add("product_id", productId);
            params.add("source_screen", sourceScreen);
            params.addIfNotNull("chat_id", chatId);
            AnalyticsManager.Ad.removeSale(attachedActivity.get(), isSoldOnYoula, params);
        }
    }

    /**
     * Turns the unset -1 into 0 for good, so later reads also give 0, and returns the value as a
     * decimal string: "0" for a fresh helper, "1" after skip.
     */
    private String getPrepearedParam() {
        if (productChatParam.get() == -1) {
            productChatParam.set(0);
        }

        return productChatParam.get() + "";
    }

    /**
     * Starts the app rater on the host; only the comment choice does anything here, opening the
     * suggestion form through SupportHelper.
     */
    private void rate() {
        if (attachedActivityAlive()) {
            AppAlertManager.get().getRater().rate(attachedActivity.get(), new YRater.YRateCallback() {
                        @Override
                        public void rate() {
                            // no op
                        }

                        @Override
                        public void comment() {
                            if (attachedActivityAlive()) {
                                new SupportHelper(attachedActivity.get(), supportLinkProvider).openSuggestionPage();
                            }
                        }

                        @Override
                        public void cancel() {
                            // no op
                        }
                    }
            );
        }
    }


    private void soldProductRequest() {
        // A copy, so page and limit do not leak into this.params, which the sold request later
        // sends.
        YParams params = YParams.copy(this.params);
        params.add("page", String.valueOf(0));
        params.add("limit", String.valueOf(20));

        if (chatDisposable != null) {
            chatDisposable.dispose();
        }

        // Loads the first page of at most 20 chats for this listing. With none it records
        // product_chat 0 and marks the listing sold directly; otherwise the seller picks a buyer.
        // Errors are shown as a loading error on the host.
        chatDisposable = messengerApi.getProductChatsOwner(productId, params.getMap())
                .subscribeOn(schedulersFactory.getWork())
                .observeOn(schedulersFactory.getMain())
                .subscribe(result -> {
                    if (result.size() == 0) {
                        productChatParam.set(0);

                        forceSoldOnYoula();
                    } else {
                        chooseBuyer(result);
                    }
                }, e -> {
                    if (attachedActivityAlive()) {
                        BaseActivity activity = attachedActivity.get();
                        if (activity != null) {
                            activity.displayLoadingError(e);
                        }
                    }
                });
    }

    private void showSoldPopUpDialog() {
        if (attachedActivityAlive()) {
            new SoldPopupDialog(attachedActivity.get(), this).show();
        }
    }

    private void chooseBuyer(List<ChatEntity> result) {
        if (attachedActivityAlive()) {
            // Copied because putParcelableArrayListExtra requires an ArrayList.
            ArrayList<ChatEntity> list = new ArrayList<>();
            list.addAll(result);

            Intent intent = new Intent(attachedActivity.get(), BuyersActivity.class);
            intent.putParcelableArrayListExtra("msg_chat_extra_key", list);
            intent.putExtra("product_intent_key", product);
            intent.putExtra("y_extra_key_chat_id", chatId);
            intent.putExtra("y_extra_key_source_screen", sourceScreen);

            attachedActivity.get().startActivityForResult(intent, 1162);
        }
    }

    /**
     * True only while the reference is set and the activity is not finishing.
     */
    private boolean attachedActivityAlive() {
        return attachedActivity.get() != null && !attachedActivity.get().isFinishing();
    }

    /**
     * Same test on an activity that was already read, so async callbacks check and use one value.
     */
    private boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    /**
     * Null errors and errors arriving after the host has closed are dropped.
     */
    private void displayErrorWithCheck(YError error) {
        if (error != null && attachedActivityAlive()) {
            attachedActivity.get().displayError(error);
        }
    }

    /**
     * On system archiving only analytics and the callback run, with no server request; otherwise
     * the optional warning leads to the archive request.
     */
    public void onOtherReason() {
        if (!attachedActivityAlive()) return;

        if (isSystemArchivation) {
            sendOtherReasonAnalytics();
            onSuccess();
        } else {
            showPromotionOtherReasonDialogIfNeed();
        }
    }

    /**
     * True only for a non-empty promotion list in which no promotion has failed, ended or is new,
     * and at least one has a null or positive time to finish. For example, times 0 and 3600 pass
     * the time check, but two zeros do not; a null product or an empty list gives false.
     */
    public boolean isNeedShowPromotionDialog() {
        if (product != null && product.promotions != null && !product.promotions.isEmpty()) {
            boolean isStatusOk = !PromotionContract.STATUS.hasFailed(product.promotions)
                    && !PromotionContract.STATUS.hasEnded(product.promotions)
                    && !PromotionContract.STATUS.hasNew(product.promotions);

            boolean isHasTimeOk = false;

            for (PromotionEntity promotion : product.promotions) {
                // The |= keeps true once any promotion qualifies.
                isHasTimeOk |= promotion.getTimeToFinish() == null
                        || promotion.getTimeToFinish() > 0;
            }

            return isStatusOk && isHasTimeOk;
        }
        return false;
    }

    /**
     * The warning is skipped on system archiving. Next continues to the chats lookup, while cancel
     * has no listener, so nothing is sent.
     */
    private void showPromotionSellDialogIfNeed() {
        if (!isSystemArchivation && isNeedShowPromotionDialog()) {
            showAlertDialogWithListener(
                    R.string.promotion_sell_title,
                    R.string.promotion_sell_description,
                    v -> soldProductRequest());
        } else {
            soldProductRequest();
        }
    }

    /**
     * Reads the host without checking it; the helper's own paths reach this only after
     * attachedActivityAlive.
     */
    public void showAlertDialogWithListener(int title, int description, View.OnClickListener okListener) {
        RoundedDialog.Builder builder = new RoundedDialog.Builder(attachedActivity.get());
        builder.setTitle(title);
        builder.setMessage(description);
        builder.gravity(Gravity.START);
        builder.setButtonsOrientation(LinearLayout.HORIZONTAL);
        builder.setPositiveButton(R.string.next, okListener, true);
        builder.setNegativeButton(R.string.cancel, null, true);
        builder.create().show();
    }

    private void showPromotionSellOtherDialogIfNeed() {
        if (!isSystemArchivation && isNeedShowPromotionDialog()) {
            showAlertDialogWithListener(
                    R.string.promotion_sell_title,
                    R.string.promotion_sell_description,
                    v -> soldProductOtherRequest());
        } else {
            soldProductOtherRequest();
        }
    }

    /**
     * Sold-elsewhere analytics carry product_chat but no product_buyer, and the sale is reported
     * with false as its second argument.
     */
    private void soldProductOtherRequest() {
        sendForceSoldAnalytics();

        // The host is closed with result 1160 only from BuyersActivity; elsewhere the success
        // branch shows the rating prompt instead.
        boolean finishOnSuccess = attachedActivity.get() instanceof BuyersActivity;

        forceSoldProduct(finishOnSuccess, null, false);
    }

    private void showPromotionOtherReasonDialogIfNeed() {
        if (!isSystemArchivation && isNeedShowPromotionDialog()) {
            showAlertDialogWithListener(
                    R.string.promotion_sell_title,
                    R.string.promotion_sell_description,
                    v -> soldProductOtherReasonRequest());
        } else {
            soldProductOtherReasonRequest();
        }
    }

    /**
     * Archives the listing instead of marking it sold, using search_id from params when present.
     * The overlay is shown before the request and hidden on both success and error, and
     * successRunnable is not run on this path.
     */
    private void soldProductOtherReasonRequest() {
        sendOtherReasonAnalytics();

        BaseActivity activity = attachedActivity.get();
        if (activity == null) return;

        // The generic removal event is sent before the request, whatever its outcome.
        AnalyticsManager.Ad.remove(attachedActivity.get());
        activity.showFullScreenLoading();
        String searchId = params != null ? params.getParam("search_id") : null;
        // Registered with the activity's disposables rather than this helper's fields, so
        // releaseResources does not cancel it.
        activity.addDisposable(
                productsRepository.archivateProduct(productId, searchId)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .subscribe(() -> {
                            if (activity != null) {
                                activity.hideFullScreenLoading();
                                activity.showToast(R.string.success_stop_publish);
                            }
                        }, throwable -> {
                            displayErrorWithCheck(YError.fromThrowable(throwable, null));
                            if (activity != null) {
                                activity.hideFullScreenLoading();
                            }
                        })
        );
    }

    /**
     * A no-op when no callback was set.
     */
    private void onSuccess() {
        if (successRunnable == null) return;

        successRunnable.run();
    }

    private void sendForceSoldOnYoulaAnalytics() {
        YParams params = new YParams();
        params.add("product_chat", getPrepearedParam());
        // "0" here, against "1" on the after-review path.
        params.add("product_buyer", "0");
        sendAnalytics(params, true);
    }

    private void sendForceSoldAnalytics() {
        YParams params = new YParams();
        params.add("product_chat", getPrepearedParam());
        sendAnalytics(params, false);
    }

    /**
     * Goes through SoldAnalytics rather than AnalyticsManager, and is sent even if the host has
     * closed.
     */
    private void sendOtherReasonAnalytics() {
        soldAnalytics.popupUnpublishPopupClickOtherReason(productId, sourceScreen, chatId);
    }
}
