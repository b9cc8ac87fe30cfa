package com.selmetec.youla.network;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.utils.StreamUtils;
import com.selmetec.youla.utils.TypeFormatter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Задача по загрузке картинки на сервер. Работает на базе AsyncTask. Происходить работа в отдельном потоке.
 * Работает с обратными вызовами. Все обратные вызовы происходят в потоке UI.
 */
public final class FeautureImageUploadTask extends AsyncTask<Object, Integer, Object> {
    /** Обратные вызовы */
    private UploadCallbacks callbacks;

    /**
     * Обратные вызовы для картинки
     */
    public interface UploadCallbacks {
        void onProgress(int progress);
        void onSuccess(String imageID);
        void onError(YError error);
    }

    /**
     * Создает загрузчик и запускает его, только если есть сеть (NetworkUtils.isOnline)
     * @param uri uri файла.
     * @param callbacks обратные вызовы
     */
    public FeautureImageUploadTask(Context context, Uri uri, File file, UploadCallbacks callbacks) {
        super();
        this.callbacks = callbacks;
        YRequestManager manager = ((YApplication) context.getApplicationContext()).requestManager;
        if (com.selmetec.youla.base.utils.network.NetworkUtils.isOnline(context)) {
            // The task runs only when connected. Otherwise it is never executed and no callback
            // ever fires, so the caller gets neither success nor error.
            execute(manager.getAuthToken(), YRequestManager.getUrl(uri, null), file);
        }
    }

    /**
     * Выполняет загрузку
     * @param params params[0] - токен, params[1] - адрес загрузки, params[2] - файл
     * @return ошибка (YError) или идентификатор изображения на сервере (String)
     */
    @Override
    protected Object doInBackground(Object... params) {
        Object response = null;
        // params must be exactly token, URL, file in that order. Any other count fails before any
        // cast.
        if (params == null || params.length != 3) {
            response = new YError(R.string.error_connection_failed, null, null);
        } else {
            final String token = (String) params[0];
            final String url = (String) params[1];
            final File file = (File) params[2];
            // A zero-length file is rejected here. This also keeps the size used as a divisor in
            // copyWithProgress non-zero.
            if (file == null || !file.exists() || file.length() == 0 || TextUtils.isEmpty(token) || TextUtils.isEmpty(url)) {
                response = new YError(R.string.error_connection_failed, null, null);
            } else {
                // Проверяем, что это jpg или png
                final String contentType = TypeFormatter.getMimeTypeOfFile(file);
                if (contentType == null || !("image/jpeg".equals(contentType) || "image/png".equals(contentType))) {
                    response = new YError(R.string.error_not_supported_image_type, null, null);
                } else {
                    try {
                        response = uploadImage(token, url, file, contentType);
                    } catch (Exception e) {
                        e.printStackTrace();
                        response = new YError(R.string.error_connection_failed, null, null);
                    }
                }
            }
        }
        return response;
    }


    /**
     * Сообщет о том, что сколько процентов загрузки мы уже прошли.
     * Этот метод вызывается из потока UI.
     * @param values
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

    protected void reportProgress(Integer... values) {
        super.onProgressUpdate(values);
        if (callbacks != null) {
            // Only the first value is forwarded; each publishProgress call passes a single
            // percentage.
            callbacks.onProgress(values[0]);
        }
    }

    /**
     * Загрузка завершена. Этот метод вызывается из потока UI.
     * @param result
     */
    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callbacks != null) {
            // doInBackground returns only YError or String, so the null branch is a fallback.
            if (result == null) {
                callbacks.onError(new YError(R.string.error_connection_failed, null, null));
            } else if (result instanceof YError) {
                callbacks.onError((YError) result);
            } else if (result instanceof String) {
                callbacks.onSuccess(((String) result));
            }
        }
    }

    // УПРАВЛЯЮЩИЕ СИМВОЛЫ: \r\n - переход на новую строку
    private static final String BOUNDARY = "88ABOUNDARYA88";
    private String uploadImage(String token, String url, File file, String contentType) throws IOException, JSONException {
        HttpURLConnection httpConn = (HttpURLConnection) new URL(url).openConnection();
        try {
            httpConn.setRequestMethod("POST");
            // Chunked mode streams the body in 4096-byte chunks, so no Content-Length is needed and
            // the file is not buffered in memory.
            httpConn.setChunkedStreamingMode(4096);

            httpConn.setDoInput(true);
            httpConn.setDoOutput(true);

            httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
            httpConn.setRequestProperty("X-Auth-Token", token);

            // The output stream is taken after connect, and the body parts must be written in this
            // order: boundary, headers, blank line, file, closing boundary.
            httpConn.connect();
            OutputStream outputStream = httpConn.getOutputStream();
            try {
                // Пишем boundary
                outputStream.write(("--" + BOUNDARY + "\r\n").getBytes());
                // Пишем Content-Disposition
                outputStream.write(("Content-Disposition: form-data; name=\"images[]\"; filename=\"" + BOUNDARY + "\"\r\n").getBytes());
                // Пишем Content-Type
                outputStream.write(("Content-Type:" + contentType + "\r\n\r\n").getBytes());
                // Закидываем поток
                outputStream.flush();
                // Пишем файл
                writeFileTo(file, outputStream);

                // Закидываем boundary-завершение
                outputStream.write(("\r\n--" + BOUNDARY + "--").getBytes());

                // Сбрасываем и закрываем поток
                outputStream.flush();
            } finally {
                outputStream.close();
            }

            // Получаем ответ
            JSONObject data;
            InputStream inputStream = httpConn.getInputStream();
            String responseText;
            try {
                responseText = StreamUtils.streamToString(inputStream);
            } finally {
                inputStream.close();
            }

            // Создаем JSONObject из ответа
            data = new JSONObject(responseText);
            // optString gives an empty string when "id" is absent. A missing array or first element
            // throws instead.
            return data.optJSONArray("data").optJSONObject(0).optString("id");
        } finally {
            httpConn.disconnect();
        }
    }

    /**
     * Записываем файл в поток OutputStream
     * @param from File-источник
     * @param to OutputStream - приемник данных
     * @throws IOException
     */
    private void writeFileTo(File from, OutputStream to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        try {
            copyWithProgress(from.length(), in, to);
        } finally {
            in.close();
        }
    }

    /**
     * Копируем поток в поток, сообщаем о прогрессе, установленный через параметр size
     * @param size ожидаемый размер потока из параметра InputStream from
     * @param from InputStream - источник данных
     * @param to OutputStream - приемник данных
     * @throws IOException
     */
    private void copyWithProgress(final long size, InputStream from, OutputStream to) throws IOException {
        long total = 0;
        byte[] buffer = new byte[4096];
        int n;
        while (-1 != (n = from.read(buffer))) {
            to.write(buffer, 0, n);
            total += n;
            // Progress is computed after total grows, so the last chunk reports 100.
            int progress = (int) (100 * total / size);
            // The clamp keeps the value in 0..100 if the file length changed after size was taken.
            if (progress < 0) progress = 0;
            if (progress > 100) progress = 100;
            publishProgress(progress);
        }
    }

}
