package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.CounterObjectIds;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MyUserProductsAdapter extends LRVCursorPaginatedAdapter<MyUserProductsAdapter.ProfileViewHolder, YCursor> {

    private OnProductClickListener onClickListener;
    private final Uri workUri;
    private YCursor counterCursor;
    private Map<String, Integer> productPositionMap;

    private ImageLoaderProvider imageLoader;
    private YCursor.OnChangeListener counterChangeListener;

    public MyUserProductsAdapter(final Context context,
                                 Uri uri,
                                 Projection projection,
                                 Selection where,
                                 SortOrder sortOrder,
                                 ImageLoaderProvider imageLoader) {
        super(context, uri, projection, where, sortOrder);
        this.imageLoader = imageLoader;
        this.workUri = uri;
        productPositionMap = Collections.synchronizedMap(new HashMap<String, Integer>());

        if (useCounters()) {
            counterChangeListener = () -> updateCounters();
            initCounterCursor(context);
        }
    }

    @Override
    public YCursor onGetCursor(Context context,
                               Uri uri,
                               Projection projection,
                               Selection where,
                               SortOrder sortOrder) {
        YContentResolver cr = new YContentResolver(context);
        YCursor cursor = cr.query(context, uri, projection, where, sortOrder);
        cr.recycle();
        return cursor;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder vholder,
                                  YCursor cursor,
                                  int position) {
        vholder.bind(cursor);
    }

    @Override
    public ProfileViewHolder onGetItemHolder(LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 int viewType) {
        return new ProfileViewHolder(inflater.inflate(R.layout.item_my_product_inactive_list, parent, false), imageLoader);
    }

    @Override
    public ProfileViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    public void setOnClickListener(OnProductClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void close() {
        super.close();
        if (counterCursor != null) {
            counterCursor.close();
        }
    }

    private boolean isArchiveMode() {
        return workUri != null
                && ("inactive".equals(workUri.getLastPathSegment()));
    }

    private void updateCounters() {
        if (counterCursor != null) {
            productPositionMap.clear();
            for (int i = 0; i < counterCursor.getCount(); i++) {
                if (counterCursor.moveToPositionSafely(i)) {
                    String id = counterCursor
                            .getString("object_id");
                    productPositionMap.put(id, -1);
                }
            }
            notifyDataSetChanged();
        }
    }

    private void initCounterCursor(Context context) {
        YContentResolver cr = new YContentResolver(context);
        Selection where = new Selection();
        where.addCondition("type", OPERATOR.EQUAL, String.valueOf(1));
        where.addOrCondition("type", OPERATOR.EQUAL, String.valueOf(0));
        counterCursor = cr.query(context, CounterObjectIds.URI.COUNTERS_IDS, null, where, null);
        if (counterCursor != null) {
            counterCursor.setOnChangeListener(counterChangeListener);
            updateCounters();
        }
        cr.recycle();
    }

    private boolean useCounters() {
        return isArchiveMode();
    }

    class ProfileViewHolder extends LRVCursorPaginatedAdapter.ViewHolder {

        private YBadgeView badgeView;
        private ViewGroup rootRelativeLayout;
        private TextView priceTextView;
        private ImageView imageView;
        private TextView headerTextView;
        private View unreadView;
        private ImageLoaderProvider imageLoader;

        ProfileViewHolder(View itemView, ImageLoaderProvider imageLoader) {
            super(itemView);
            this.imageLoader = imageLoader;
        }

        public void bind(YCursor item) {
            String productId = item.getString("id");
            String imgUrl = item.getString(Product.FIELDS.IMAGES_URL.get(0));
            int blockMode = item.getInt("block_mode");
            int soldMode = item.getInt("sold_mode");
            int productStatus = Product.getProductStatus(item);
            int archiveMode = item.getInt("archive_mode");

            imageLoader.loadImageLeftCorners(imageView, imgUrl);
            TypeFormatter.CostFormatter.Builder costBuilder = TypeFormatter.CostFormatter.Builder(item.getLong("price"));
            costBuilder.withCategory(item.getString("category"));
            costBuilder.withFree(itemView.getContext().getString(R.string.free));
            costBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            costBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            priceTextView.setText(costBuilder.build());
            headerTextView.setText(item.getString("name"));
            unreadView.setVisibility(productPositionMap.containsKey(productId) ? View.VISIBLE : View.GONE);

            Badge badge = new Badge(item.getString(Product.FIELDS.BADGE_TITLE),
                    item.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                    item.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND));
            if (!badge.isEmpty()) {
                badgeView.setupBadge(badge);
            } else {
                badgeView.setupBadge(productStatus,
                        blockMode,
                        soldMode,
                        archiveMode,
                        true, "", false, false
                );
            }

            FavoriteModel model = new FavoriteModel(item, false);
            rootRelativeLayout.setTag(model);
            rootRelativeLayout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Object product = v.getTag();
                            if (MyUserProductsAdapter.this.onClickListener != null
                                    && (product instanceof FavoriteModel)) {
                                MyUserProductsAdapter.this.onClickListener.onProductClick((FavoriteModel) product);
                            }
                        }
                    }
            );
        }

        @Override
        public void onPrepareItemView(View v) {
            rootRelativeLayout = (ViewGroup) v.findViewById(R.id.rootRelativeLayout);
            imageView = (ImageView) v.findViewById(R.id.product_image);
            priceTextView = (TextView) v.findViewById(R.id.price_text_view);
            headerTextView = (TextView) v.findViewById(R.id.header_tv);
            badgeView = (YBadgeView) v.findViewById(R.id.badge_view);
            unreadView = v.findViewById(R.id.unreadView);
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View container) {
            return null;
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View container) {
            return null;
        }
    }

    public interface OnProductClickListener {
        void onProductClick(FavoriteModel product);
    }
}
