/*
 * Runs the flow for calling a product's seller and reports analytics along the way. showCallDialog
 * logs the button press, stops if the seller is blacklisted, and then shows either a dialog with
 * the formatted phone and a Call button or a dialog saying calls are disabled. Call leads to
 * callToSeller, which needs CALL_PHONE. Without it, callToSeller requests the permission with code
 * 122 through the fragment or the activity, and the host must pass the result to
 * onRequestPermissionResult, which retries on grant. Instances come only from Builder, and the
 * overloads that take a ProductWriteCallInfo replace the stored product first.
 */
package com.selmetec.youla.utils;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.Sources;
import com.selmetec.youla.models.ProductWriteCallInfo;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.presentation.utils.CategoryUtils;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import org.json.JSONObject;

public class ProductCallHelper extends ProductBaseHelper {
    private YActivity activity;
    private Fragment fragment;
    /**
     * Built from the activity in the constructor and used only to format the phone number shown as
     * the dialog title.
     */
    private final YPhoneValidator phoneValidator;

    /**
     * Private, so the Builder is the only way to create a helper.
     */
    private ProductCallHelper(ProductWriteCallInfo productInfo,
                              String searchId,
                              String searchType,
                              boolean authorised,
                              YActivity activity,
                              Fragment fragment,
                              JSONObject analyticsIds,
                              boolean isFullscreen,
                              int referrerCode,
                              String contactSource,
                              int simDepth,
                              boolean showDiscount) {

        this.productInfo = productInfo;
        this.searchId = searchId;
        this.searchType = searchType;
        this.isAuthorised = authorised;
        this.activity = activity;
        this.fragment = fragment;
        this.analyticsIds = analyticsIds;
        this.isFullscreen = isFullscreen;
        this.referrerCode = referrerCode;
        this.contactSource = contactSource;
        this.simDepth = simDepth;
        this.phoneValidator = new YPhoneValidator(activity);
        this.showDiscount = showDiscount;
    }

    /**
     * Stores the product first, so the Call button and a later permission result act on this
     * product.
     */
    public void showCallDialog(ProductWriteCallInfo productInfo, boolean callFlag, Sources source) {
        setProductInfo(productInfo);
        showCallDialog(callFlag, source);
    }

    /**
     * Does nothing when no product is set. Press analytics are sent before the blacklist check, so
     * the press is logged even when the blacklist stops the dialog.
     */
    public void showCallDialog(boolean callFlag, Sources source) {
        if (productInfo != null) {
            boolean isDisplayPhone = productInfo.isDisplayPhone();

            pressCallButtonAnalytics(callFlag, isDisplayPhone, source, "system");

            if (!BlackListUtils.isBlackListed(activity, productInfo.getBlackListStatus(), 1, true)) {
                if (isDisplayPhone) {
                    AlertDialog.Builder callDialog = new AlertDialog.Builder(activity, R.style.YAlertDialog);
                    boolean hasDiscount = productInfo.getDiscount() > 0;

                    callDialog.setTitle(phoneValidator.formatIfCan(productInfo.getPhone()));
                    // The description depends only on the discount being positive, not on
                    // showDiscount.
                    callDialog.setMessage(hasDiscount ? R.string.phone_dialog_description_discount : R.string.phone_dialog_description);
                    // The button does not dial directly; callToSeller may ask for permission
                    // first.
                    callDialog.setPositiveButton(R.string.call, (dialog, which) -> callToSeller());
                    callDialog.create().show();
                } else {
                    callToSellerDisabled();
                }
            }
        }
    }

    /**
     * Logs only the press, with callFlag false and a null call type that addIfNotNull leaves out.
     * The stored product is replaced even when the argument is null, and then nothing is logged.
     */
    public void sendPressSellerCall(ProductWriteCallInfo productInfo, Sources source) {
        setProductInfo(productInfo);
        if (productInfo != null) {
            pressCallButtonAnalytics(false, productInfo.isDisplayPhone(), source, null);
        }
    }

