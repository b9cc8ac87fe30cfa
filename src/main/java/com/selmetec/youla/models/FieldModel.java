/*
 * Fetches field schemas for forms, filters and previews over HTTP through YRequestManager, decodes
 * the data member of each response with Gson, and can store parsed fields through DatabaseHelper.
 * Relative paths are turned into full URLs by YRequestManager.getUrl before each request runs. On
 * failure the list loaders return an empty list and the preview loader returns null. The class's
 * own Gson reads boolean fields through intBooleanAdapter.
 */
package com.selmetec.youla.models;

import android.net.Uri;
import android.text.TextUtils;

import com.selmetec.youla.database.DatabaseHelper;
import com.selmetec.youla.database.models.fielddata.FieldData;
import com.selmetec.youla.models.preview.PreviewDynamicItem;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FieldModel {
    public final static int FILTERS_TYPE = 11;
    public final static int FORM_TYPE = 12;
    private final static Uri FORM = Uri.parse("field_schema/2001/form");
    private final static Uri FILTER = Uri.parse("field_schema/2001/filter");
    private final Type collectionType = new TypeToken<List<FieldData>>(){}.getType();

    private YRequestManager requestManager;
    private DatabaseHelper databaseHelper;
    private Gson gson;

    @Inject
    public FieldModel(YRequestManager requestManager, DatabaseHelper databaseHelper) {
        this.requestManager = requestManager;
        this.databaseHelper = databaseHelper;

        // Instance field initializers, including intBooleanAdapter declared further down, run
        // before this constructor body, so the adapter is already set when it is registered here.
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, intBooleanAdapter)
                .registerTypeAdapter(boolean.class, intBooleanAdapter)
                .create();

    }

    /**
     * The path ends in /edit or /create; for subcategory abc with edit true it is
     * field_schemes/subcategories/abc/edit.
     */
    public List<FieldData> loadFormFields(String subcategoryId, boolean edit) {
        return load(Uri.parse(new StringBuilder().append("field_schemes").append("/")
                .append("subcategories").append("/").append(subcategoryId).append(edit ? "/edit" : "/create").toString()));
    }

    /**
     * Uses the Gson passed in, not the class's own, so intBooleanAdapter applies only if the
     * caller registered it. Returns null on a failed status, an empty body, an I/O error or a JSON
     * error.
     */
    public PreviewDynamicItem loadPreview(Gson gson) {
        try {
            return makeRequest(gson, Uri.parse("product_field_schema"), null, PreviewDynamicItem.class);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects a top-level object whose data member is itself an object; only that member is mapped
     * to classOfT.
     */
    private <T> T makeRequest(Gson gson, Uri url, YParams params, Class<T> classOfT) throws IOException, JSONException {
        String response = makeRequest(url, params);
        if(!TextUtils.isEmpty(response)) {
            JSONObject object = new JSONObject(response);
            String data = object.getJSONObject("data").toString();
            return gson.fromJson(data, classOfT);
        }
        return null;
    }

    /**
     * On success the body is read into a string, which consumes it. On failure the body is closed
     * and null is returned.
     */
    private String makeRequest(Uri url, YParams params) throws IOException {
        Request.Builder builder = requestManager.getRequestBuilder();
        builder.url(YRequestManager.getUrl(url, params));

        Request request = builder.build();
        Response response = requestManager.executeRequest(request);

        if(response.isSuccessful()) {
            return response.body().string();
        }
        response.body().close();
        return null;
    }

    public List<FieldData> loadFilterFields(String categoryId) {
        return load(Uri.parse("field_schema/" + categoryId + "/filter"));
    }

    /**
     * Never returns null: a failed status or any exception (logged) leaves the list empty. Here
     * data must be an array, unlike in the preview path, and the finally block closes the body
     * whenever a response was obtained.
     */
    private List<FieldData> load(Uri url) {
        List<FieldData> result = new ArrayList<>();
        Request.Builder builder = requestManager.getRequestBuilder();
        builder.url(YRequestManager.getUrl(url, null));
        Request request = builder.build();
        Response response = null;
        try {
            response = requestManager.executeRequest(request);
            if (response.isSuccessful()) {
                String json = response.body().string();
                JSONObject object = new JSONObject(json);
                result.addAll((List<FieldData>) gson.fromJson(object.getJSONArray("data").toString(), collectionType));
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            if(response != null) {
                response.body().close();
            }
        }
        return result;
    }


    /**
     * Writes through the DAO obtained from DatabaseHelper; an SQLException passes to the caller.
     */
    public void saveFieldList(List<FieldData> fieldList) throws SQLException {
        databaseHelper.getGoalDAO().saveFieldDataList(fieldList);
    }

    // Reads booleans that the server may send as numbers or strings
    private final TypeAdapter<Boolean> intBooleanAdapter = new TypeAdapter<Boolean>() {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            if (value != null) {
                // Writes true and false as 1 and 0, matching what read accepts.
                out.value(value ? 1L : 0L);
            } else {
                out.nullValue();
            }
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case STRING:
                    return Boolean.parseBoolean(in.nextString());
                case BOOLEAN:
                    return in.nextBoolean();
                case NUMBER:
                    int intValue = in.nextInt();
                    return intValue == 0 ? false : true;
                default:
                    throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + token);
            }
        }
    };
}
