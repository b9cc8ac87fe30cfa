/*
 * Drives the call-the-seller flow on a product page. showCallDialog records a press-call analytics
 * event and stops if BlackListUtils reports the product as blacklisted. Otherwise it shows either
 * a dialog with the formatted phone number, whose positive button starts the call, or a dialog
 * saying calls are disabled. startCall places an ACTION_CALL intent when CALL_PHONE is granted and
 * otherwise requests it with CALL_PERMISSION_CODE, so the host activity must pass the permission
 * result to onRequestPermissionResult, which retries the call or offers app settings. productInfo
 * is the shared state that every path reads, and the overloads replace it through setProductInfo
 * before acting.
 */
package com.selmetec.youla.features.product.common.domain;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.base.design_resources.R;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.SendSellerAnalytics;
import com.selmetec.youla.features.product.details.domain.analytics.UniqueAnalytics;
import com.selmetec.youla.presentation.delegate.SendToSettingsDialog;
import com.selmetec.youla.presentation.intent.AppSettingsIntent;
import com.selmetec.youla.presentation.model.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.utils.BlackListUtils;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * The fields assigned in the constructor without a local declaration (productInfo, searchId,
 * analyticsIds and so on) are inherited from ProductBaseHelper, and the analytics helpers
 * getBaseAnalyticsParams and getAnalyticsYParams read them.
 */
public class ProductCallHelper extends ProductBaseHelper {
    /**
     * Request code passed to requestPermissions in startCall; onRequestPermissionResult acts on no
     * other code.
     */
    public static final int CALL_PERMISSION_CODE = 122;
    private final Activity activity;
    private final YPhoneValidator phoneValidator;
    private final ProductPageAnalytics pageAnalytics;
    private final SendToSettingsDialog sendToSettingsDialog;
    /**
     * Set only by the four-argument showCallDialog and never cleared, so a later call through the
     * two-argument overload still runs the last callback given.
     */
    private Runnable onCallFinished;

    /**
     * Private, so instances come only from Builder; unlike the write helper, isAuthorised is taken
     * as given by the caller rather than read from a provider.
     */
    private ProductCallHelper(ProductWriteCallInfo productInfo,
                        String searchId,
                        String searchType,
                        boolean isAuthorised,
                        Activity activity,
                        JSONObject analyticsIds,
                        boolean isFullscreen,
                        Source source,
                        String contactSource,
                        int simDepth,
                        boolean showDiscount,
                        ProductPageAnalytics pageAnalytics,
                        YPhoneValidator phoneValidator,
                        SendToSettingsDialog sendToSettingsDialog) {
        this.productInfo = productInfo;
        this.searchId = searchId;
        this.searchType = searchType;
        this.isAuthorised = isAuthorised;
        this.activity = activity;
        this.analyticsIds = analyticsIds;
        this.isFullscreen = isFullscreen;
        this.source = source;
        this.contactSource = contactSource;
        this.simDepth = simDepth;
        this.phoneValidator = phoneValidator;
        this.showDiscount = showDiscount;
        this.pageAnalytics = pageAnalytics;
        this.sendToSettingsDialog = sendToSettingsDialog;
    }

    /**
     * With a null productInfo nothing happens, not even analytics; otherwise the press is tracked
     * with call_type "system" before the blacklist check, so blacklisted products are counted too.
     */
    public void showCallDialog(boolean isFullscreenFlow, Sources sourcesFlow) {
        if (productInfo != null) {
            boolean isPhonePermitted = productInfo.isDisplayPhone();
            trackPressCall(isFullscreenFlow, isPhonePermitted, sourcesFlow, "system");

            //Проверка блеклиста
            if(!BlackListUtils.isBlackListed(activity, productInfo.getBlackListStatus(), 1, true)) {
                if (isPhonePermitted) {
                    // The call-create events fire when the number dialog is shown, before the user
                    // confirms the call.
                    trackCallCreate();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                    // The discount decides only the message text; for example a discount of 0
                    // gives the plain description and any positive value gives the discount
                    // description.
                    boolean hasDiscount = productInfo.getDiscount() > 0;
                    builder.setTitle(phoneValidator.formatIfCan(productInfo.getPhone()))
                            .setMessage(hasDiscount
                                    ? com.selmetec.youla.R.string.phone_dialog_description_discount
                                    : com.selmetec.youla.R.string.phone_dialog_description)
                            .setPositiveButton(com.selmetec.youla.R.string.call, (dialog, which) -> onCallDialogConfirmed(dialog, which))
                            .create().show();
                } else {
                    // Reached when the product does not allow showing the phone, after the press
                    // event has already been tracked with Call set to Off.
                    showCallsDisabled();
                }
            }
        }
    }

