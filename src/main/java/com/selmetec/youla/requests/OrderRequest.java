/*
 * Base for requests that return a single order. parseResponse maps the JSON object to an
 * OrderEntity with Gson, saves its product with the seller attached as owner, and attaches the
 * chat. It then saves the order under a local type that each subclass chooses through
 * getLocalType.
 */
package com.selmetec.youla.requests;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.messenger.models.entity.ChatEntity;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.Gson;

import org.json.JSONObject;

public abstract class OrderRequest extends YRequest<OrderEntity> {
    public OrderRequest(METHOD method, @NonNull Uri requestUri, @Nullable YParams params,
                        @Nullable YResponseListener<OrderEntity> listener, @Nullable YErrorListener errorListener){
        super(method, requestUri, params, listener, errorListener);
    }

    @Override
    protected OrderEntity parseResponse(Context context, Object responseEntity) throws Exception {

        // конкрентно ордер не разбираем на поля, а сразу передаем в ордер энтити (использовать геттеры)
        // продукт разбираем на поля!
        ProductEntity productEntity;
        // The order itself is taken whole from Gson, but its product is saved from the raw product
        // JSON.
        ChatEntity chat;
        Gson gson = getGson();
        ContentResolver cr = context.getContentResolver();
        JSONObject response = (JSONObject) responseEntity;

        OrderEntity order = gson.fromJson(response.toString(), OrderEntity.class);
        productEntity = order.getProduct();

        // The product is saved only when Gson produced one, and then the raw "product" and
        // "seller" objects must both exist or getJSONObject throws. The seller is copied into the
        // product JSON as "owner" before saving at offset 0 with the order id.
        if(productEntity != null){
            JSONObject product = response.getJSONObject("product");
            JSONObject seller = response.getJSONObject("seller");
            product.put("owner", seller);
            productEntity.save(cr, 0, product.toString(), order.getId());
        }
        // The "chat" key is required, since getString throws when it is absent. Its id also
        // becomes the order's chat id.
        chat = gson.fromJson(response.getString("chat"), ChatEntity.class);
        order.setChatEntity(chat);
        order.setChatId(chat.getId());
        // getLocalType is called twice: once for the save with offset -1, and once to set the
        // field on the returned entity.
        order.save(cr, -1, getLocalType(order));
        order.setLocal_type(getLocalType(order));
        return order;
    }

    public abstract String getLocalType(OrderEntity order);
}
