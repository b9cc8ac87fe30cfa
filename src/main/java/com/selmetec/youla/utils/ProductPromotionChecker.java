/*
 * Asks the server whether a change to a product with promotions needs the user to confirm, and
 * reports the outcome to a listener. check sends a PUT with the product's JSON on an IO thread and
 * parses the response's "data" object into a PromotionCheckerResult. Back on the main thread it
 * shows an error, shows a confirm dialog whose buttons call onCancel or onNext, or calls onNext
 * directly. The isLoading flag blocks a second request while one is in flight, and a call made
 * during that time gets no callback.
 */
package com.selmetec.youla.utils;

import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.models.PromotionCheckerResult;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.network.YRequestResult;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class ProductPromotionChecker {
    private YActivity activity;
    private YRequestManager requestManager;
    private Gson gson;
    /**
     * Set true when the request chain is built and false once the response is handled. It is
     * atomic because it is reset on the IO thread and read on the caller's thread.
     */
    private AtomicBoolean isLoading = new AtomicBoolean(false);

    public ProductPromotionChecker(YActivity activity) {
        this.activity = activity;
        this.requestManager = YApplication.getApplication(activity).requestManager;
        this.gson = requestManager.getGson();
    }

    public void check(ProductEntity productEntity, PromotionCheckerListener listener) {
        check(FeatureProduct.fromProductEntity(productEntity), listener);
    }

    /**
     * A product without promotions proceeds at once with no request. While a request is running,
     * the call returns without touching the listener.
     */
    public void check(FeatureProduct product, PromotionCheckerListener listener) {
        if (product.promotions == null) {
            listener.onNext();
        } else if (!isLoading.get()) {
            checkPromotionRequest(product)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // On error only the error is displayed; neither listener method is called.
                        if (result.hasError()) {
                            activity.displayError(result.getError());
                        } else {
                            PromotionCheckerResult checkerResult = result.getData();
                            // When confirmation is needed but the activity is finishing, the else
                            // branch calls onNext without asking the user.
                            if (checkerResult.isNeedConfirm() && !activity.isFinishing()) {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity, R.style.YAlertDialog);
                                alertDialog.setTitle(checkerResult.getTitle());
                                alertDialog.setMessage(checkerResult.getText());
                                alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> {
                                    listener.onCancel();
                                    dialog.dismiss();
                                });
                                alertDialog.setPositiveButton(R.string.change, (dialog, which) -> {
                                    listener.onNext();
                                    dialog.dismiss();
                                });
                                alertDialog.show();
                            } else {
                                listener.onNext();
                            }
                        }
                    });
        }
    }

    /**
     * isLoading is set when the chain is assembled, before subscription. The request then runs
     * blocking on whatever thread the chain is subscribed on, which check makes an IO thread.
     */
    private Observable<YRequestResult<PromotionCheckerResult>> checkPromotionRequest(FeatureProduct product) {
        this.isLoading.set(true);
        return Observable.fromCallable(() -> getParams(product)).map(params ->
                requestManager.getRequestBuilder()
                        .url(getUrl(product, params))
                        .method("PUT", getBody(product))
                        .build()).map(request -> {
            Response response = null;
            YRequestResult<PromotionCheckerResult> requestResult = new YRequestResult<>();
            try {
                response = requestManager.executeRequest(request);
                // A non-success status becomes an error that carries the response message.
                if (response.isSuccessful()) {
                    String responseString = response.body().string();
                    // The payload must be wrapped in a "data" object; a missing key throws and
                    // becomes the result's error.
                    JSONObject dataJson = new JSONObject(responseString).getJSONObject("data");
                    requestResult.addAll(gson.fromJson(dataJson.toString(), PromotionCheckerResult.class));
                } else {
                    requestResult.setError(YError.fromThrowable(new Exception(response.message()), null));
                }
            } catch (Exception e) {
                requestResult.setError(YError.fromThrowable(e, null));
            } finally {
                // Closing the body in finally releases the connection on both the success and the
                // failure path.
                if (response != null) {
                    response.body().close();
                }
            }
            // Reset only after the response has been handled, so checks made earlier are dropped
            // rather than queued.
            this.isLoading.set(false);
            return requestResult;
        });
    }

    /**
     * If serialisation fails, an empty body with the JSON media type is sent instead of stopping
     * the request.
     */
    private RequestBody getBody(FeatureProduct product) {
        RequestBody body;
        try {
            JSONObject json = product.toJson(true);
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        } catch (Exception e) {
            e.printStackTrace();
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "");
        }
        return body;
    }

    private String getUrl(FeatureProduct product, YParams params) {
        return YRequestManager.getUrl(Product.URI.PRODUCT_CONFIRM(product.id), params);
    }

    /**
     * Returns an empty set, so the confirm URL carries no query values.
     */
    private YParams getParams(FeatureProduct product) {
        return new YParams();
    }

    /**
     * onCancel comes only from the dialog's cancel button. onNext comes when there are no
     * promotions, when no confirmation is needed, or when the user confirms.
     */
    public interface PromotionCheckerListener {
        void onCancel();

        void onNext();
    }
}