    /**
     * Public so callers can show the notice directly; the OK button has no listener and only
     * dismisses the dialog.
     */
    public void showCallsDisabled() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
        builder
            .setTitle(com.selmetec.youla.R.string.this_user_deprecate_calls)
            .setMessage(com.selmetec.youla.R.string.you_can_write_message)
            .setPositiveButton("OK", null)
            .create()
            .show();
    }

    /**
     * Both arguments are ignored; the method only adapts startCall to the dialog click-listener
     * signature.
     */
    private void onCallDialogConfirmed(DialogInterface dialog, int which) {
        startCall();
    }

    /**
     * The callback and product must be stored before delegating, because the two-argument
     * showCallDialog reads productInfo immediately and startCall reads onCallFinished later.
     */
    public void showCallDialog(ProductWriteCallInfo productInfo, boolean isFullscreenFlow, Sources sources, Runnable onCallFinished) {
        this.onCallFinished = onCallFinished;
        setProductInfo(productInfo);
        showCallDialog(isFullscreenFlow, sources);
    }

    /**
     * Analytics only: it shows no dialog, always reports a non-fullscreen flow and passes a null
     * method, so no call_type parameter is added.
     */
    public void sendPressSellerCall(ProductWriteCallInfo info, Sources sources) {
        setProductInfo(info);
        if (info == null) {
            return;
        }
        trackPressCall(false, productInfo.isDisplayPhone(), sources, null);
    }

    /**
     * The ids start as empty strings, so a missing productInfo or product entity sends "" for
     * them; the subcategory comes from productInfo even when the entity is null.
     */
    private void trackPressCall(boolean isFullscreenFlow, boolean isPhonePermitted, @NonNull Sources sources, @Nullable String method) {
        String subcategoryId = "";
        String categoryId = "";
        String productId = "";
        boolean isExpress = false;
        if (productInfo != null) {
            subcategoryId = productInfo.getSubcategoryId();
            ProductEntity productEntity = productInfo.getProductEntity();
            if (productEntity != null) {
                isExpress = ProductExtKt.isExpressDealToggled(productEntity.getFirePromoState());
                categoryId = productEntity.getCategory();
                productId = productEntity.getId();
            }
        }
        // The base params get "Call" set to "On" or "Off" from the phone-display flag and are then
        // passed through getAnalyticsYParams before the screen keys are added.
        YParams params = getAnalyticsYParams(buildCallParams(isPhonePermitted));
        params.addIfNotNull("call_type", method);
        params.add("source_screen", "product");

        pageAnalytics.pressCallButton(
                isExpress,
                isFullscreenFlow,
                params,
                productId,
                categoryId,
                subcategoryId,
                sources
        );

        // A buyer event is sent on every press, alongside the press-call event, using the same
        // category ids.
        pageAnalytics.getBuyerAnalytics().buyerEvent(categoryId, subcategoryId);
    }

    /**
     * An empty grantResults array (an interrupted request) does nothing. A denial while the system
     * would still show a rationale also does nothing. Only a denial with no rationale left,
     * typically "don't ask again", leads to the settings dialog.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (productInfo == null) return;
        switch (requestCode) {
            case CALL_PERMISSION_CODE: {
                if ((grantResults.length > 0)) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        startCall();
                    } else if (!activity.shouldShowRequestPermissionRationale(permissions[0])) {
                        showSendToSettingsDialog();
                    }
                }
                return;
            }
        }
    }

    /**
     * The permission is rechecked on every attempt, so once it is granted a confirmed dialog goes
     * straight to the call; otherwise the flow resumes in onRequestPermissionResult.
     */
    private void startCall() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {
            // Whoop, we have permission, make call
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(getPhoneUri());

            // When no app can handle ACTION_CALL for this URI, an incorrect-number dialog is shown
            // and onCallFinished does not run.
            if (intent.resolveActivity(activity.getPackageManager())!= null)  {
                activity.startActivity(intent);
                if (onCallFinished != null) {
                    onCallFinished.run();
                }
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogTheme);
                builder.setTitle(R.string.phone_number)
                        .setMessage(R.string.incorrect_number)
                        .setPositiveButton("OK", null)
                        .create().show();
            }
        } else {
            // Ask permission for calls and wait
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_CODE);
        }
    }

    /**
     * A plus sign is always prepended to the stored phone; for example "15550001111" becomes
     * "tel:+15550001111".
     */
    private Uri getPhoneUri() {
        return Uri.parse("tel:+" + productInfo.getPhone());
    }

    /**
     * Sends an extra auto-category event when the category qualifies, the unique call event, the
     * authorised variant only when isAuthorised is set, and finally the seller call event tagged
     * with call_type "system".
     */
    private void trackCallCreate() {
        if (productInfo != null) {
            SendSellerAnalytics sellerAnalytics = pageAnalytics.getSendSellerAnalytics();
            if (CategoryUtils.isAutoCategoryId(productInfo.getCategoryId())) {
                sellerAnalytics.callCreateNewAuto();
            }
            UniqueAnalytics uniqueAnalytics = pageAnalytics.getUniqueAnalytics();

            uniqueAnalytics.uniqueCallCreate();
            if (isAuthorised)
                uniqueAnalytics.uniqueCallCreateAuth();

            YParams params = getAnalyticsYParams(getBaseAnalyticsParams());
            params.add("call_type", "system");
            params.add("source_screen", "product");

            sellerAnalytics.call(params,
                    productInfo.getCategoryId(),
                    productInfo.getSubcategoryId(),
                    productInfo.getId());
        }
    }

    private YParams buildCallParams(boolean isPhonePermitted) {
        YParams params = getBaseAnalyticsParams();
        params.add("Call", isPhonePermitted
                ? "On"
                : "Off");
        return params;
    }

    /**
     * Only the positive action opens app settings; the other two callbacks just return Unit and do
     * nothing.
     */
    private void showSendToSettingsDialog() {
        sendToSettingsDialog.showSendToSettingsDialog(
                R.string.access_to_phone_denied,
                R.string.give_permission_settings,
                R.drawable.call_3d,
                this::openAppSettings,
                () -> Unit.INSTANCE,
                () -> Unit.INSTANCE
        );
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type; the settings intent is
     * run with the application context.
     */
    private Unit openAppSettings() {
        AppSettingsIntent intentSettings = AppSettingsIntent.createDefault();
        intentSettings.execute(activity.getApplication());
        return Unit.INSTANCE;
    }

    /**
     * build performs no checks, so any setter left uncalled yields null, false or 0. The dialog
     * and analytics paths need the activity, phone validator, page analytics and settings dialog
     * to be set.
     */
    public static class Builder {
        private ProductWriteCallInfo productInfo;
        private String searchId;
        private String searchType;
        private boolean isAuthorised;
        private Activity activity;
        private JSONObject analyticsIds;
        private boolean isFullscreen;
        private Source source;
        private String contactSource;
        private int simDepth;
        private boolean showDiscount;
        private YPhoneValidator yPhoneValidator;
        private ProductPageAnalytics productPageAnalytics;
        private SendToSettingsDialog sendToSettingsDialog;

        public Builder() {
        }

        public Builder withProductInfo(ProductWriteCallInfo productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder withSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public Builder withSearchType(String searchType) {
            this.searchType = searchType;
            return this;
        }

        public Builder withIsAuthorised(boolean isAuthorised) {
            this.isAuthorised = isAuthorised;
            return this;
        }

        public Builder withContext(Activity context) {
            this.activity = context;
            return this;
        }

        public Builder withAnalyticsIds(JSONObject analyticsIds) {
            this.analyticsIds = analyticsIds;
            return this;
        }

        public Builder withFullscreen(boolean fullscreen) {
            isFullscreen = fullscreen;
            return this;
        }

        public Builder withSource(Source source) {
            this.source = source;
            return this;
        }

        public Builder withContactSource(String sources) {
            this.contactSource = sources;
            return this;
        }

        public Builder withSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder withYPhoneValidator(YPhoneValidator yPhoneValidator) {
            this.yPhoneValidator = yPhoneValidator;
            return this;
        }

        public Builder withShowDiscount(boolean showDiscount) {
            this.showDiscount = showDiscount;
            return this;
        }

        public Builder withProductPageAnalytics(ProductPageAnalytics productPageAnalytics) {
            this.productPageAnalytics = productPageAnalytics;
            return this;
        }

        public Builder withSendToSettingsDialog(SendToSettingsDialog sendToSettingsDialog) {
            this.sendToSettingsDialog = sendToSettingsDialog;
            return this;
        }

        /**
         * Passes the collected values in the order of the private constructor; the validator and
         * analytics arguments swap places relative to the field order here.
         */
        public ProductCallHelper build() {
            return new ProductCallHelper(
                    productInfo,
                    searchId,
                    searchType,
                    isAuthorised,
                    activity,
                    analyticsIds,
                    isFullscreen,
                    source,
                    contactSource,
                    simDepth,
                    showDiscount,
                    productPageAnalytics,
                    yPhoneValidator,
                    sendToSettingsDialog
            );
        }
    }

}
