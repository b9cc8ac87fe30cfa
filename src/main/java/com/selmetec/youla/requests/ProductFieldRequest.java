/*
 * Saves a full product detail response into local storage. For a non-empty JSON object it updates
 * the current user from the owner JSON and stores any linked purchase order and the promotion. It
 * also adds contractor columns, marks the row for the product view page, sets the archiving date
 * and inserts the product row. Attributes with tags and delivery data are saved after that. The
 * allowed key set is widened with productKeys when the request is created.
 */
package com.selmetec.youla.requests;

import com.selmetec.youla.features.product.common.data.AllowedKeyExtender;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.ProductAttribute;
import com.selmetec.youla.database.models.ProductDelivery;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.utils.issues.AccountCacheSource;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.utils.TypeFormatter;

import java.util.Arrays;
import java.util.HashSet;

import org.json.JSONObject;

public class ProductFieldRequest extends ParseRequest implements AllowedKeyExtender {
    public ProductFieldRequest(METHOD method, @NonNull Uri requestUri, @Nullable YParams params, @NonNull HashSet<String> allowedKeys,
                               @Nullable YResponseListener<Boolean> listener, @Nullable YErrorListener errorListener) {

        super(method, requestUri, params, allowedKeys, listener, errorListener);
        // Runs after super, so allowedKeys is already assigned. The caller's HashSet itself gains
        // productKeys.
        addExtraAllowedKeys();
    }

    @Override
    protected Boolean parseResponse(Context context, Object responseEntity) throws Exception {

        if(responseEntity instanceof JSONObject){
            JSONObject response = (JSONObject) responseEntity;

            // An empty object skips all saving yet still returns true. Only a body that is not a
            // JSON object returns false.
            if(response.length() > 0) {
            YApplication yApplication = YApplication.getApplication(context);
            final String userId = yApplication.requestManager.getUserId();
            ContentResolver cr = yApplication.getContentResolver();
            yApplication.getAccountManager().updateCurrentUserFromOwnerJson(response);
            ContentValues cv = Parser.parse(response, allowedKeys);

            // isMine compares the parsed owner id with the signed-in user's id. It decides the
            // local type of any purchase: "sell" when the product is the user's own, "buy"
            // otherwise.
            boolean isMine = cv.getAsString(Product.FIELDS.OWNER_ID).equals(userId);
            String productId = response.optString("id");

            JSONObject purchaseJson = response.optJSONObject("purchase");

            if (purchaseJson != null) {
                OrderEntity orderEntity = getGson().fromJson(purchaseJson.toString(), OrderEntity.class);
                orderEntity.saveWithExcludeValues(cr, purchaseJson, isMine ? "sell" : "buy");
                // The product row keeps only the order's id in "purchase". When there is no
                // purchase, the column is set to an empty string.
                cv.put("purchase", orderEntity.getId());

            } else cv.put("purchase", "");

            // A single promotion object is wrapped in a one-element JSONArray for
            // Promotion.saveToDatabase. A missing promotion passes null.
            Promotion.saveToDatabase(cr, getGson(), response.optJSONObject("promotion") == null ? null : new org.json.JSONArray().put(response.optJSONObject("promotion")), productId);

            // тут инициализируем поле contractor. При неудачном разборе ничего в базе не затираем
            JSONObject jsonContractor = response.optJSONObject("contractor");
            if (jsonContractor != null) {
                LegacyUserEntity userEntity = getGson().fromJson(jsonContractor.toString(), LegacyUserEntity.class);
                // Each contractor column is put only when its value is non-empty, so a partial
                // contractor leaves the other contractor columns out of cv.
                if (!TypeFormatter.isEmpty(userEntity.getName())) cv.put("contractorname", userEntity.getName());
                if (userEntity.getImage() != null && !TypeFormatter.isEmpty(userEntity.getImage().getLink())) {
                    cv.put("contractorimage", userEntity.getImage().getLink());
                }
                if (!TypeFormatter.isEmpty(userEntity.getDisplayPhoneNum())) {
                    cv.put("contractordisplay_phone_num", userEntity.getDisplayPhoneNum());
                }
            }

            cv.put("local_products_view_page", true);

            // устанавливаем дату перемещения в архив
            Product.checkArchivationDate(cv);
            // The insert runs only after every derived column is in cv, and the request URI goes
            // through YContentProvider.buildUri first. Attributes and tags are then saved keyed by
            // the product id, and delivery data from the response is saved or cleared.
            cr.insert(YContentProvider.buildUri(getUri()), cv);

            // теги и аттрибуты
            ProductAttribute.saveToDatabaseWithTags(response, cr, productId);

            // доставка
            ProductDelivery.saveOrClear(response, cr);
            }
            return true;
        }

        return false;
    }

    @Override
    public void addExtraAllowedKeys() {
        this.allowedKeys.addAll(Arrays.asList(productKeys));
    }
}
