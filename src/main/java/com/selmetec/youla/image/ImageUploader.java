/*
 * Uploads one local JPEG or PNG file as a multipart form POST and reports start, progress, success
 * and error to an UploadListener, tagging each event with the clientId given at construction and
 * the fileId of the current upload. upload fires the start event, checks that the file exists and
 * then its MIME type, passes the file to ImageTools.signImage, and then sends it through the
 * lazily obtained OkHttpClient. The request runs synchronously, so upload blocks its calling
 * thread until the response arrives. fileId is kept in a field that every listener event reads, so
 * events always carry the id from the latest upload call.
 */
package com.selmetec.youla.image;

import android.content.Context;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.models.Image;
import com.selmetec.youla.interfaces.UploadListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.image.ImageSource;
import com.selmetec.youla.features.network.CountingFileRequestBody;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YRequestManager;
import com.selmetec.youla.base.utils.network.NetworkUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.timber.ErrorReportHolder;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import dagger.Lazy;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ImageUploader {
	private Context context;
	private UploadListener uploadListener;
	/**
	 * Set by each upload call and read by every listener event.
	 */
	private String fileId;
	private final String clientId;
	private YRequestManager requestManager;
	private final Lazy<OkHttpClient> okHttpClientLazy;
	private final ErrorReportHolder errorReportHolder;
	private final ImageSource imageSource;

	public ImageUploader(Context context, UploadListener uploadListener,
						 String clientId, Lazy<OkHttpClient> okHttpClientLazy,
						 ImageSource imageSource, ErrorReportHolder errorReportHolder) {
		this.context = context;
		this.uploadListener = uploadListener;
		this.clientId = clientId;
		// Taken from the application object; uploadRequest builds its request starting from this
		// manager's builder.
		this.requestManager = YApplication.getApplication(context).requestManager;
		this.okHttpClientLazy = okHttpClientLazy;
		this.imageSource = imageSource;
		this.errorReportHolder = errorReportHolder;
	}

	public void upload(String filePath, String fileId) {
		this.fileId = fileId;

		// The start event fires before validation, so a file that fails a check still gets a start
		// event followed by an error event.
		onUploadStart();

		File file = new File(filePath);
		// The checks short-circuit: a missing file reports only file_not_exists, and the MIME type
		// is never checked for it.
		if (checkFile(file)) {
			// Signing runs before uploadRequest, so whatever ImageTools.signImage does to the file
			// happens before the body reads it.
			signImage(file);
			uploadRequest(file);
		}
	}

	private void signImage(File file) {
		ImageTools.signImage(context, file);
	}

	private boolean checkFile(File file) {
		return checkFileExists(file) && checkMimeType(file);
	}

	private boolean checkFileExists(File file) {
		boolean result = file.exists();
		if (!result) {
			onUploadError(new YError(R.string.file_not_exists, null, null));
		}
		return result;
	}

	private boolean checkMimeType(File file) {
		String mimeType = TypeFormatter.getMimeTypeOfFile(file);
		// Only "image/jpeg" and "image/png" pass; a null type, meaning unknown, fails.
		boolean result = mimeType != null && ("image/jpeg".equals(mimeType) || "image/png".equals(mimeType));

		if (!result) {
			onUploadError(new YError(R.string.image_wrong_type, null, null));
		}

		return result;
	}


	private void uploadRequest(final File file) {
		// Read again to use as the part's content type; by this point it has already passed
		// checkMimeType.
		String mimeType = TypeFormatter.getMimeTypeOfFile(file);
		String url = YRequestManager.getUrl(Image.URI.IMAGE_LIST, null);

		MultipartBody.Builder bodyBuilder = new MultipartBody.Builder();
		bodyBuilder.setType(MultipartBody.FORM);
		// Progress uses float division so small ratios don't truncate to 0, e.g. 512000 bytes
		// written of 2048000 gives 0.25 × 100 = 25.
		bodyBuilder.addFormDataPart("images[]", file.getName(), new CountingFileRequestBody(file, mimeType, bytesWritten -> {
			int progress = (int) ((float) bytesWritten / file.length() * 100.0F);
			onUploadProgress(progress);
		}));
		bodyBuilder.addFormDataPart("source", imageSource.getSource());

		// Starts from the request manager's builder and sets only the URL and the POST body.
		Request.Builder builder = requestManager.getRequestBuilder();
		builder.url(url);
		builder.post(bodyBuilder.build());

		Request request = builder.build();
		String result = null;
		// The start time lets updateErrorParams report how long a failed request took.
		long start = System.currentTimeMillis();

		try {
			Call call = okHttpClientLazy.get().newCall(request);
			Response response = FirebasePerfOkHttpClient.execute(call);

			// The body is read before the status check, so result holds the server's error body
			// when the IOException branch parses it.
			result = response.body().string();

			if (!response.isSuccessful()) {
				// A non-2xx response becomes an IOException, so it goes through the same handler
				// as a network failure.
				throw new IOException("Unexpected code " + response);
			} else {
				log("SUCCESS: " + result);

				FeatureImage feature = new FeatureImage();
				// Only the first element of the "data" array is parsed into the FeatureImage.
				feature.fromJson(new JSONObject(result).optJSONArray("data").optJSONObject(0));

				// если всё прошло успешно, то удаляем загруженное фото из кэша
				file.delete();

				onUploadSuccess(feature);
			}
		} catch (IOException e) {
			printStackTrace(e);
			// Tries to read the server's error JSON, using "status" as the HTTP error code and
			// "detail" as the message. If result is still null, is not JSON, or has a non-numeric
			// status, the inner catch reports a plain network_error with that failure as its
			// cause.
			try {
				log("FAIL: " + result);
				JSONObject obj = new JSONObject(result);
				String status = obj.optString("status");

				updateErrorParams(start);

				Timber.e(e.fillInStackTrace());

				YError error = new YError(R.string.network_error, obj.optString("detail", null), e);
				error.setHttpErrorCode(Integer.parseInt(status));

				onUploadError(error);
			} catch (Exception e1) {
				printStackTrace(e1);

				updateErrorParams(start);

				Timber.e(e.fillInStackTrace());

				onUploadError(new YError(R.string.network_error, null, e1));
			}
		} catch (JSONException e) {
			printStackTrace(e);
			onUploadError(new YError(R.string.parse_error, null, e));
		}
	}

	/**
	 * Called on both failure paths before Timber.e. It records the elapsed milliseconds, whether
	 * the device is online and the network class.
	 */
	private void updateErrorParams(long start) {
		long stop = System.currentTimeMillis();
		errorReportHolder.setParam("request_time_millis", stop - start);
		errorReportHolder.setParam("is_network", NetworkUtils.isOnline(context));
		errorReportHolder.setParam("network_type", NetworkUtils.INSTANCE.getNetworkClass(context));
	}

	// listener events
	private void onUploadStart() {
		// Each event passes the constructor's clientId and the current fileId.
		uploadListener.onUploadStart(clientId, fileId);
	}

	private void onUploadProgress(int progress) {
		uploadListener.onUploadProgress(clientId, progress, fileId);
	}

	private void onUploadSuccess(FeatureImage feature) {
		uploadListener.onUploadSuccess(clientId, feature, fileId);
	}

	private void onUploadError(YError error) {
		uploadListener.onUploadError(clientId, error, fileId);
	}

	private void printStackTrace(Throwable throwable) {
	}

	private void log(String message) {
	}
}
