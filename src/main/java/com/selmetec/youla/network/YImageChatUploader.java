/*
 * Uploads one JPEG or PNG image as a multipart POST on the thread that constructs the object, and
 * leaves the outcome in public fields. The constructor checks the file and calls upload. upload
 * builds the multipart header and trailer bytes first, so the exact body length is fixed before
 * connecting, then streams the file through StreamUtils.copy. Progress comes back through
 * onPercentProgress, which passes it, with this uploader, to the optional listener. On success
 * image holds the server's first data entry and uploaded is true; otherwise error is set and
 * uploaded stays false.
 */
package com.selmetec.youla.network;

import android.net.Uri;
import android.util.Log;

import com.selmetec.youla.R;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.utils.StreamUtils;
import com.selmetec.youla.utils.TypeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class YImageChatUploader implements StreamUtils.PercentProgressListener {

    /**
     * Обратные вызовы при обновлении прогресса загрузки
     */
    public interface OnProgressUpdateListener {
        /**
         * The uploader is passed along so one listener can serve several uploads and tell them
         * apart, for example by tag.
         */
        void onProgress(int percent, YImageChatUploader uploader);
    }

    private OnProgressUpdateListener progressListener;
    /**
     * Set when the file is missing, its type is not JPEG or PNG, or the request or reply fails; it
     * stays null after a successful upload.
     */
    public YError error;

    /**
     * Filled only on success, from the first element of the reply's data array.
     */
    public FeatureImage image;
    public boolean uploaded = false;
    /**
     * tag and note are only stored; nothing in this class reads them, so they travel with the
     * uploader to whoever receives it.
     */
    public String tag;
    public String note;

    /**
     * Производит загрузку файла file, используя токен token.
     * ВНИМАНИЕ: загрузка происходит в вызывающем потоке.
     *
     * @param token Токен
     * @param file файл
     *
     */
    public YImageChatUploader(String token, File file, Uri imagesURI, OnProgressUpdateListener progressListener, String tag, String note) {
        this.tag = tag;
        this.note = note;

        this.progressListener = progressListener;
        // Если файла нет, то зачем загружать?
        if (file.exists()) {
            // The whole upload, network included, runs inside the constructor, so it blocks the
            // calling thread and the result fields are settled when it returns.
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
        // Only image/jpeg and image/png pass; any other or undetected type sets error here, and no
        // connection is opened.
        final String contentType = TypeFormatter.getMimeTypeOfFile(file);
        if (contentType == null || !("image/jpeg".equals(contentType) || "image/png".equals(contentType))) {
            this.error = new YError(R.string.error_not_supported_image_type, null, null);
        } else {

            HttpURLConnection httpConn = null;
            OutputStream outputStream = null;
            try {
                // Генерируем boundary
                String boundary = TypeFormatter.getRandomString(10);
                // Пишем boundary
                byte[] b1 = ("\r\n\r\n--" + boundary + "\r\n").getBytes();
                // Пишем Content-Disposition
                byte[] b2 = ("Content-Disposition: form-data; name=\"images[]\"; filename=\"" + boundary + ".jpg\"\r\n").getBytes();
                // Пишем Content-Type
                byte[] b3 = ("Content-Type: " + contentType + "\r\n\r\n").getBytes();
                // Пишем boundary-резюме
                byte[] b4 = ("\r\n--" + boundary + "--\r\n").getBytes();

                // Опрделяем конечное размер
                long total = b1.length + b2.length + b3.length + b4.length + file.length();

                httpConn = (HttpURLConnection) new URL(serverUrl).openConnection();
                httpConn.setRequestMethod("POST");
                // Fixed-length mode needs exactly total bytes: b1, b2, b3, the file, then b4. With
                // a 10-character boundary of one byte per character, b1 is 4+2+10+2 = 18 bytes and
                // b4 is 2+2+10+2+2 = 18. Changing any part's text without recomputing total breaks
                // the request.
                httpConn.setFixedLengthStreamingMode(total);

                httpConn.setDoInput(true);
                httpConn.setDoOutput(true);

                // The header must name the same boundary string used in b1, b2 and b4, or the
                // server cannot split the parts.
                httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                httpConn.setRequestProperty("X-Auth-Token", token);

                // Устанавливаем Content-Length
                httpConn.setRequestProperty("Content-Length", "" + total);
                httpConn.setRequestProperty("Connection", "keep-alive");
                httpConn.setRequestProperty("Keep-Alive", "timeout=60");

                httpConn.connect();

                // Берем поток
                outputStream = httpConn.getOutputStream();

                // Пишем boundary
                outputStream.write(b1);
                // Пишем Content-Disposition
                outputStream.write(b2);
                // Пишем Content-Type
                outputStream.write(b3);

                // Копируем поток
                byte[] buffer = new byte[4096];
                // The file is copied between the part header and trailer in 4096-byte chunks, and
                // progress reaches onPercentProgress on this object on the same thread.
                StreamUtils.copy(new FileInputStream(file), outputStream, buffer, total, 10, this);

                // Пишем boundary-завершение
                outputStream.write(b4);

                // Сбрасываем и закрываем поток
                outputStream.flush();
                outputStream.close();

                // Получаем ответ
                InputStream inputStream = httpConn.getInputStream();
                String responseText = StreamUtils.streamToString(inputStream);
                inputStream.close();

                httpConn.disconnect();

                logMessage("SUCCESS: " + responseText);

                // uploaded becomes true only after the response is parsed. If parsing throws, uploaded
                // stays false while error is set.
                FeatureImage image_pa = new FeatureImage();
                image_pa.fromJson(new JSONObject(responseText).optJSONArray("data").optJSONObject(0));
                this.image = image_pa;
                this.uploaded = true;

            } catch (Exception e) {
                // A non-null connection means one was at least opened, so the server's error body
                // is read for its detail and status. If that read or parse fails, error carries
                // the secondary exception as its cause instead.
                if (httpConn != null) {
                    try {
                        String responseText = StreamUtils.streamToString(httpConn.getErrorStream());
                        logMessage("FAIL: " + responseText);
                        JSONObject errorNode = new JSONObject(responseText);
                        this.error = new YError(R.string.error_response_error, errorNode.optString("detail", null), e);
                        this.error.httpErrorCode = errorNode.optInt("status");
                    } catch (Exception er) {
                        this.error = new YError(R.string.error_response_error, null, er);
                    }
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception ignored) {
                        }
                    }
                    httpConn.disconnect();
                } else {
                    // Reached when creating the URL or opening the connection threw, before any
                    // connection existed.
                    this.error = new YError(R.string.error_internet_connection, null, e);
                }
            }
        }
    }


    /**
     * Сообщение о том, что прогресс изменился. Этот метод вызывается из StreamUtils
     * во время копирования потока.
     * @param percent
     */
    @Override
    public void onPercentProgress(int percent) {
        Log.e("PROGRESS", "" + percent);
        if (this.progressListener != null) {
            this.progressListener.onProgress(percent, this);
        }
    }

    /**
     * Заглушка для журналирования: сообщение никуда не выводится
     * @param message сообщение
     */
    private void logMessage(final String message) {
    }
}