    /**
     * The code 122 must match the one used in callToSeller. Only the first grant result is
     * checked, and an empty result array is ignored.
     */
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        if (productInfo != null) {
            if (requestCode == 122 &&
                    grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callToSeller();
            }
        }
    }

    /**
     * ACTION_CALL starts the call without the dialer confirming, which is why CALL_PHONE is
     * checked first.
     */
    private void callToSeller() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(getPhoneUri());
            // When no app can handle the intent, a warning is shown. Seller-call analytics are
            // sent only when a call is actually started.
            if (callIntent.resolveActivity(activity.getPackageManager()) != null) {
                sendSellerCallAnalytics();
                activity.startActivity(callIntent);
            } else {
                AlertDialog.Builder callDialog = new AlertDialog.Builder(activity, R.style.YAlertDialog);
                callDialog.setTitle(R.string.phone_number);
                callDialog.setMessage(R.string.no_call_apps_warning);
                callDialog.setPositiveButton("OK", null);
                callDialog.create().show();
            }
        } else {
            // A fragment request sends the result to that fragment, otherwise it goes to the
            // activity; either one must forward it to onRequestPermissionResult.
            if (fragment != null) {
                fragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 122);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 122);
            }
        }
    }

    private void callToSellerDisabled() {
        AlertDialog.Builder callDialog = new AlertDialog.Builder(activity, R.style.YAlertDialog);
        callDialog.setTitle(R.string.this_user_deprecate_calls);
        callDialog.setMessage(R.string.you_can_write_message);
        callDialog.setPositiveButton("OK", null);
        callDialog.create().show();
    }

    /**
     * Prefixes a plus sign to the stored number, so "12345" becomes "tel:+12345".
     */
    private Uri getPhoneUri() {
        return Uri.parse("tel:+" + productInfo.getPhone());
    }

    /**
     * category and subcategoryId stay empty strings, and isExpressProduct stays false, when the
     * product or its entity is missing.
     */
    private void pressCallButtonAnalytics(boolean callFlag, boolean isDisplayPhone, Sources source, @Nullable String callType) {
        String category = "", subcategoryId = "";
        boolean isExpressProduct = false;
        if (productInfo != null) {
            subcategoryId = productInfo.getSubcategoryId();
            ProductEntity productEntity = productInfo.getProductEntity();
            if (!(productEntity == null)) {
                category = productEntity.getCategory();
                isExpressProduct = ProductExtKt.isExpressDealToggled(productEntity.getFirePromoState());
            }
        }

        // Order of assembly: the base keys plus the Call flag, then the search keys, then
        // source_screen set to "product" last.
        YParams params = getCallAnalyticsParams(isDisplayPhone);
        getAnalyticsYParams(params);
        params.addIfNotNull("call_type", callType);
        params.add("source_screen", "product");

        // Besides the press event, a separate buyer event is sent with the same category and
        // subcategory.
        AnalyticsManager.ActionAdPage.PressCallButton(activity, isAuthorised, isDisplayPhone, isExpressProduct, callFlag, isFullscreen, params, category, subcategoryId, source);
        AnalyticsManager.buyerEvent(activity, category, subcategoryId);
    }

    /**
     * Only an auto category adds the auto-specific event. The unique call event always fires, and
     * the authorised variant fires only for signed-in users.
     */
    private void sendSellerCallAnalytics() {
        if (productInfo != null) {
            if (CategoryUtils.isAutoCategoryId(productInfo.getCategoryId())) {
                AnalyticsManager.SendSeller.callCreateNewAuto(activity);
            }

            AnalyticsManager.Unique.uniqueCallCreate(activity);

            if (isAuthorised) {
                AnalyticsManager.Unique.uniqueCallCreateAuth(activity);
            }

            // Uses the base parameters without the Call key, and fixes call_type to "system" since
            // this path runs only for calls started through the system intent.
            YParams params = getBaseAnalyticsParams();
            getAnalyticsYParams(params);
            params.add("call_type", "system");
            params.add("source_screen", "product");

            AnalyticsManager.SendSeller.call(activity, isAuthorised, params, productInfo);
            AnalyticsManager.afPurchase(productInfo.getProductEntity());
        }
    }

    /**
     * The isDisplayPhone value is passed in here, so "On" means the phone is shown, not that a
     * call was made.
     */
    private YParams getCallAnalyticsParams(boolean isCalled) {
        YParams params = getBaseAnalyticsParams();
        params.add("Call", isCalled ? "On" : "Off");
        return params;
    }


    /**
     * Collects constructor values through chained setters; fields left unset keep Java defaults
     * (null, false, 0). The context becomes the activity that dialogs, permission checks and the
     * phone validator use.
     */
    public static class Builder {
        private ProductWriteCallInfo productInfo;
        private String searchId;
        private String searchType;
        private boolean isAuthorised;
        private YActivity context;
        private JSONObject analyticsIds;
        private boolean isFullscreen;
        private int referrerCode;
        private String contactSource;
        private int simDepth;
        private Fragment fragment;
        private boolean showDiscount;

        public Builder withProductInfo(ProductWriteCallInfo productInfo) {
            this.productInfo = productInfo;
            return this;
        }

        public Builder withReferrerCode(int referrerCode) {
            this.referrerCode = referrerCode;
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

        public Builder withIsAuthorised(boolean authorised) {
            isAuthorised = authorised;
            return this;
        }

        public Builder withContext(YActivity context) {
            this.context = context;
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

        public Builder withContactSource(String contactSource) {
            this.contactSource = contactSource;
            return this;
        }

        public Builder withSimDepth(int simDepth) {
            this.simDepth = simDepth;
            return this;
        }

        public Builder withShowDiscount(boolean showDiscount) {
            this.showDiscount = showDiscount;
            return this;
        }

        /**
         * Each call creates a new helper with its own phone validator.
         */
        public ProductCallHelper build() {
            return new ProductCallHelper(productInfo, searchId, searchType, isAuthorised, context, fragment,
                    analyticsIds, isFullscreen, referrerCode, contactSource, simDepth, showDiscount);
        }
    }
}
