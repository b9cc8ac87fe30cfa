/*
 * Fetches similar products for a product from the server, stores them and their ordering in the
 * content provider, and streams the stored list back together with the response meta.
 * getProductSimilars triggers loadSimilarForProduct once per product id, tracked in loadedMeta. It
 * then hands over to getProductSimilarObserver, which watches the database and pairs each emitted
 * list with the stored meta. resetLoaded removes an id from loadedMeta so the next call fetches
 * again.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Handler;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.selmetec.youla.analitycs.api.pixel.PixelEngine;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.SimilarProductsRelation;
import com.selmetec.youla.database.parser.Parser;
import com.selmetec.youla.feed.impl.DBFlowableProvider;
import com.selmetec.youla.loader.data.ProductSimilarsMeta;
import com.selmetec.youla.analitycs.api.pixel.PixelSession;
import com.selmetec.youla.analytics.ProductPixelExtKt;
import com.selmetec.youla.models.PixelSessionKt;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.SimilarGroupResponse;
import com.selmetec.youla.network.YParams;
import com.selmetec.youla.network.YRequestManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductSimilarLoader {
	/**
	 * Columns read for each similar product by getProductSimilarObserver.
	 */
	private final static String[] PROJECTION = {
		"id",
		"name",
		"price",
		"type",
		"linked_id",
		"is_favorite",
		Product.FIELDS.OWNER_ID,

		"category",
		"subcategory",
		"is_promoted",
		"promotion_type",
		"discount",
		"discounted_price",

		// load only first image
		Product.FIELDS.IMAGES_IDS.get(0),
		Product.FIELDS.IMAGES_URL.get(0)
	};

	/**
	 * Restricts the similar-products query to relation rows whose parent is the given product id.
	 */
	private final static String SELECTION = YContentProvider.TABLES.SIMILAR_PRODUCTS_RELATION +
		".parent_product_id = ? ";

	private final YRequestManager requestManager;
	private final ContentResolver resolver;
	private final DBFlowableProvider<ProductEntity> dbFlowableProvider;
	private final PixelEngine pixelEngine;
	private final PixelSession pixelSession;
	private final HashSet<String> productAllowedKeys;
	/**
	 * Per product id, holds the meta of the last fetch, or an empty placeholder while a fetch is
	 * running. It is concurrent because the io thread writes it while callers read it.
	 */
	private final Map<String, ProductSimilarsMeta> loadedMeta;
	private final String searchId;
	private final String pixelSessionKeyPrefix;

	public ProductSimilarLoader(ContentResolver resolver,
								Handler handler,
								YRequestManager requestManager,
								PixelEngine pixelEngine,
								String searchId,
								String pixelSessionKeyPrefix) {

		this.pixelSessionKeyPrefix = pixelSessionKeyPrefix;
		this.loadedMeta = new ConcurrentHashMap<>();
		this.requestManager = requestManager;
		this.resolver = resolver;
		this.dbFlowableProvider = new DBFlowableProvider<>(resolver, handler, BackpressureStrategy.LATEST, Schedulers.io(), 100L);
		this.searchId = searchId;
		this.pixelEngine = pixelEngine;
		this.pixelSession = new PixelSession();
		// Adds category and subcategory to the set that Product.KEY_SET refers to, so Parser.parse
		// keeps those fields in the product values.
		this.productAllowedKeys = Product.KEY_SET;

		productAllowedKeys.add("category");
		productAllowedKeys.add("subcategory");
	}

	public void resetLoaded(String productId) {
		loadedMeta.remove(productId);
	}

	public Flowable<Pair<ProductSimilarsMeta, List<ProductEntity>>> getProductSimilars(ProductEntity product, String simQid) {
		String productId = product.getId();
		// The placeholder is stored before the fetch starts, so a second call for the same id
		// during the fetch skips the network and only observes the database.
		if(!loadedMeta.containsKey(productId)) {
			loadedMeta.put(productId, new ProductSimilarsMeta());

			return Flowable
					.fromCallable(() -> loadSimilarForProduct(productId, simQid))
					.subscribeOn(Schedulers.io())
					.flatMap(s -> {
						// On failure, a single pair with empty meta and an empty list is emitted
						// and the database is not observed for this call. The id stays in
						// loadedMeta, so later calls observe the database without refetching until
						// resetLoaded.
						if(s.isHasError()) {
							return Flowable.just(new Pair<>(new ProductSimilarsMeta(), Collections.EMPTY_LIST));
						} else {
							ProductSimilarsMeta meta = s.getMeta() != null
									? new ProductSimilarsMeta(
											s.getMeta().optString("sim_qid"),
											s.getMeta().optString("similar_type"),
											s.getMeta().optString("source_product"),
											s.getMeta().optString("block_title"))
									: new ProductSimilarsMeta();
							// s.getProductId() is the productId set on the builder, so this
							// replaces the placeholder with the parsed meta before database
							// observation starts.
							loadedMeta.put(s.getProductId(), meta);
							return getProductSimilarObserver(productId);
						}
					});
		}

		return getProductSimilarObserver(productId);
	}

	private Flowable<Pair<ProductSimilarsMeta, List<ProductEntity>>> getProductSimilarObserver(String productId) {
		return dbFlowableProvider
				.provideList(
						YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS),
						true,
						YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS),
						PROJECTION,
						SELECTION,
						new String[] {productId},
						null,
						ProductEntity::createSimilar,
						true)
				.map(productEntities -> new Pair<>(loadedMeta.get(productId), filterProducts(productEntities)));
	}

	/**
	 * Drops null entries and entities without an id from the database list.
	 */
	private List<ProductEntity> filterProducts(List<ProductEntity> similars) {
		List<ProductEntity> filteredSimilars = new ArrayList<>();
		for(ProductEntity productEntity : similars) {
			if((productEntity != null) && (productEntity.getId() != null)) {
				filteredSimilars.add(productEntity);
			}
		}
		return filteredSimilars;
	}

	/**
	 * On success, every element of data becomes a product row flagged local_similar_page and a
	 * relation row whose sort_order equals its index, so three items get 0, 1 and 2. Old relations
	 * for this parent are deleted before the new ones and the products are inserted. A non-2xx
	 * status or any thrown exception only sets hasError.
	 */
	private SimilarGroupResponse loadSimilarForProduct(String productID, String simQid) {
		SimilarGroupResponse.Builder responseBuilder = SimilarGroupResponse.newBuilder();
		responseBuilder.setProductId(productID);
		Response response = null;

		String loadUri = YRequestManager.getUrl(Product.URI.SIMILAR_PRODUCTS(productID),
				getSimilarsParams(simQid));

		try {
			response = requestManager.executeRequest(requestManager.getRequestBuilder().url(loadUri).build());
			// The body is parsed before the status check, so an error response whose body is not
			// JSON ends in the catch block.
			JSONObject body = new JSONObject(response.body().string());

			if (response.isSuccessful()) {
				JSONArray arr = body.getJSONArray("data");
				int arrLength = arr.length();
				ContentValues[] valuesProducts = new ContentValues[arrLength];
				ContentValues[] valuesRelations = new ContentValues[arrLength];

				for (int i = 0; i < arrLength; i++) {
					JSONObject productJson = arr.getJSONObject(i);

					ContentValues values = Parser.parse(productJson, productAllowedKeys);
					values.put("local_similar_page", true);

					ContentValues relationValues = new ContentValues();
					relationValues.put("parent_product_id", productID);
					relationValues.put("similar_product_id", values.getAsString("id"));
					relationValues.put("sort_order", i);

					valuesProducts[i] = values;
					valuesRelations[i] = relationValues;

					// The shared pixelSession is filled from each product and registered under a
					// key built from the prefix and simQid. The lock keeps concurrent loads from
					// interleaving these two steps.
					synchronized (pixelSession) {
						ProductPixelExtKt.fillUpFromProductJson(pixelSession, productJson);
						pixelEngine
								.addSession(PixelSessionKt.buildSessionKey(new String[]{pixelSessionKeyPrefix, simQid}),
										pixelSession);
					}
				}

				resolver.delete(
						YContentProvider.buildUri(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION),
						"parent_product_id = ? ",
						new String[]{productID});

				resolver.bulkInsert(
						YContentProvider.buildUri(SimilarProductsRelation.URI.SIMILAR_PRODUCTS_RELATION),
						valuesRelations);

				resolver.bulkInsert(
						YContentProvider.buildUri(Product.URI.SIMILAR_PRODUCTS),
						valuesProducts);

				// A missing meta object is stored as null, which getProductSimilars turns into an
				// empty ProductSimilarsMeta.
				responseBuilder.setMeta(body.optJSONObject("meta"));

			} else {
				responseBuilder.setHasError(true);
			}
		} catch (Exception e) {
			responseBuilder.setHasError(true);
		} finally {
			// The body is closed whether the request succeeded, failed or threw after a response
			// arrived.
			if (response != null) {
				response.body().close();
			}
		}
		return responseBuilder.build();
	}

	/**
	 * search_id is sent only when searchId is non-null and src_sim_qid only when simQid is
	 * non-empty; target_user is always sent.
	 */
	private YParams getSimilarsParams(String simQid) {
		YParams p = new YParams();
		p.addIfNotNull("search_id", searchId);
		p.add("target_user", requestManager.getUserId());
		if (!TextUtils.isEmpty(simQid)) {
			p.add("src_sim_qid", simQid);
		}
		return p;
	}
}
