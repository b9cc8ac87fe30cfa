/*
 * Shows a product list as a RecyclerView: an optional description row on top, then one tile per
 * product, then an optional status row at the bottom for an empty list or a load error. Row
 * positions map onto the data list by subtracting one when the description is present, and
 * getItemCount, getItemViewType and onBindViewHolder all apply that same offset. Favorite state
 * comes from a database cursor that the adapter opens at construction and watches. Logged-in users
 * get the favorite flag for each bound tile patched in place, and anonymous users get a set of
 * locally saved ids that is checked on every bind. Call close to release that cursor.
 */
package com.selmetec.youla.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.YApplication;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.LocalFavorites;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.interfaces.OnFavoriteClickListener;
import com.selmetec.youla.interfaces.OnProductClickListener;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.UserKt;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVBundleEmptyDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVDummy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BundleProductsAdapter extends RecyclerView.Adapter<BundleProductsAdapter.BaseViewHolder> {
    private static final int TYPE_DESCR = 1;
    private static final int TYPE_PRODUCT = 2;
    private static final int TYPE_DUMMY = 3;

    protected String myUserId;
    private LayoutInflater inflater;
    private OnProductClickListener clickListener;
    private OnFavoriteClickListener favClickListener;
    private List<ProductEntity> data;
    protected String description;
    private YCursor localFavoritesCursor;
    private List<String> localFavoritesIds;
    private final ImageLoaderProvider imageLoader;
    private final String kiloMetersSuffix;
    private final String metersSuffix;
    private final String discountFormatString;

    /**
     * Maps a product id to its index in data, recorded as each tile is bound, so a cursor change
     * can refresh just that tile; ids never bound are absent and get no update.
     */
    private Map<String, Integer> favoritesMap;
    private YError error;
    /**
     * Stays false until the first setData, so an empty list before loading shows no "nothing
     * found" row.
     */
    private boolean isFirstDataLoaded = false;
    private View.OnClickListener reloadListener;

    /**
     * Rereads the whole favorites cursor on each change and picks one of two paths by login state.
     */
    private YCursor.OnChangeListener localFavoritesChangeListener = new YCursor.OnChangeListener() {
        @Override
        public void onCursorChange() {
            localFavoritesIds.clear();
            int offset;
            // Row positions sit one below data indices when the description row is shown; the
            // offset is passed on so the right row is refreshed.
            if (!TextUtils.isEmpty(description)) offset = 1;
            else offset = 0;
            if (localFavoritesCursor.getCount() > 0) {
                int productsCount = localFavoritesCursor.getCount();
                for (int i = 0; i < productsCount; i++) {
                    if (localFavoritesCursor.moveToPositionSafely(i)) {
                        String id;
                        id = localFavoritesCursor.getString("id");

                        // For a logged-in user the cursor is the product table with an is_favorite
                        // column, and each matching bound tile is patched one by one.
                        if (isAuth()) {
                            boolean isFavorite;
                            isFavorite = localFavoritesCursor.getBoolean("is_favorite");
                            updateFavoriteOnCell(id, isFavorite, offset);
                        } else {
                            // For an anonymous user the cursor lists locally saved favorites, and
                            // only their ids are collected here for bindProduct to check.
                            localFavoritesIds.add(id);
                        }
                    }
                }
            }
            // The anonymous path rebinds every row because any tile may have gained or lost its
            // heart; the logged-in path has already notified each changed row.
            if (!isAuth())
                notifyDataSetChanged();
        }
    };

    public BundleProductsAdapter(LayoutInflater inflater, Context context, String description, ImageLoaderProvider imageLoader) {
        this.inflater = inflater;
        data = new ArrayList<>();
        // Must run before initLocalFavorites, because isAuth reads myUserId to choose the cursor.
        myUserId = YApplication.getApplication(context).getAccountManager().getUserId();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int screenWidth = size.x;

        int cellSize = screenWidth / 2;
        kiloMetersSuffix = context.getString(R.string.kilometers_suffix);
        metersSuffix = context.getString(R.string.meters_suffix);
        discountFormatString = context.getString(R.string.discount_percent);

        // Both collections are wrapped as synchronized because the cursor listener and binding
        // both touch them.
        favoritesMap = Collections.synchronizedMap(new HashMap<>());
        localFavoritesIds = Collections.synchronizedList(new ArrayList<>());
        // Assigned before initLocalFavorites because the change listener, run at once there, reads
        // description to compute the row offset.
        this.description = description;
        initLocalFavorites(context);

        this.imageLoader = imageLoader;
        String roubles = context.getString(R.string.roubles_short);
    }

    public void setClickListener(OnProductClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFavClickListener(OnFavoriteClickListener clickListener) {
        this.favClickListener = clickListener;
    }

    public void setReloadListener(View.OnClickListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Opens the favorites cursor, attaches the change listener, and runs it once so state is
     * filled before the first bind. At construction data is still empty, so the logged-in path
     * updates nothing until tiles are bound.
     */
    private void initLocalFavorites(Context context) {
        YContentResolver r = new YContentResolver(context);
        localFavoritesCursor = r.query(context,
                isAuth() ? Product.URI.PRODUCT_LIST : LocalFavorites.LOCAL_FAVORITES_URI, null, null, null);
        r.recycle();
        if (localFavoritesCursor != null) {
            localFavoritesCursor.setOnChangeListener(localFavoritesChangeListener);
            localFavoritesChangeListener.onCursorChange();
        }
    }

    private boolean isAuth() {
        return !UserKt.isAnonUser(myUserId);
    }


    /**
     * Updates a tile only if it was bound and its recorded index still holds the same id. The id
     * check skips stale indices left after setData replaced the list, so that a different product
     * is not marked. Example: with a description row and the product at data index 2, row 3 is
     * refreshed.
     */
    private void updateFavoriteOnCell(String productId, boolean isFavorite, int offset) {
        if (favoritesMap.containsKey(productId)) {
            Integer integer = favoritesMap.get(productId);
            if (integer != null && integer < data.size() && productId.equals(data.get(integer).getId())) {
                ProductEntity entity = data.get(integer);
                entity.setIsFavorite(isFavorite);
                data.set(integer, entity);
                notifyItemChanged(integer + offset);
            }
        }
    }

    @Override
    public BundleProductsAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_DESCR:
                return new DescrViewHolder(inflater.inflate(R.layout.list_item_bundle_description, parent, false));
            case TYPE_PRODUCT:
                return new ProductViewHolder(inflater.inflate(R.layout.item_product_tile, parent, false));
            case TYPE_DUMMY:
                return new DummyViewHolder(inflater.inflate(R.layout.list_item_bundle_dummy, parent, false));
            default:
                return new ProductViewHolder(inflater.inflate(R.layout.item_product_tile, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BundleProductsAdapter.BaseViewHolder holder, int position) {
        // Chooses the binding by the same type logic that picked the holder, so each holder gets
        // the call it implements.
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_DESCR:
                holder.bindDescription(description);
                break;
            case TYPE_PRODUCT:
                int offset;
                if (!TextUtils.isEmpty(description)) offset = 1;
                else offset = 0;
                // Example: with a description, row 3 is data index 2, and that index is stored in
                // favoritesMap for later cursor updates.
                ProductEntity productEntity = data.get(position - offset);
                favoritesMap.put(productEntity.getId(), position - offset);
                holder.bindProduct(productEntity);
                break;
            case TYPE_DUMMY:
                holder.bindDummy();
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The description row, when present, always takes position 0. When there is an error or an
        // empty loaded list, the last position becomes the status row. Example: description, no
        // products and an error give count 2, with row 0 as the description and row 1 as the
        // status row.
        if (position == 0 && !TextUtils.isEmpty(description)) return TYPE_DESCR;
        else if (error != null || isEmptyData()) {
            if (position == getItemCount() - 1) {
                return TYPE_DUMMY;
            } else
                return TYPE_PRODUCT;
        } else {
            return TYPE_PRODUCT;
        }
    }

    private boolean isEmptyData() {
        return isFirstDataLoaded && data.isEmpty();
    }

    /**
     * The count is products plus one for the description plus one for the status row. Example:
     * description, 4 products and an error give 4 + 1 + 1 = 6.
     */
    @Override
    public int getItemCount() {
        int offset;
        int end;
        if (!TextUtils.isEmpty(description)) offset = 1;
        else offset = 0;
        if (error != null || isEmptyData()) end = 1;
        else {
            end = 0;
        }
        return data.size() + offset + end;
    }

    /**
     * Replaces the list, marks the first load as done, and rebinds everything. Null is treated as
     * an empty result, which then shows the empty status row.
     */
    public void setData(List<ProductEntity> data) {
        this.data.clear();
        isFirstDataLoaded = true;
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the error without notifying, so it appears on the next rebind, for example the one
     * triggered by setData.
     */
    public void setError(YError error) {
        this.error = error;
    }

    /**
     * Each row type implements all three bind calls and leaves the ones it does not use empty, so
     * onBindViewHolder can call them without casting.
     */
    abstract class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        public abstract void bindDescription(String description);

        public abstract void bindProduct(ProductEntity productEntity);

        public abstract void bindDummy();
    }

    class ProductViewHolder extends BaseViewHolder {
        private TextView nameTextView;
        private TextView priceTextView;
        private TextView oldPriceTextView;
        private ImageView paymentImageView;
        private YBadgeView badgeView;
        private ImageView favoriteImageView;
        private ImageView productImageView;
        private ImageView verifiedImageView;
        private DiscountBadgeView discountBadgeView;
        private View contentWrapper;

        public ProductViewHolder(View itemView) {
            super(itemView);
            contentWrapper = itemView.findViewById(R.id.item_product_content_wrapper);
            productImageView = (ImageView) itemView.findViewById(R.id.item_product_iv);
            priceTextView = (TextView) itemView.findViewById(R.id.item_product_price);
            oldPriceTextView = (TextView) itemView.findViewById(R.id.item_product_old_price);
            nameTextView = (TextView) itemView.findViewById(R.id.tvTitle);
            favoriteImageView = (ImageView) itemView.findViewById(R.id.ivFavorite);
            badgeView = (YBadgeView) itemView.findViewById(R.id.item_product_publication_details);
            paymentImageView = (ImageView) itemView.findViewById(R.id.item_product_payment_icon);
            verifiedImageView = (ImageView) itemView.findViewById(R.id.item_product_verified_icon);
            discountBadgeView = (DiscountBadgeView) itemView.findViewById(R.id.discount_badge);
        }

        public void bindProduct(ProductEntity productEntity) {
            int productStatus = Product.getProductStatus(productEntity);
            // A logged-in user keeps the favorite flag the server sent. An anonymous user's flag
            // is overwritten from the local id list, and that list is refreshed by the cursor
            // listener.
            if (isAuth()) {
                productEntity.setIsFavorite(productEntity.isFavorite());

            } else {
                productEntity.setIsFavorite(localFavoritesIds.contains(productEntity.getId()));
            }
            nameTextView.setText(productEntity.getName());
            int discount = productEntity.getDiscount();
            if (discount > 0) {
                discountBadgeView.setText(String.format(discountFormatString, discount));
                discountBadgeView.setVisibility(View.VISIBLE);
            } else {
                discountBadgeView.setVisibility(View.GONE);
            }
            long discountPrice = productEntity.getDiscountedPrice();
            long price = productEntity.getPrice();
            TypeFormatter.CostFormatter.Builder priceBuilder = TypeFormatter.CostFormatter.Builder(price);
            priceBuilder.withCategory(productEntity.getCategory());
            priceBuilder.withFree(itemView.getContext().getString(R.string.free));
            priceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            priceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String priceText = priceBuilder.build();
            // A different discounted price becomes the main price, and the original is shown
            // struck through. Example: price 1000 and discounted 800 show 800, with 1000 crossed
            // out. Equal prices hide the old-price view.
            if (price != discountPrice) {
                TypeFormatter.CostFormatter.Builder discountedPriceBuilder = TypeFormatter.CostFormatter.Builder(discountPrice);
                discountedPriceBuilder.withCategory(productEntity.getCategory());
                discountedPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
                discountedPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
                discountedPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
                String discountedPriceText = discountedPriceBuilder.build();
                priceTextView.setText(discountedPriceText);
                oldPriceTextView.setText(priceText);
                oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oldPriceTextView.setVisibility(View.VISIBLE);

            } else {
                priceTextView.setText(priceText);
                oldPriceTextView.setVisibility(View.GONE);
            }
            Badge badge = productEntity.getBadge();
            // A non-empty badge from the server replaces the built one. Otherwise the badge is
            // assembled from the status, the moderation modes, the formatted distance and
            // delivery.
            if (badge != null && !badge.isEmpty()) {
                badgeView.setupBadge(badge);
            } else {
                String distance = TypeFormatter.formatDistanceMeters(productEntity.getDistance(),
                        productEntity.getDistanceText(), metersSuffix, kiloMetersSuffix);
                badgeView.setupBadge(productStatus, productEntity.getBlockMode(),
                        productEntity.getSoldMode(), productEntity.getArchivationMode(), false,
                        distance, true, productEntity.isDeliveryAvailable());
            }

            badgeView.setFocusable(true);
            if (productEntity.getOwner() != null) {
                // The heart is hidden only when a logged-in user views their own product; a
                // product with no owner always shows it.
                favoriteImageView.setVisibility((isAuth() && myUserId.equals(productEntity.getOwner().getId())) ? View.GONE : View.VISIBLE);
            } else {
                favoriteImageView.setVisibility(View.VISIBLE);
            }
            if (productEntity.isFavorite()) {
                favoriteImageView.setImageResource(R.drawable.ic_heartfilled);
            } else {
                favoriteImageView.setImageResource(R.drawable.ic_heart_outline);
            }

            // The listeners capture this binding's entity and are replaced on each bind, so a
            // recycled view never reports the product it showed before.
            favoriteImageView.setOnClickListener(v -> {
                if (favClickListener != null) {
                    favClickListener.onFavIconClick(productEntity);
                }
            });
            priceTextView.setFocusable(true);

            paymentImageView.setVisibility(productEntity.isPaymentAvailable() ? View.VISIBLE : View.GONE);
            imageLoader.loadImageTopCorners(productImageView, productEntity.getFirstImgUrl());
            contentWrapper.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onProductClick(productEntity);
                }
            });
        }


        @Override
        public void bindDescription(String description) {

        }

        @Override
        public void bindDummy() {

        }
    }

    class DescrViewHolder extends BaseViewHolder {
        private final TextView descriptionTextView;

        public DescrViewHolder(View itemView) {
            super(itemView);
            descriptionTextView = (TextView) itemView.findViewById(R.id.description);
        }

        @Override
        public void bindProduct(ProductEntity productEntity) {

        }

        @Override
        public void bindDescription(String description) {
            // An empty description hides the text view rather than leaving blank space.
            descriptionTextView.setVisibility(TextUtils.isEmpty(description) ? View.GONE : View.VISIBLE);
            descriptionTextView.setText(description);
        }

        @Override
        public void bindDummy() {

        }
    }

    class DummyViewHolder extends BaseViewHolder {
        private final LRVBundleEmptyDummy emptyDummyView;
        private final LRVDummy networkErrorView;
        private final LRVDummy dataErrorView;
        private final View dataErrorCardView;
        private final View networkErrorCardView;
        private final LRVDummy networkErrorDummyCardView;
        private final LRVDummy dataErrorDummyCardView;

        public DummyViewHolder(View itemView) {
            super(itemView);
            emptyDummyView = (LRVBundleEmptyDummy) itemView.findViewById(R.id.lrv_empty_dummy);
            networkErrorView = (LRVDummy) itemView.findViewById(R.id.bundle_products_network_error);
            dataErrorView = (LRVDummy) itemView.findViewById(R.id.bundle_products_data_error);
            networkErrorCardView = itemView.findViewById(R.id.bundle_list_dummy_network_error_card);
            dataErrorCardView = itemView.findViewById(R.id.bundle_list_dummy_data_error_card);
            networkErrorDummyCardView = (LRVDummy) itemView.findViewById(R.id.bundle_products_network_error_card);
            dataErrorDummyCardView = (LRVDummy) itemView.findViewById(R.id.bundle_products_data_error_card);
        }

        @Override
        public void bindProduct(ProductEntity productEntity) {

        }

        @Override
        public void bindDescription(String description) {

        }

        @Override
        public void bindDummy() {
            // Every variant is hidden first because the holder may be recycled from a row that
            // showed a different state.
            emptyDummyView.hide();
            networkErrorView.hide();
            dataErrorView.hide();
            networkErrorCardView.setVisibility(View.GONE);
            dataErrorCardView.setVisibility(View.GONE);
            networkErrorDummyCardView.hide();
            dataErrorDummyCardView.hide();

            // With no products the full-size status views are used: the empty notice if there is
            // no error, otherwise the network or data error with a reload button.
            if (isEmptyData()) {
                if (error == null) {
                    emptyDummyView.show();
                } else {
                    if (error.isNetworkError()) {
                        networkErrorView.show();
                        networkErrorView.setButtonListener(reloadListener);
                    } else {
                        dataErrorView.setVisibility(View.VISIBLE);
                        dataErrorView.setButtonListener(reloadListener);
                    }
                }
            } else {
                // Products are present, so this row exists only because error is non-null; the
                // compact card variant is shown below the list.
                if (error.isNetworkError()) {
                    networkErrorCardView.setVisibility(View.VISIBLE);
                    networkErrorDummyCardView.show();
                    networkErrorDummyCardView.setButtonListener(reloadListener);
                } else {
                    dataErrorCardView.setVisibility(View.VISIBLE);
                    dataErrorDummyCardView.show();
                    dataErrorDummyCardView.setButtonListener(reloadListener);
                }
            }
        }
    }

    /**
     * Returns true for the description and status rows and false for product tiles, using the same
     * position rules as getItemViewType.
     */
    public boolean overridePosition(int position) {
        int type = getItemViewType(position);
        return type != TYPE_PRODUCT;
    }

    /**
     * Releases the favorites cursor opened at construction. After this no further favorite updates
     * arrive.
     */
    public void close() {
        if (localFavoritesCursor != null) {
            this.localFavoritesCursor.close();
        }
    }
}
