/*
 * Loads, filters and closes an info block for one screen mode, "prod_list" or "profile". load()
 * fetches the block for the mode, canBeShownForUser() checks the user's options, and onClose()
 * tells the server the block was closed and sends an analytics event. The wasOpened flag links
 * setOpen() to the next onClose(), which reports it and then clears it.
 */
package com.selmetec.youla.utils;

import android.net.Uri;

import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.InfoBlock;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.network.YRequestManager;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class InfoBlockHelper {
    /**
     * Content type of the empty POST body used by the close request.
     */
    private final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final YRequestManager requestManager;
    private final String mode;
    /**
     * Set by setOpen and reported and reset by onClose, so it only covers opens since the last
     * close.
     */
    private boolean wasOpened;


    public InfoBlockHelper(YRequestManager requestManager, String mode) {
        this.requestManager = requestManager;
        this.mode = mode;
        this.wasOpened = false;
    }

    /**
     * Sends a GET to /info_blocks/places/{mode} and parses the "data" object into an
     * InfoBlockEntity. It returns null when the response is not successful or when any exception
     * is thrown, since these are caught silently.
     */
    public InfoBlockEntity load() {
        InfoBlockEntity result = null;
        Request.Builder requestBuilder = requestManager.getRequestBuilder();
        Uri uri = Uri.parse("/info_blocks/places/" + mode);
        requestBuilder.url(YRequestManager.getUrl(uri, null));
        Request request = requestBuilder.build();
        Response response = null;
        try {
            response = requestManager.executeRequest(request);
            if (response.isSuccessful()) {
                String page = response.body().string();
                JSONObject jsonObject = new JSONObject(page);
                jsonObject = jsonObject.getJSONObject("data");
                //parse json info blocks
                result = requestManager.getGson().fromJson(jsonObject.toString(), InfoBlockEntity.class);
                result.getId();
            }
        } catch (Exception e) {
        } finally {
            // The body is closed in finally so the connection is released on success, on failure
            // and after a parse error.
            if (response != null) {
                response.body().close();
            }
        }
        return result;
    }

    /**
     * Returns false when the user, the user's options or the info block is missing. In "prod_list"
     * mode the block must allow the product list. In "profile" mode it is hidden only when
     * showOnProfile is false and the user has active products, so showOnProfile=false with
     * prodsActiveCount=0 still gives true. Any other mode gives true once a block exists.
     */
    public boolean canBeShownForUser(LocalUser user){
        if(user == null || user.options== null){
            return false;
        }
        InfoBlock infoBlock = user.options.getInfoBlock();
        if(infoBlock == null){
            return false;
        }
        if("prod_list".equals(mode)){
            if(!infoBlock.showOnProductList()){
                return false;
            }
        }
        if("profile".equals(mode)){
            if(!infoBlock.showOnProfile()){
                if(user.prodsActiveCount > 0){
                    //ON THE PROFILE SHOW ONLY WHEN USER HAS NO ACTIVE PRODUCTS
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * POSTs an empty JSON body to /info_blocks/{id}/close. The response is read and discarded, and
     * any error is swallowed.
     */
    private void onCloseRequest(String infoBlockId) {
        Request.Builder requestBuilder = requestManager.getRequestBuilder();
        Uri uri = Uri.parse("/info_blocks/" + infoBlockId + "/close");
        requestBuilder.url(YRequestManager.getUrl(uri, null));
        requestBuilder.post(RequestBody.create(JSON, new byte[0]));
        Request request = requestBuilder.build();
        Response response = null;
        try {
            response = requestManager.executeRequest(request);
            if (response.isSuccessful()) {
                response.body().string();
            }
        } catch (Exception e) {
        } finally {
            if (response != null) {
                response.body().close();
            }
        }
    }

    public void onClose(JSONObject object) {
        // делаем запрос на закрытие инфоблока.
        String infoBlockId = null;
        try {
            infoBlockId = object.getString("infoblock_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If "infoblock_id" is missing, the server call is skipped but the analytics event below
        // is still sent.
        if (infoBlockId != null) {
            onCloseRequest(infoBlockId);
        }

        if("prod_list".equals(mode)){
            AnalyticsManager.mainWhatsNewBanner().close(wasOpened, object);
        } else if ("profile".equals(mode)) {
            AnalyticsManager.ProfileWhatsNewBanner.close(wasOpened, object);
        }
        // Reset so the next banner's open state starts fresh.
        wasOpened = false;
    }

    public void setOpen() {
        wasOpened = true;
    }
}
