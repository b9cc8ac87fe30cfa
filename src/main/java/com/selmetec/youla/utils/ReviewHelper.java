/*
 * Builds the intents that open ReviewActivity and keeps the state of the review being written on
 * that screen. The three prepare methods put extras under the same keys that init reads back. init
 * prefers saved instance state over the intent, and save writes those same keys, so the rating,
 * comment and flags survive recreation. After a valid init, the screen sets the rating and comment
 * and uses getSoldRequestBody to build the request body; sendAnalytics records what was filled in.
 */
package com.selmetec.youla.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.selmetec.youla.activities.review.ReviewActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.database.models.Review;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.entity.OrderEntity;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds one review session's values; instances start empty and are filled only by init or the
 * setters.
 */
public class ReviewHelper {
    private boolean reviewSuccess;
    private String comment;
    private String productId;
    private LocalUser localUser;
    private boolean isSellOrder;
    private float rating;
    private String chatId;
    private String messageId;
    private boolean isPreviousReviewChecked;
    /**
     * Accepted values are 1, 2 and 3 (see isValidParams); it defaults to 1 when absent, and mode 2
     * is the flag passed to RateSell analytics.
     */
    private int mode;
    private String sourceScreen;

    public ReviewHelper() {
    }

    /**
     * Returns null unless every argument is non-null. An empty messageId passes that check but is
     * not put, so init later reads a null message id.
     */
    public Intent prepareReviewIntent(Context context, String chatId, String messageId, String productId, LocalUser localUser, int mode) {
        Intent intent = null;

        if (context != null && chatId != null && messageId != null && productId != null && localUser != null) {
            intent = new Intent(context, ReviewActivity.class);
            intent.putExtra("local_user_intent_key", localUser);
            intent.putExtra("chat_extra_key", chatId);
            intent.putExtra("product_id", productId);
            if (!TextUtils.isEmpty(messageId)) {
                intent.putExtra("message_extra_key", messageId);
            }
            intent.putExtra("mode_extra_key", mode);
        }

        return intent;
    }
    
    /**
     * product must not be null, since product.id is read before any check. No mode extra is added,
     * so init falls back to mode 1.
     */
    public Intent prepareSellIntent(Context context, LocalUser localUser, FeatureProduct product, String sourceScreen, String chatId) {
        Intent intent = null;

        if (context != null && localUser != null && !TextUtils.isEmpty(product.id)) {
            intent = new Intent(context, ReviewActivity.class);
            intent.putExtra("product_id", product.id)
                    .putExtra("local_user_intent_key", localUser)
                    .putExtra("product_intent_key", product)
                    .putExtra("chat_extra_key", chatId)
                    .putExtra("y_extra_key_source_screen", sourceScreen);
        }

        return intent;
    }

    /**
     * The user attached is the other party: the buyer for a sell order, the seller otherwise. The
     * mode is fixed at 3 and no chat or message id is added.
     */
    public Intent prepareOrderIntent(Context context, OrderEntity orderEntity) {
        Intent intent = null;

        if (context != null && orderEntity != null) {
            intent = new Intent(context, ReviewActivity.class);

            boolean isSellOrder = orderEntity.isSellOrder();
            intent.putExtra("local_user_intent_key",
                    LocalUser.fromUserEntity(isSellOrder ? orderEntity.getBuyer() : orderEntity.getSeller()));
            intent.putExtra("product_id", orderEntity.getProduct().getId());
            intent.putExtra("mode_extra_key", 3);
            intent.putExtra("key_is_seller", isSellOrder);
        }

        return intent;
    }

    /**
     * Saved state wins over the intent, so restored rating and comment are not reset. If both are
     * null, fields keep their current values, and on a fresh instance the result is false because
     * localUser is null. The visit-page event is logged on every call, restores included.
     */
    public boolean init(Intent intent, Bundle savedInstanceState) {
        boolean isValid;

        if (savedInstanceState != null) {
            productId = savedInstanceState.getString("product_id", "");
            localUser = savedInstanceState.getParcelable("local_user_intent_key");
            isSellOrder = savedInstanceState.getBoolean("key_is_seller", false);
            comment = savedInstanceState.getString("comment_key", "");
            // Falls back to 0 when absent, which dataIsCorrect treats as out of range.
            rating = savedInstanceState.getFloat("rating_key");
            mode = savedInstanceState.getInt("mode_extra_key", 1);
            reviewSuccess = savedInstanceState.getBoolean("review_success_key", false);
            chatId = savedInstanceState.getString("chat_extra_key");
            messageId = savedInstanceState.getString("message_extra_key");
            sourceScreen = savedInstanceState.getString("y_extra_key_source_screen");
            isPreviousReviewChecked = savedInstanceState.getBoolean("is_prev_review_key", false);
        }
        else if (intent != null) {
            productId = intent.getStringExtra("product_id");
            localUser = intent.getParcelableExtra("local_user_intent_key");
            isSellOrder = intent.getBooleanExtra("key_is_seller", false);
            comment = "";
            mode = intent.getIntExtra("mode_extra_key", 1);
            reviewSuccess = false;
            rating = 0;
            chatId = intent.getStringExtra("chat_extra_key");
            messageId = intent.getStringExtra("message_extra_key");
            sourceScreen = intent.getStringExtra("y_extra_key_source_screen");
            isPreviousReviewChecked = false;
        }
        
        AnalyticsManager.RateSell.visitPage(mode == 2);

        isValid = isValidParams(localUser, productId, mode);

        return isValid;
    }

