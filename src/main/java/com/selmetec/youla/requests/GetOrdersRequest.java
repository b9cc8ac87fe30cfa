/*
 * Fetches one page of buy or sell orders and mirrors it into the local database. The constructor
 * copies page and part from the params. parseResponse then saves each order and its product at a
 * batch offset and collects the received ids into a NOT IN selection. On the first page it deletes
 * stored orders of the same local type that the page did not contain. It then notifies observers
 * of the type URI and returns the parsed orders in response order.
 */
package com.selmetec.youla.requests;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.models.Order;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.METHOD;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequest;
import com.selmetec.youla.network.YResponseListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetOrdersRequest extends YRequest<List<OrderEntity>> {
    /**
     * Copied from params so parseResponse can compute each row's offset as part * page + i. For
     * example, part 20, page 2 and index 3 give offset 43.
     */
    private int page;
    private int part;
	public GetOrdersRequest(@NonNull Uri requestUri, @NonNull YParams params, @Nullable YResponseListener<List<OrderEntity>> listener, @Nullable YErrorListener errorListener){
		super(METHOD.GET, requestUri, params, listener, errorListener);
        page = params.getPage();
        part = params.getPart();
	}

    @Override
	protected List<OrderEntity> parseResponse(Context context, Object responseEntity) throws Exception {
		List<OrderEntity> result = new ArrayList<>();

        // The local type depends only on an exact match with Order.URI.BUY_ORDER. Any other URI
        // passed to the constructor is treated as "sell", and that type drives both the saved rows
        // and the delete filter.
        YContentResolver contentResolver = new YContentResolver(context);
        // определяем тип запроса(покупаю или продажа)
        String localType = getUri().equals(Order.URI.BUY_ORDER) ? "buy" : "sell";
        // пакетный selection - из базы удаляются все ордера имеющие поле local_type = localType, а не попавшие в пачку
        Uri deletedUri = Order.URI.TYPE_URI(localType);
        Selection selection = new Selection();
        if (responseEntity instanceof JSONArray) {
            JSONArray responseArray = (JSONArray)responseEntity;
            Gson gson = getGson();
            final int size = responseArray.length();
            for(int i = 0; i < size; i++){
                // The NOT IN clause is opened at the first element and closed at the last. An
                // empty array never opens it, so the selection holds just the local_type condition
                // added after the loop.
                if (i == 0) {
                    selection.initInCondition(OPERATOR.NOT_IN, "id");
                }
                JSONObject orderJson = responseArray.getJSONObject(i);
                OrderEntity order = gson.fromJson(orderJson.toString(), OrderEntity.class);
                order.useBatchUri(true);
                ProductEntity product = order.getProduct();
                // The product and its order share this offset, so both rows get the same position
                // within the combined list of pages.
                int bunchOffset = part * page + i;
                if (product != null){
                    // The raw "product" JSON string is saved along with the parsed entity and the
                    // order id. This lookup runs only when Gson produced a product, and it throws
                    // if the key is absent.
                    JSONObject productJson = orderJson.getJSONObject("product");
                    product.save(contentResolver.getContentResolver(), bunchOffset, productJson.toString(), order.getId());
                }

                // помещаем в список все заказы по которым мы получили список
                selection.addInCondition(order.getId());

                // определяем тип заказа
                order.setLocal_type(localType);

                JSONObject chat = orderJson.optJSONObject("chat");
                if (chat != null) {
                    order.setChatId(chat.getString("id"));
                }
                // The order is saved only after its local type and chat id are set, so the stored
                // row carries both.
                order.save(contentResolver.getContentResolver(), bunchOffset, localType);
                result.add(order);
                if (i == size - 1) {
                    selection.closeInCondition();
                }
            }
        }
        // добавляем во фильтр все ордера с local_type равным localType (sell или buy)
        selection.addCondition("local_type", OPERATOR.EQUAL, localType);
        // если это первая пачка, удаляем из базы все записи, не попавшие в неё
        if (page == 0) {
            // Pruning happens only on page 0. Later pages add or update rows and never delete, so
            // rows from earlier pages survive while the list is paged through.
            contentResolver.delete(Order.URI.ORDER_BATCH, selection);
        }
        contentResolver.notifyChange(deletedUri, null);
        // The resolver is created per parse and recycled after the notify. It must not be used
        // after this point.
        contentResolver.recycle();

		return result;
	}
}
