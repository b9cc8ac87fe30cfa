/*
 * Uploads one JPEG or PNG image with OkHttp inside the constructor, on the calling thread, and
 * exposes the result through public fields. upload builds a single-part multipart form and runs
 * the call synchronously. A 2xx reply sets success and keeps the raw body in responseBody for the
 * caller to parse. An I/O failure or a non-2xx reply clears success and sets error, with the
 * server's detail when the body parses as JSON. It also marks forbidden when the JSON status is
 * 403 and sends elapsed time and network state to Crashlytics with the exception.
 */
package com.selmetec.youla.network;

import android.content.Context;
import android.net.Uri;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.crashlytics.android.Crashlytics;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class YImageUploader {
    /**
     * Признак успешного ответа сервера
     */
    public boolean success = false;
    /**
     * True only when a failed reply's JSON status reads "403"; optString also turns a numeric 403
     * into that string.
     */
    public boolean forbidden = false;
    /**
     * Holds the raw reply text, kept only on success.
     */
    public String responseBody;
    public YError error;
    private Context context;


    /**
     * Производит загрузку файла file, используя токен token.
     * ВНИМАНИЕ: загрузка происходит в вызывающем потоке.
     *
     * @param token Токен
     * @param file файл
     *
     */
    public YImageUploader(Context context, String token, File file, Uri imagesURI) {
        // Если файла нет, то зачем загружать?
        forbidden = false;
        this.context = context;
        if (file.exists()) {
            upload(token, file, YRequestManager.getUrl(imagesURI, null));
        } else {
            this.error = new YError(R.string.error_no_file_specified, null, null);
        }
    }

    /**
     * Загружает изображение
     * @param token
     * @param file
     */
    private void upload(String token, File file, String serverUrl) {
        final String contentType = TypeFormatter.getMimeTypeOfFile(file);
        // An unsupported or undetected type sets error without any network call, and success stays
        // false.
        if (contentType == null || !("image/jpeg".equals(contentType) || "image/png".equals(contentType))) {
            this.error = new YError(R.string.error_not_supported_image_type, null, null);
        } else {

            // Each upload builds its own client; connect and read each time out after 300 seconds.
            final OkHttpClient okclient = new OkHttpClient();
            okclient.setConnectTimeout(300, TimeUnit.SECONDS);
            okclient.setReadTimeout(300, TimeUnit.SECONDS);
            // The single part is named images[], keeps the file's own name and uses the detected
            // type as its media type.
            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("images[]", file.getName(),
                            RequestBody.create(MediaType.parse(contentType), file))
                    .build();

            Request request = new Request.Builder()
                    .header("X-Auth-Token", token)
                    .url(serverUrl)
                    .post(requestBody)
                    .build();

            String responseText = null;
            long startTime = System.currentTimeMillis();
            try {
                Response response = okclient.newCall(request).execute();
                // success is set before the body is read. If reading the body throws, the catch
                // below clears it again and sets error.
                success = response.isSuccessful();

                responseText = response.body().string();

                if (!success) {
                    // Throwing here sends non-2xx replies into the same catch as network failures.
                    // The body has already been read, so its JSON detail is still available there.
                    throw new IOException("Unexpected code " + response);
                }

                logMessage("SUCCESS: " + responseText);
                this.responseBody = responseText;

            } catch (IOException e) {
                success = false;
                try {
                    // responseText is still null if execute or reading the body threw; parsing
                    // then fails, and the inner catch records an error without detail.
                    logMessage("FAIL: " + responseText);
                    JSONObject errorNode = new JSONObject(responseText);
                    String status = errorNode.optString("status");
                    if (status.equals("403"))
                        forbidden = true;
                    // Both branches record elapsed time since the request started, connectivity
                    // and network class before logging the exception.
                    Crashlytics.setLong("request_time_millis",System.currentTimeMillis() - startTime);
                    Crashlytics.setBool("is_network",NetworkUtils.isOnline(context));
                    Crashlytics.setString("network_type", NetworkUtils.INSTANCE.getNetworkClass(context));
                    Crashlytics.logException(e.fillInStackTrace());
                    this.error = new YError(R.string.error_response_error, errorNode.optString("detail", null), e);
                } catch (Exception er) {
                    Crashlytics.setLong("request_time_millis",System.currentTimeMillis() - startTime);
                    Crashlytics.setBool("is_network",NetworkUtils.isOnline(context));
                    Crashlytics.setString("network_type", NetworkUtils.INSTANCE.getNetworkClass(context));
                    Crashlytics.logException(e.fillInStackTrace());
                    this.error = new YError(R.string.error_response_error, null, er);
                }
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
