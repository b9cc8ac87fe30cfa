/*
 * Publishes a listing in two steps on the calling thread. uploadImages first sends each image not
 * yet on the server, one at a time, through YImageUploader, then postProduct sends the product
 * JSON. setProduct must be called before uploadImages, which reads the product directly. Callbacks
 * run synchronously in order: onImagesStart, one onImageUploaded per image, onImagesDone, then
 * onSuccess or onError from postProduct. The first image failure reports onError and stops the
 * loop, and the product is then not posted.
 */
package com.selmetec.youla.network;

import android.content.Context;
import android.os.Bundle;

import com.selmetec.youla.R;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.FeatureProduct;
import com.selmetec.youla.utils.StreamUtils;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Класс для загрузки объявлений. Поддерживает отображение прогресса, обратные вызовы.
 * ВНИМАНИЕ: класс не является потоконезависимым. Выполнение загрузки происходит в вызывающем потоке
 * (Таким образом, callbacks тоже).
 */
public final class YProductUploader {
    /**
     * Обратные вызовы загрузчика
     */
    public interface UploadCallbacks {
        /**
         * Вызывается в начале загрузки изображений
         * @param uploaded никогда не больше totalCount
         * @param totalCount всего изображений для загрузки
         */
        void onImagesStart(int uploaded, int totalCount, YProductUploader uploader);

        /**
         * Вызывается при успешной загрузке картинки
         * @param uploaded кол-во загруженных изображений
         * @param totalCount всего изображений
         */
        void onImageUploaded(int uploaded, int totalCount, YProductUploader uploader);

        /**
         * Вызывается, когда все изображения загружены
         */
        void onImagesDone(YProductUploader uploader);
        void onError(YError error, YProductUploader uploader);

        /**
         * Вызывается при успешной загрузке
         * @param productJSON json успешно загруженного продукта
         */
        void onSuccess(JSONObject productJSON, YProductUploader uploader);
    }

    private FeatureProduct product;
    private UploadCallbacks callbacks;
    private Context context;
    /**
     * Copied from the failing image uploader, so it is true only when an image upload got a 403
     * status; a failed product post leaves it unchanged.
     */
    public boolean forbidden = false;
    /**
     * Held for the caller; nothing in this class reads it.
     */
    private Bundle extras;

    /**
     * Local source files of successfully uploaded images; this class only appends to the list and
     * never clears it, so repeated runs accumulate entries.
     */
    public ArrayList<File> uploadedFiles = new ArrayList<>();


    public YProductUploader(UploadCallbacks callbacks, Context context) {
        super();
        forbidden = false;
        this.callbacks = callbacks;
        this.context = context;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public FeatureProduct getProduct() {
        return product;
    }

    public void setProduct(FeatureProduct product) {
        this.product = product;
    }

    public void uploadImages(String token) {
        // Only images with network false are counted and uploaded. For example, three images with
        // one already on the server give total 2 and progress calls (1, 2) then (2, 2).
        int total = 0;
        for (FeatureImage image : product.featureImages) {
            if (!image.network) total++;
        }
        boolean success = true;
        int uploaded = 0;
        // This local name refers to the uploadedFiles field, which this method fills.
        final ArrayList<File> uploadedFiles = this.uploadedFiles;
        this.callbacks.onImagesStart(0, total, this);
        for (FeatureImage image : product.featureImages) {
            if (image.network) continue;
            // Blocks until this image's upload finishes; image.link is used as a local file path.
            YImageUploader imageUploader = new YImageUploader(context, token, new File(image.link), Image.URI.IMAGE_LIST);
            if (!imageUploader.success) {
                // Если ошибка, то уходим
                success = false;
                // Recorded before onError is called, so the handler can already read it.
                forbidden = imageUploader.forbidden;
                this.callbacks.onError(imageUploader.error, this);
                break;
            } else {
                try {
                    JSONObject responseJSON = new JSONObject(imageUploader.responseBody);
                    uploadedFiles.add(new File(image.link));
                    // Updates the image model in place inside product.featureImages from the
                    // server's first data entry, before postProduct serializes the product.
                    image.fromJson(responseJSON.optJSONArray("data").optJSONObject(0));
                    this.callbacks.onImageUploaded(++uploaded, total, this);
                } catch (JSONException e) {
                    this.callbacks.onError(new YError(R.string.error_json_parse, null, e), this);
                    success = false;
                    break;
                }
            }
        }

        // Если все прошло успешно, то продолжаем
        if (success) {
            this.callbacks.onImagesDone(this);
            // Runs only after each local image succeeded; with no local images it is reached
            // straight after onImagesStart(0, 0, this).
            postProduct(token);
        }
    }

    /**
     * Публикует объяление. Изображения уже загружены (если есть).
     * ВНИМАНИЕ: публикуется только объявление, без изображений! ТОЛЬКО!
     *
     * @param token токен
     */
    private void postProduct(String token) {
        String url;
        HttpURLConnection httpConn = null;
        JSONObject data;
        try {
            // A product with a real id is updated at its own URI, sent as POST with
            // X-HTTP-Method-Override PUT; otherwise it is created under the product list URI.
            url = YRequestManager.getUrl((product.isRealId ? Product.URI.PRODUCT(product.id) : Product.URI.PRODUCT_LIST), null);
            httpConn = (HttpURLConnection) new URL(url).openConnection();
            httpConn.setRequestMethod("POST");

            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);

            httpConn.setRequestProperty("Content-Type", "application/json");
            httpConn.setRequestProperty("X-Auth-Token", token);
            if (product.isRealId) {
                httpConn.setRequestProperty("X-HTTP-Method-Override", "PUT");
            }

            httpConn.connect();
            OutputStream outputStream = httpConn.getOutputStream();
            outputStream.write(product.toJson(true).toString().getBytes());
            outputStream.flush();
            outputStream.close();

            InputStream inputStream = httpConn.getInputStream();
            String responseText = StreamUtils.streamToString(inputStream);
            inputStream.close();

            httpConn.disconnect();

            logMessage("SUCCESS: " + responseText);
            data = new JSONObject(responseText).optJSONObject("data");
            // Only the reply's data object reaches onSuccess; if onSuccess itself throws, the
            // catch below reports that through onError as well.
            this.callbacks.onSuccess(data, this);
        } catch (Exception e) {
            try{
                if (httpConn!=null) {
                    // An error status makes getInputStream throw, so the server's message is read
                    // from the error stream and its detail passed on.
                    String responseText = StreamUtils.streamToString(httpConn.getErrorStream());
                    Crashlytics.logException(e.fillInStackTrace());
                    this.callbacks.onError(new YError(R.string.error_response_error, new JSONObject(responseText).optString("detail"), e), this);
                }
                else {
                    Crashlytics.logException(e.fillInStackTrace());
                    this.callbacks.onError(new YError(R.string.error_response_error, null, null), this);
                }
            }
            catch (Exception ex){
                // Reached when the error body cannot be read or parsed; the report then uses the
                // connection error message.
                this.callbacks.onError(new YError(R.string.error_internet_connection, null, ex), this);
            }
        } finally {
            if (httpConn != null) {
                // Runs on every path, so the connection is released even when an exception skipped
                // the earlier disconnect.
                httpConn.disconnect();
            }
        }
    }

    /**
     * Заглушка для журналирования: сообщение никуда не выводится
     * @param message сообщение
     */
    private void logMessage(final String message) {
    }

}
