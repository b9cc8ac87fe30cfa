package com.selmetec.youla.features.own_profile.presentation;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.base.database.api.YContentResolver;
import com.selmetec.youla.base.database.api.model.CounterObjectIds;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.IntsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.messenger.models.entity.BadgeEntity;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.models.badge.BadgeKt;
import com.selmetec.youla.features.user_profile.presentation.FavoriteModel;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.ktx.ProductEntityKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

public class MyUserProductsAdapter
        extends LRVCursorPaginatedAdapter<MyUserProductsAdapter.ProductViewHolder, YCursor> {
    /**
     * Converted from dp to px once, when the adapter is created.
     */
    private final int PROMOTION_ICON_SIZE = IntsKt.getDpToPx(20);
    private final int PROMOTION_MARGIN = IntsKt.getDpToPx(8);
    private final ImageLoader imageLoader;
    private final CostFormatter costFormatter;
    private final Uri uri;
    private final boolean selectable;
    private OnProductClickListener onProductClickListener;
    private final Map<String, Integer> unreadIds;
    private YCursor countersCursor;
    private YCursor.OnChangeListener cursorChangeListener;
    private final SparseBooleanArray checkedItems;
    private ProductCheckListener productCheckListener;
    private final Map<String, List<PromotionEntity>> promotions;

    public MyUserProductsAdapter(@NonNull Context context,
                                 @NonNull Uri uri,
                                 @Nullable Projection projection,
                                 @Nullable Selection selection,
                                 @Nullable SortOrder sortOrder,
                                 ImageLoader imageLoader,
                                 CostFormatter costFormatter,
                                 boolean selectable) {
        super(context, uri, projection, selection, sortOrder);
        this.imageLoader = imageLoader;
        this.costFormatter = costFormatter;
        this.selectable = selectable;
        this.uri = uri;
        unreadIds = Collections.synchronizedMap(new HashMap<String, Integer>());
        checkedItems = new SparseBooleanArray();
        promotions = Collections.synchronizedMap(new HashMap<String, List<PromotionEntity>>());

        // Counters are only queried for the "inactive" list. The listener must be assigned before
        // initCounters, because initCounters attaches it to the new cursor; reversing the order
        // would attach null.
        if (needsCounters()) {
            cursorChangeListener = () -> refreshUnreadIds();
            initCounters(context);
        }
    }

    private void initCounters(Context context) {
        final YContentResolver youlaContentResolver = new YContentResolver(context);
        Selection cSelection = new Selection().addCondition(
                "type",
                OPERATOR.EQUAL,
                String.valueOf(1))
                .addOrCondition(
                        "type",
                        OPERATOR.EQUAL,
                        String.valueOf(0));
        countersCursor = youlaContentResolver.query(context, CounterObjectIds.URI.COUNTERS_IDS, null, cSelection, null);
        if (countersCursor != null) {
            countersCursor.setOnChangeListener(cursorChangeListener);
            refreshUnreadIds();
        }

        // Recycling the resolver does not drop the cursor. The cursor stays open until close().
        youlaContentResolver.recycle();
    }

    /**
     * A null uri, or any last path segment other than "inactive", counts as not inactive.
     */
    private boolean isInactive() {
        return uri != null && "inactive".equals(uri.getLastPathSegment());
    }


    /**
     * Rebuilds the unread set from scratch. Every object_id in the counters cursor is stored with
     * -1, and only key presence is read later, through containsKey. Rows that cannot be moved to
     * are skipped. The final notifyDataSetChanged redraws unread markers on rows already bound.
     */
    private void refreshUnreadIds() {
        if (countersCursor != null) {
            unreadIds.clear();
            for (int i = 0; i < countersCursor.getCount(); i++) {
                if (countersCursor.moveToPositionSafely(i)) {
                    String objectId = countersCursor.getString("object_id");
                    unreadIds.put(objectId, -1);
                }
            }
            notifyDataSetChanged();
        }
    }

    private boolean needsCounters() {
        return isInactive();
    }

    /**
     * countersCursor is null unless the list is inactive, hence the check.
     */
    @Override
    public void close() {
        super.close();
        if (countersCursor != null) {
            countersCursor.close();
        }
    }

    @Override
    public YCursor onGetCursor(@NonNull Context context,
                               @NonNull Uri uri,
                               @Nullable Projection projection,
                               @Nullable Selection selection,
                               @Nullable SortOrder sortOrder) {
        final YContentResolver youlaContentResolver = new YContentResolver(context);
        YCursor cursor = youlaContentResolver.query(context, uri, projection, selection, sortOrder);
        youlaContentResolver.recycle();
        return cursor;
    }

    @Override
    public ProductViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    /**
     * Replaces the whole selection with the given ids, keyed by id hashCode. An empty list clears
     * the selection.
     */
    public void selectAll(List<String> ids) {
        checkedItems.clear();

        for (String id : ids)
            checkedItems.put(id.hashCode(), true);

        notifyDataSetChanged();
    }

    public void setOnClickListener(OnProductClickListener onProductClickListener) {
        this.onProductClickListener = onProductClickListener;
    }

    public void setProductCheckListener(ProductCheckListener productCheckListener) {
        this.productCheckListener = productCheckListener;
    }

    /**
     * Copies the entries into the adapter's own map. Rows already bound keep their icons until
     * they are bound again, because nothing here triggers a redraw.
     */
    public void setPromotions(Map<String, List<PromotionEntity>> promotions) {
        this.promotions.clear();
        this.promotions.putAll(promotions);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, YCursor cursor, int position) {
        holder.bind(cursor, costFormatter);
    }

    @Override
    public ProductViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new ProductViewHolder(
                inflater.inflate(R.layout.item_my_product_inactive_list, parent, false),
                imageLoader,
                productCheckListener
        );
    }

    class ProductViewHolder extends LRVCursorPaginatedAdapter.ViewHolder {
        private final ImageLoader imageLoader;
        private ViewGroup root;
        private ImageView productImage;
        private TextView priceText;
        private TextView nameText;
        private YBadgeView badgeView;
        private View unreadView;
        private ImageView checkBox;
        private LinearLayout promotionsLayout;
        private String productId = "";

        ProductViewHolder(View root, ImageLoader imageLoader, ProductCheckListener productCheckListener) {
            super(root);
            this.imageLoader = imageLoader;
            // The listener reads productId at click time, so it follows rebinding. The check
            // callback is captured when the holder is created, so a later setProductCheckListener
            // call reaches only holders created after it.
            this.checkClickListener = v -> {
                onCheckClick(productCheckListener, v);
            };
        }

        @Override
        public void onPrepareItemView(View itemView) {
            this.root = itemView.findViewById(R.id.root_view);
            productImage = itemView.findViewById(R.id.product_iv);
            priceText = itemView.findViewById(R.id.price_tv);
            nameText = itemView.findViewById(R.id.name_tv);
            badgeView = itemView.findViewById(R.id.badge_view);
            unreadView = itemView.findViewById(R.id.unread_view);
            promotionsLayout = itemView.findViewById(R.id.promotions_ll);
            checkBox = itemView.findViewById(R.id.checkbox_iv);
            // Clips children to the root's outline, so content follows the background shape.
            root.setClipToOutline(true);
        }

        /**
         * Returns Unit.INSTANCE because the callback given to ViewKt.doWithSize is a Kotlin
         * function returning Unit.
         */
        private Unit loadImage(String imageUrl, Integer width, Integer height) {
            imageLoader.load(
                    imageUrl,
                    new ImageLoader.LoadTarget.ImageView(productImage),
                    imageLoader.makeRequest()
                            .resize(width, height).resizeOriginalModel().corners(ScreenUtils.dpToPx(8), 0, 0, ScreenUtils.dpToPx(8))
                            .placeholder(R.drawable.profile_ShapeRectRound8x8Solid)
            );
            return Unit.INSTANCE;
        }

        private Unit loadPromotionIcon(PromotionEntity promotion, ImageView icon, Integer width, Integer height) {
            imageLoader.load(
                    promotion.getPromotionType().getIconUrl(),
                    new ImageLoader.LoadTarget.ImageView(icon),
                    imageLoader.makeRequest()
                            .resize(width, height)
                            .resizeOriginalModel()
                            .circleCrop()
                            .placeholder(R.drawable.im_dummy_product_grey)
            );
            return Unit.INSTANCE;
        }

        public void bind(YCursor cursor, CostFormatter costFormatter) {
            productId = cursor.getString("id");
            String category = cursor.getString("category");
            String imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));

            int blockMode = cursor.getInt("block_mode");
            int sold_mode = cursor.getInt("sold_mode");
            int status = ProductEntityKt.getProductStatus(cursor);
            int archiveMode = cursor.getInt("archive_mode");

            // Width and height come from doWithSize and size the image request.
            ViewKt.doWithSize(
                    productImage,
                    (width, height) -> {
                        return loadImage(imageUrl, width, height);
                    }
            );
            long price = cursor.getLong("price");
            String price_text = cursor.getString("price_text");
            priceText.setText(costFormatter.getPriceFormatter().format(price, price_text));
            nameText.setText(cursor.getString("name"));

            // The unread marker is hidden in selection mode even for unread products.
            androidx.core.view.ViewKt.setVisible(
                    unreadView,
                    MyUserProductsAdapter.this.unreadIds.containsKey(productId) && !selectable
            );

            setupBadge(status, category, blockMode, sold_mode, archiveMode);

            root.setTag(new FavoriteModel(cursor, false));
            root.setOnClickListener(v -> {
                onItemClick(v);
            });

            checkBox.setOnClickListener(null);
            androidx.core.view.ViewKt.setVisible(checkBox, selectable);
            // Selection is restored from checkedItems on every bind because holders are reused.
            // The key is the hashCode of the id, the same key used by selectAll and onCheckClick.
            checkBox.setSelected(checkedItems.indexOfKey(productId.hashCode()) >= 0);
            checkBox.setOnClickListener(checkClickListener);

            List<PromotionEntity> promotions = MyUserProductsAdapter.this.promotions.get(productId);
            // Holders are reused, so icons from the previously bound product must be removed
            // before any are added.
            promotionsLayout.removeAllViews();

            // Promotions show only in the inactive list and only for a non-empty list. The early
            // return ends bind, so nothing after it runs for rows without promotions.
            if (!isInactive() || promotions == null || promotions.isEmpty()) {
                androidx.core.view.ViewKt.setVisible(promotionsLayout, false);
                return;
            }

            androidx.core.view.ViewKt.setVisible(promotionsLayout, true);

            for (int i = 0; i < promotions.size(); i++) {
                PromotionEntity promotion = promotions.get(i);
                ImageView icon = new ImageView(itemView.getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        PROMOTION_ICON_SIZE, PROMOTION_ICON_SIZE);
                // Each icon is 20dp square, and every icon but the first gets an 8dp start margin.
                // For example, three icons take 3*20 + 2*8 = 76dp.
                params.setMarginStart(i != 0? PROMOTION_MARGIN : 0);
                icon.setLayoutParams(params);
                ViewKt.doWithSize(
                        icon,
                        (width, height) -> {
                            return loadPromotionIcon(promotion, icon, width, height);
                        }
                );
                promotionsLayout.addView(icon);
            }
        }

        /**
         * A badge with title and colors from the row takes precedence. Otherwise the status-based
         * badge is built from the product modes. Badge fields are read from the adapter's cursor
         * field.
         */
        private void setupBadge(int productStatus, String category, int blockMode, int soldMode, int archiveMode) {
            BadgeEntity badgeEntity = new BadgeEntity(
                    MyUserProductsAdapter.this.cursor.getString(Product.FIELDS.BADGE_TITLE),
                    MyUserProductsAdapter.this.cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                    MyUserProductsAdapter.this.cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
            );

            if (!badgeEntity.isEmpty()) {
                badgeView.setupBadge(BadgeKt.toBadge(badgeEntity));
            } else {
                badgeView.setupBadge(productStatus, category, blockMode, soldMode, archiveMode, true, "", false);
            }
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View itemView) {
            return null;
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View itemView) {
            return null;
        }

        /**
         * The tag is the FavoriteModel set in bind. Clicks are dropped while no click listener is
         * set.
         */
        private void onItemClick(View v) {
            Object obj = v.getTag();
            if (onProductClickListener != null && obj instanceof FavoriteModel) {
                onProductClickListener.onProductClick((FavoriteModel) obj);
            }
        }

        private final View.OnClickListener checkClickListener;

        /**
         * Clicks before the first bind are ignored, since productId is still empty. The box is
         * toggled and the callback is told first, then checkedItems is updated to match.
         */
        private void onCheckClick(ProductCheckListener callback, View v) {
            if (TextUtils.isEmpty(productId)) {
                return;
            }

            checkBox.setSelected(!checkBox.isSelected());
            callback.onCheck(checkBox.isSelected(), productId);

            if (checkBox.isSelected())
                checkedItems.put(productId.hashCode(), true);
            else
                checkedItems.delete(productId.hashCode());
        }
    }

    public interface OnProductClickListener {
        void onProductClick(FavoriteModel product);
    }

    public interface ProductCheckListener {
        void onCheck(boolean isChecked, String productId);
    }
}