    /**
     * All three modes apply the same rule, and any other mode, for example 4, is invalid.
     */
    private boolean isValidParams(LocalUser localUser, String productId, int mode) {
        boolean isValid = false;
        switch (mode) {
            case 1:
                isValid = localUser != null && !TextUtils.isEmpty(productId);
                break;
            case 2:
                isValid = localUser != null && !TextUtils.isEmpty(productId);
                break;
            case 3:
                isValid = localUser != null && !TextUtils.isEmpty(productId);
                break;
        }
        return isValid;
    }

    public String getChatId() {
        return chatId;
    }

    public String getMessageId(){
        return messageId;
    }
    public String getSourceScreen(){
        return sourceScreen;
    }

    /**
     * Writes exactly the keys init reads from saved state; a null bundle is returned as null with
     * nothing written.
     */
    public Bundle save(Bundle outState) {
        if (outState != null) {
            outState.putFloat("rating_key", rating);
            outState.putString("product_id", productId);
            outState.putString("comment_key", comment);
            outState.putParcelable("local_user_intent_key", localUser);
            outState.putBoolean("review_success_key", reviewSuccess);
            outState.putInt("mode_extra_key", mode);
            outState.putString("chat_extra_key", chatId);
            outState.putString("message_extra_key", messageId);
            outState.putString("y_extra_key_source_screen", sourceScreen);
            outState.putBoolean("is_prev_review_key", isPreviousReviewChecked);
            outState.putBoolean("key_is_seller", isSellOrder);
        }

        return outState;
    }

    //DATA
    public boolean dataIsCorrect(float rating, String comment) {
        // The values are stored before the check, so they are kept even when invalid. The result
        // is true only for a rating strictly between 0 and 6: 5 or 5.5 gives true, 0 or 6 gives
        // false.
        this.rating = rating;
        this.comment = comment;

        return wrongRating();
    }

    /**
     * Builds {"user_id":…, "rating":{"mark":…, "comment":…}}. It needs localUser set, and any
     * exception is logged and yields null. With org.json, a null comment removes the "comment" key
     * rather than writing null.
     */
    public String getSoldRequestBody() {
        String body = null;

        JSONObject json;
        try {
            json = new JSONObject();
            json.put("user_id", localUser.getId());

            JSONObject ratingJson = new JSONObject();
            ratingJson.put("mark", rating);
            ratingJson.put("comment", comment);

            json.put("rating", ratingJson);
            body = json.toString();
        } catch (Exception exc) {
            Timber.e(exc);
        }

        return body;
    }
    
    //SOME VALUES
    public String getAvatarUrl() {
        // These getters read localUser without a null check, so they rely on init having returned
        // true.
        return localUser.getAvatarUrl();
    }

    public String getName() {
        return localUser.getName();
    }

    /**
     * True for ratings in the open range (0, 6), which dataIsCorrect returns as its answer.
     */
    private boolean wrongRating() {
        return rating > 0 && rating < 6;
    }

    public String getUserId() {
        return localUser.getId();
    }

    public String getProductId() {
        return productId;
    }

    public int getMode() {
        return mode;
    }

    public boolean isSellOrder() {
        return isSellOrder;
    }

    /**
     * Result intent for the caller, carrying the saved review model under its own key.
     */
    public Intent prepareReviewResultIntent(Review reviewModel) {
        return new Intent().putExtra("review_model_extra_key", reviewModel);
    }

    public void reviewSuccess() {
        reviewSuccess = true;
    }

    /**
     * The rating event is always sent; the comment event only when the comment is non-empty.
     */
    public void sendAnalytics() {
        AnalyticsManager.RateSell.markRating(mode == 2);

        if (!TextUtils.isEmpty(comment)) {
            AnalyticsManager.RateSell.leaveComment(mode == 2);
        }
    }

    public String getComment() {
        // Never returns null; a null comment comes back as an empty string.
        return TextUtils.isEmpty(comment)? "":comment;
    }

    public float getRating() {
        return rating;
    }

    public boolean previousReviewChecked() {
        return isPreviousReviewChecked;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setPreviousReviewChecked(boolean isChecked) {
        this.isPreviousReviewChecked = isChecked;
    }
}
