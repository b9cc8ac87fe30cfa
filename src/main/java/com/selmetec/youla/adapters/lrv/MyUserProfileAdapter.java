/*
 * Shows the signed-in user's profile screen as one paginated list. Row 0 is a header with the
 * user's counters, permission block, info block and empty/error dummies. Every later row is a
 * product read from the adapter's cursor at row position - 1. A second cursor over all promotions
 * is grouped into a map by product id, and each product row reads that map to draw promotion
 * icons. Header holders register themselves as listeners, so setLocalUser, setInfoBlockEntity and
 * updatePermission rebind them in place. getItemCount also pushes list states to the loading view
 * as it counts.
 */
package com.selmetec.youla.adapters.lrv;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.adapters.viewholders.InfoBlockViewHolder;
import com.selmetec.youla.database.Projection;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.database.YContentResolver;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.database.models.Promotion;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.models.PermissionsState;
import com.selmetec.youla.models.PromotionContract;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.entity.CounterEntity;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.PromotionEntity;
import com.selmetec.youla.utils.IntsKt;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductExtKt;
import com.selmetec.youla.viewholders.PermissionsInfoBlockViewHolder;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.views.loadingRecyclerView.Dummy.LRVOtherErrorDummy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MyUserProfileAdapter extends LRVCursorPaginatedAdapter<MyUserProfileAdapter.ProfileViewHolder, YCursor> {
    /**
     * The two view types. getItemViewType gives the header type to position 0 and the product type
     * to every other row, except the error row in error state.
     */
    private static final int VIEW_TYPE_USER_DATA = 11;
    private static final int VIEW_TYPE_PRODUCT = 12;

    private OnProductClickListener onClickListener;
    private View.OnClickListener onRowClickListener;
    private View.OnClickListener onPermissionClickListener;
    private View.OnClickListener onDummyClickListener;
    private ImageLoaderProvider imageLoader;
    private LocalUser localUser;
    private CounterEntity counterEntity;
    private boolean expressDealEnabled;
    private OnExpressClickListener onExpressClickListener;
    private InfoBlockViewHolder.InfoBlockListener infoBlockListener;
    private InfoBlockEntity infoBlockEntity;
    // одним списком LocalUser и PermissionsState
    private List<UserUpdateListener> userListeners = new ArrayList<>();
    /**
     * Last permission state passed to updatePermission. bindUser reads it, so a header bound later
     * still shows the latest state.
     */
    private PermissionsState cachedPermissionState;
    /**
     * Held open for the adapter's lifetime so its change listener can rebuild promotionMap. It is
     * closed in close().
     */
    private YCursor promotionsCursor;
    /**
     * Product id to the promotions found for that product in promotionsCursor. It is rebuilt whole
     * on each change and read by bindProducts.
     */
    private final Map<String, List<PromotionEntity>> promotionMap;
    /**
     * Lower-cased word forms for the views counter, passed to TypeFormatter.pluralForm with the
     * count in bindProducts.
     */
    private String viewStringForm1;
    private String viewStringForm2;
    private String viewStringForm3;
    private String favoritesString;
    private String discountFormatString;
    /**
     * Created once and reused, so re-subscribing does not allocate a second listener.
     */
    private YCursor.OnChangeListener promotionsChangeListener;

    public interface OnProductClickListener {
        void onProductClick(ProductEntity product, int position);
    }

    public interface OnExpressClickListener {
        void onExpressClick(ProductEntity product);
    }

    /**
     * The dataset starts with no projection or selection and the profile product sort order. The
     * caller provides the header data through localUser and counterEntity.
     */
    public MyUserProfileAdapter(
            Context context,
            Uri uri,
            LocalUser localUser,
            CounterEntity counterEntity,
            boolean expressDealEnabled,
            ImageLoaderProvider imageLoader) {
        super(context, uri, null, null, Product.getProfileProductsSortOrder());
        this.localUser = localUser;
        this.counterEntity = counterEntity;
        this.expressDealEnabled = expressDealEnabled;
        viewStringForm1 = context.getString(R.string.view_1).toLowerCase();
        viewStringForm2 = context.getString(R.string.view_2).toLowerCase();
        viewStringForm3 = context.getString(R.string.view_5).toLowerCase();
        favoritesString = context.getString(R.string.infavorites).toLowerCase();
        // promotionMap must exist before subscribeOnPromotions runs, because that call fills the
        // map at once.
        promotionMap = new ConcurrentHashMap<>();
        discountFormatString = context.getString(R.string.discount_percent);
        this.imageLoader = imageLoader;
        subscribeOnPromotions(context);
    }

    /**
     * Queries every promotion row, with no projection, selection or sort. It keeps the cursor and
     * fills the map right away. The resolver is recycled after the query while the cursor stays
     * open.
     */
    private void subscribeOnPromotions(Context context) {
        if (promotionsChangeListener == null) {
            promotionsChangeListener = () -> updatePromotions();
        }
        YContentResolver yContentResolver = new YContentResolver(context);
        promotionsCursor = yContentResolver.query(context, Promotion.URI.PROMOTION, null, null, null);
        // With a null cursor, no listener is attached and promotionMap stays empty, so no product
        // shows promotion icons.
        if (promotionsCursor != null) {
            promotionsCursor.setOnChangeListener(promotionsChangeListener);
            updatePromotions();
        }
        yContentResolver.recycle();
    }

    public void setInfoBlockListener(InfoBlockViewHolder.InfoBlockListener infoBlockListener) {
        this.infoBlockListener = infoBlockListener;
    }

    /**
     * Calls setLocalUser again with the current user so registered header holders rebind and pick
     * up the new info block. With no user yet, the entity only shows on the next header bind.
     */
    public void setInfoBlockEntity(InfoBlockEntity infoBlockEntity) {
        this.infoBlockEntity = infoBlockEntity;
        if (this.localUser != null) {
            setLocalUser(this.localUser);
        }
    }

    /**
     * Groups the promotions cursor rows by their product_id column. Rows (A,p1), (A,p2), (B,p3)
     * become {A:[p1,p2], B:[p3]}. Rows that moveToPositionSafely cannot reach are skipped. Each
     * row needs a non-null product_id, because ConcurrentHashMap rejects null keys.
     */
    private void updatePromotions() {
        if (promotionsCursor != null) {
            // When promotions existed and the cursor is now empty, the map is emptied and the list
            // redrawn so old icons disappear.
            if (!promotionMap.isEmpty()
                    && promotionsCursor.getCount() == 0) {
                promotionMap.clear();
                notifyDataSetChanged();
                return;
            }

            promotionMap.clear();
            for (int i = 0; i < promotionsCursor.getCount(); i++) {
                if (promotionsCursor.moveToPositionSafely(i)) {
                    if (!promotionMap.containsKey(promotionsCursor.getString("product_id"))) {
                        promotionMap.put(promotionsCursor.getString("product_id"), new ArrayList<>());
                    }
                    promotionMap.get(promotionsCursor.getString("product_id")).add(new PromotionEntity(promotionsCursor.getCursor()));
                }
            }
            // Redraws every row, because any product may have gained or lost promotions.
            notifyDataSetChanged();
        }
    }

    @Override
    public YCursor onGetCursor(Context context, Uri uri, Projection projection, Selection selection, SortOrder sortOrder) {
        YContentResolver yContentResolver = new YContentResolver(context);
        YCursor cursor = yContentResolver.query(context, uri, projection, selection, sortOrder);
        yContentResolver.recycle();
        return cursor;
    }

    /**
     * Данный метод лезет напрямую в Cursor.
     */
    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // size counts loaded products only. The header row is not part of the cursor.
        int size = cursor.getCount();
        int loadedSize = position - 1; //тут -1 из-за данных пользователя
        // Pagination only starts once at least one full page (step rows) is loaded, so a short
        // first page never asks for more.
        boolean enough = size >= step;
        // Asks for the next page once binding comes within stepAway rows of the last loaded
        // product. For example, size 20 and stepAway 5 trigger at position = 17, where loadedSize is 16
        // and 20 - 5 < 16.
        boolean reachedEnd = size - stepAway < loadedSize;

        // Every bind past the threshold calls onAdapterLoad again while all these conditions hold.
        // It receives the current product count and the page size.
        if (state == STATE.ENABLED && enough && reachedEnd &&
                onLoadListener != null && forceEnablePagination) {
            onLoadListener.onAdapterLoad(size, step);
        }

        // Only position 0 yields loadedSize -1. The header holder is bound and added once to
        // userListeners so later user and permission changes reach it.
        if (loadedSize < 0 && holder.viewType == VIEW_TYPE_USER_DATA){
            holder.bindUser(localUser);
            if (!userListeners.contains(holder)) {
                userListeners.add(holder);
            }
        } else if (cursor.moveToPositionSafely(loadedSize)){
            if (holder.viewType == VIEW_TYPE_PRODUCT) {
                holder.bindProducts(cursor);
                // Removes every registered header holder, not only this one, when a holder in the
                // list is bound as a product.
                if (userListeners.contains(holder)) {
                    userListeners.clear();
                }
            }
        }

        // The row after the last product, at position = size + 1, carries the error dummy for state 2
        // (other error) or state 3 (network error).
        if (size != 0 && size < position){
            if (state == STATE.ERROR_OTHER){
                holder.setOtherError(errorClickListener);
            } else if (state == STATE.ERROR_NETWORK) {
                holder.setNetworkError(errorClickListener);
            }
        }
    }

    /**
     * Binding is done in onBindViewHolder(holder, position), which reads the shared cursor itself.
     */
    @Override
    public void onBindViewHolder(ProfileViewHolder holder, YCursor cursor, int position) {
    }

    @Override
    public ProfileViewHolder onGetErrorHolder(LayoutInflater inflater, ViewGroup parent) {
        // View type 300 is neither header nor product, so the constructor adds no side margins to
        // the error row.
        return new ProfileViewHolder(inflater.inflate(R.layout.list_item_error, parent, false),300, imageLoader);
    }

    @Override
    public long getItemId(int position){
        // Rows past the last product share the fixed id -2000. With 10 products, position 11 gives
        // 9 < 10 and returns -2000, while position 10 gives 9 < 9, false, and takes the cursor's
        // id.
        if (cursor.getCount() - 1 < position - 1){ //еще минус 1 т.к. первый элемент - данные профиля
            return -2000;
        } else {
            return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In error state the row after the last product gets type -2000. With 10 products that is
        // position 11.
        if (isErrorState() &&
                cursor.getCount() - 1 < position - 1){ //еще минус 1 т.к. первый элемент - данные профиля
            return -2000;
        }
        // Both branches decide by position alone, so the type is the header type for position 0
        // and the product type otherwise. The cursor move itself does not change the result.
        if (cursor.moveToPositionSafely(position)) {
            return onGetItemViewType(position, cursor);
        } else {
            return getDefaultType(position);
        }
    }

    @Override
    public int getItemCount() {
        // Counting also sets the loading view's state. Products plus at most one header plus at
        // most one error row. In error the products count as zero. The header exists when there is
        // a user or any product.
        int size = isError ? 0 : cursor.getCount();
        // первый элемент - данные профиля, если пользователь есть или есть товары
        int userDataCount = localUser == null && size == 0 ? 0 : 1;
        // With no loading view attached, no state is set and only the plain count is returned.
        if (getLRV() == null) {
            return size + userDataCount;
        }
        // Products plus an error state show the list in state 0 and add one row for the error
        // footer. For example, 20 products with a user give 20 + 1 + 1 = 22.
        if (size > 0 && isErrorState()) {
            getLRV().setState(0);
            size++;
        } else {
            // State is recalculated only once per cursor change. Until the next change the count
            // is returned as is, without touching the loading view.
            if (!isCursorChanged) {
                return size + userDataCount;
            }
            isCursorChanged = false;
            // A user with no products still shows the header alone in state 0, with a count of 1.
            if (size == 0 && userDataCount > 0) {
                getLRV().setState(0);
                return userDataCount;
            }
            // Nothing to show: STATE maps to loading view states. DISABLED gives 1 on the first
            // load and 2 after it, ENABLED gives 1, ERROR_OTHER gives 3 and ERROR_NETWORK gives 4.
            if (size == 0) {
                if (state == STATE.DISABLED) {
                    getLRV().setState(firstload ? 1 : 2);
                } else if (state == STATE.ENABLED) {
                    getLRV().setState(1);
                } else if (state == STATE.ERROR_OTHER) {
                    getLRV().setState(3);
                } else if (state == STATE.ERROR_NETWORK) {
                    getLRV().setState(4);
                }
                return size + userDataCount;
            }
            getLRV().setState(0);
            // Any state other than DISABLED or ENABLED adds a footer row after the products.
            if (state != STATE.DISABLED && state != STATE.ENABLED) {
                size++;
            }
        }
        return size + userDataCount;
    }

    @Override
    public int getDefaultType(int position) {
        return position == 0 ? VIEW_TYPE_USER_DATA : VIEW_TYPE_PRODUCT;
    }

    private boolean hasInfoBlockEntity() {
        return infoBlockEntity != null;
    }

    @Override
    public int onGetItemViewType(int position, YCursor cursor) {
        return position == 0 ? VIEW_TYPE_USER_DATA : VIEW_TYPE_PRODUCT;
    }

    @Override
    public void close() {
        super.close();
        if (promotionsCursor != null) {
            promotionsCursor.close();
        }
    }

    @Override
    public ProfileViewHolder onGetItemHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Header rows use the profile layout and product rows the active product layout. Any other
        // type gets no holder here.
        switch (viewType){
            case VIEW_TYPE_USER_DATA:
                return new ProfileViewHolder(inflater.inflate(
                        R.layout.item_my_profile_user_data,
                        parent,
                        false),
                        viewType,
                        imageLoader);
            case VIEW_TYPE_PRODUCT:
                return new ProfileViewHolder(inflater.inflate(
                        R.layout.item_my_product_active,
                        parent,
                        false),
                        viewType,
                        imageLoader);
            default: return null;
        }
    }

    public void setOnPermissionClickListener(View.OnClickListener onPermissionClickListener) {
        this.onPermissionClickListener = onPermissionClickListener;
    }

    public void setOnClickListener(OnProductClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnExpressClickListener(OnExpressClickListener onExpressClickListener) {
        this.onExpressClickListener = onExpressClickListener;
    }

    public void setOnRowClickListener(View.OnClickListener onRowClickListener) {
        this.onRowClickListener = onRowClickListener;
    }

    public void setOnDummyClickListener(View.OnClickListener onDummyClickListener) {
        this.onDummyClickListener = onDummyClickListener;
    }

    /**
     * Caches the state first so headers bound later see it, then rebinds only the permission block
     * of each registered header.
     */
    public void updatePermission(PermissionsState permissionsState) {
        this.cachedPermissionState = permissionsState;
        for (UserUpdateListener listener : userListeners) {
            if (listener != null) {
                listener.onPermissionBlockUpdate();
            }
        }
    }

    /**
     * Stores the user and rebinds every registered header with it. Product holders never register,
     * and onUserUpdate ignores non-header holders.
     */
    public void setLocalUser(LocalUser localUser) {
        this.localUser = localUser;
        for (UserUpdateListener listener : userListeners) {
            if (listener != null) {
                listener.onUserUpdate(localUser);
            }
        }
    }

    /**
     * Rebinds the header at position 0 only when the list has a row. Calling getItemCount here can
     * also update the loading view's state.
     */
    public void setCounters(CounterEntity counterEntity) {
        this.counterEntity = counterEntity;
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    class ProfileViewHolder extends LRVCursorPaginatedAdapter.ViewHolder implements UserUpdateListener{
        /**
         * Cursor row this product was bound from. The click handler adds 1 to report its adapter
         * position.
         */
        private int localOrder;
        private final int viewType;
        private ViewGroup rootRelativeLayout;
        private ImageView imageView;
        private YBadgeView badgeView;
        private TextView priceTextView;
        private TextView headerTextView;
        private TextView viewsCntTv;
        private TextView favoritesCntTv;
        private TextView oldPriceTextView;
        protected DiscountBadgeView discountBadgeView;
        private LinearLayout promotedWrapper;
        private ImageButton expressToggleBtn;
        private PermissionsInfoBlockViewHolder permissionVh;
        private ItemRowView paymentServices;
        private ItemRowView sold;
        private ItemRowView archive;
        private ItemRowView reviews;
        private ItemRowView myPurchases;
        private ItemRowView mySales;
        private ItemRowView discountManagement;
        private View permissionBlock;
        private TextView activeAdsCnt;
        private LRVNetworkErrorDummy networkErrorDummy;
        private View emptyDummy;
        private LRVOtherErrorDummy otherErrorDummy;
        private ImageLoaderProvider imageLoader;
        private View infoBlockCV;
        private View closeView;
        private TextView titleTv;
        private TextView descriptionTv;
        private TextView btnLabelTv;
        private ImageView infoIV;

        /**
         * Product rows get 8dp side margins. This needs the inflated view to carry
         * MarginLayoutParams, which RecyclerView layout params provide.
         */
        ProfileViewHolder(View rootView, int viewType, ImageLoaderProvider imageLoader) {
            super(rootView);
            this.viewType = viewType;
            this.imageLoader = imageLoader;
            if (viewType == VIEW_TYPE_PRODUCT) {
                int margin = ScreenUtils.dpToPx(8);
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) rootView.getLayoutParams();
                params.leftMargin = margin;
                params.rightMargin = margin;
            }
        }

        /**
         * Does nothing until bindUser has created permissionVh.
         */
        void updatePermissionBlock() {
            if (permissionVh != null) {
                permissionVh.bind(cachedPermissionState);
            }
        }

        /**
         * A null user leaves every view as last bound. The permission holder is rebuilt on each
         * bind with the listener current at that time, then given the cached state if there is
         * one.
         */
        void bindUser(LocalUser localUser) {
            if (localUser != null) {
                String active1 = String.format(itemView.getContext().getString(R.string.ad_1), localUser.prodsActiveCount);
                String active2 = String.format(itemView.getContext().getString(R.string.ad_2), localUser.prodsActiveCount);
                String active5 = String.format(itemView.getContext().getString(R.string.ad_5), localUser.prodsActiveCount);

                sold.setValue(localUser.prodsSoldCount + "");
                archive.setValue(localUser.prodsArchiveCount + "");
                reviews.setValue(localUser.reviewsCount + "");
                myPurchases.setValue(localUser.ordersBuyerCount + "");
                mySales.setValue(localUser.ordersSellerCount + "");

                permissionVh = new PermissionsInfoBlockViewHolder(permissionBlock, onPermissionClickListener);
                if (cachedPermissionState != null) {
                    permissionVh.bind(cachedPermissionState);
                }

                if (counterEntity != null){
                    sold.setHasUnread(counterEntity.getSoldCount() > 0);
                    // Archive is marked unread when either archived or moderation counters are
                    // positive.
                    archive.setHasUnread(counterEntity.getArchiveCount() > 0 || counterEntity.getModerationCount() > 0);
                    reviews.setHasUnread(counterEntity.getReviewsCount() > 0);
                    myPurchases.setHasUnread(counterEntity.getOrdersBuyerCount() > 0);
                    mySales.setHasUnread(counterEntity.getOrdersSellerCount() > 0);
                    discountManagement.setHasUnread(counterEntity.getDiscounts() > 0);
                }

                // With zero active products the label is hidden. Otherwise the count text takes
                // the plural form TypeFormatter picks for that number.
                if (localUser.prodsActiveCount > 0){
                    activeAdsCnt.setVisibility(View.VISIBLE);
                    activeAdsCnt.setText(TypeFormatter.pluralForm(localUser.prodsActiveCount, active1, active2, active5));
                } else {
                    activeAdsCnt.setVisibility(View.GONE);
                }

                if (hasInfoBlockEntity()) {
                    titleTv.setText(infoBlockEntity.getTitle());
                    descriptionTv.setText(infoBlockEntity.getText());
                    // The click lambdas read the adapter's infoBlockEntity field when clicked, not
                    // when bound. The close button calls close, the action label calls
                    // openUrl(true, ...) and the card calls openUrl(false, ...).
                    closeView.setOnClickListener(view -> {
                        if (infoBlockListener != null) {
                            infoBlockListener.close(infoBlockEntity);
                        }
                    });

                    btnLabelTv.setText(infoBlockEntity.getButtonText());
                    btnLabelTv.setOnClickListener(view -> {
                        if (infoBlockListener != null) {
                            infoBlockListener.openUrl(true, infoBlockEntity);
                        }
                    });

                    final String imageUrl = infoBlockEntity.getImageUrl();
                    // With an empty URL no request is made and infoIV keeps whatever it showed
                    // before.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        RequestCreator creator = Picasso.with(itemView.getContext()).load(imageUrl);
                        creator.centerCrop();
                        creator.fit();
                        creator.into(infoIV);
                    }

                    infoBlockCV.setOnClickListener(view -> {
                        if (infoBlockListener != null) {
                            infoBlockListener.openUrl(false, infoBlockEntity);
                        }
                    });
                    infoBlockCV.setVisibility(View.VISIBLE);
                } else {
                    infoBlockCV.setVisibility(View.GONE);
                }

                // Error dummies take priority. The empty dummy appears only when pagination is not
                // ENABLED, the user has no active products and the cursor is empty. Otherwise all
                // three are hidden.
                if (state == STATE.ERROR_OTHER){
                    emptyDummy.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.VISIBLE);
                    otherErrorDummy.show();
                } else if (state == STATE.ERROR_NETWORK) {
                    emptyDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.VISIBLE);
                    networkErrorDummy.show();

                } else if (state != STATE.ENABLED &&
                        localUser.prodsActiveCount == 0 &&
                        cursor.getCount() == 0) {
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                    emptyDummy.setVisibility(View.VISIBLE);
                } else {
                    emptyDummy.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                }
            }
        }

        /**
         * The express toggle needs the feature enabled, a product that is not archived, sold,
         * blocked or deleted, and a non-zero fire-promo state.
         */
        private boolean shouldShowExpressSwitch(ProductEntity product) {
            return expressDealEnabled && !product.isArchived() && !product.isSold()
                    && !product.isBlocked() && !product.isDeleted() && product.getFirePromoState() != 0;
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View rootView) {
            return (LRVNetworkErrorDummy) rootView.findViewById(R.id.network_error);
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View rootView) {
            return (LRVOtherErrorDummy) rootView.findViewById(R.id.other_error);
        }

        @Override
        public void onPrepareItemView(View rootView) {
            // The row click listener, the dummy button listener and the reviews action's user id
            // are captured here, when the holder is prepared. Their setters must run before
            // holders are created, and a later setLocalUser does not change the reviews action.
            if (viewType == VIEW_TYPE_USER_DATA) {
                paymentServices = (ItemRowView) rootView.findViewById(R.id.payment_services);
                YActionBuilder builder = new YActionBuilder().productLimitsAction();
                YAction action = builder.build();
                paymentServices.setOnClickListener(onRowClickListener, action);

                sold = (ItemRowView) rootView.findViewById(R.id.sold);
                YActionBuilder soldActionBuilder = new YActionBuilder().mySoldAction();
                YAction soldAction = soldActionBuilder.build();
                sold.setOnClickListener(onRowClickListener, soldAction);

                archive = (ItemRowView) rootView.findViewById(R.id.archive);
                YActionBuilder archiveActionBuilder = new YActionBuilder().myArchiveAction();
                YAction archiveAction = archiveActionBuilder.build();
                archive.setOnClickListener(onRowClickListener, archiveAction);

                reviews = (ItemRowView) rootView.findViewById(R.id.reviews);
                YActionBuilder reviewsActionBuilder = new YActionBuilder().myReviewsAction(localUser != null ? localUser.id : null);
                YAction reviewsAction = reviewsActionBuilder.build();
                reviews.setOnClickListener(onRowClickListener, reviewsAction);

                myPurchases = (ItemRowView) rootView.findViewById(R.id.purchases);
                YActionBuilder orderBuyerActionBuilder = new YActionBuilder().myOrdersBuyerAction();
                YAction orderBuyerAction = orderBuyerActionBuilder.build();
                myPurchases.setOnClickListener(onRowClickListener, orderBuyerAction);

                mySales = (ItemRowView) rootView.findViewById(R.id.sales);
                YActionBuilder orderSellerActionBuilder = new YActionBuilder().myOrdersSellerAction();
                YAction orderSellerAction = orderSellerActionBuilder.build();
                mySales.setOnClickListener(onRowClickListener, orderSellerAction);

                discountManagement = rootView.findViewById(R.id.discounts_management);
                YActionBuilder discountManagementActionBuilder = new YActionBuilder().discountManagementAction(SourceScreen.PROFILE);
                YAction discountManagementAction = discountManagementActionBuilder.build();
                discountManagement.setOnClickListener(onRowClickListener, discountManagementAction);

                // The promotion row has all four corners rounded by 8dp before its action is
                // attached.
                ItemRowView promotionRow = rootView.findViewById(R.id.promotion);
                float cornerRadius = IntsKt.getDpToPxF(8);
                promotionRow.setCorners(cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                YActionBuilder promotionActionBuilder = new YActionBuilder().promocionesAction(SourceScreen.PROFILE.getLabel());
                YAction promotionAction = promotionActionBuilder.build();
                promotionRow.setOnClickListener(onRowClickListener, promotionAction);

                permissionBlock = rootView.findViewById(R.id.permission_block);
                activeAdsCnt = (TextView) rootView.findViewById(R.id.active_ads_cnt);
                emptyDummy = rootView.findViewById(R.id.empty);
                networkErrorDummy = (LRVNetworkErrorDummy) rootView.findViewById(R.id.lrv_network_error);
                networkErrorDummy.setButtonListener(onDummyClickListener);
                otherErrorDummy = (LRVOtherErrorDummy) rootView.findViewById(R.id.lrv_other_error);
                otherErrorDummy.setButtonListener(onDummyClickListener);

                infoBlockCV = rootView.findViewById(R.id.cv_info_block);
                closeView = rootView.findViewById(R.id.close_btn);
                titleTv = (TextView) rootView.findViewById(R.id.title_text_view);
                descriptionTv = (TextView) rootView.findViewById(R.id.description_text_view);
                btnLabelTv = (TextView) rootView.findViewById(R.id.action_text_view);
                infoIV = (ImageView) rootView.findViewById(R.id.info_iv);
            } else {
                // Product rows only look up the views that bindProducts fills. Header-only fields
                // stay null in these holders.
                rootRelativeLayout = (ViewGroup) rootView.findViewById(R.id.root);
                imageView = (ImageView) rootView.findViewById(R.id.imageView);
                priceTextView = (TextView) rootView.findViewById(R.id.priceTextView);
                headerTextView = (TextView) rootView.findViewById(R.id.title_text_view);
                expressToggleBtn = (ImageButton) rootView.findViewById(R.id.toggle_express);
                badgeView = (YBadgeView) rootView.findViewById(R.id.badge_view);
                viewsCntTv = (TextView) rootView.findViewById(R.id.views_cnt_tv);
                favoritesCntTv = (TextView) rootView.findViewById(R.id.favoritesCntTextView);
                promotedWrapper = (LinearLayout) rootView.findViewById(R.id.promoted_wrapper);
                oldPriceTextView = (TextView) rootView.findViewById(R.id.old_price_text_view);
                discountBadgeView = rootView.findViewById(R.id.discount_badge_view);
            }
        }

        /**
         * Reads one product from the cursor at its current position, so the caller must move the
         * cursor first. Views and favourites text, badge, express toggle, click target, discount,
         * prices and promotion icons are all reset here because holders are recycled.
         */
        void bindProducts(YCursor c) {
            localOrder = c.getCurrentPosition();
            int productStatus = Product.getProductStatus(c);
            final ProductEntity entity = new ProductEntity(c);
            // The view count is narrowed from long to int before the plural form is chosen.
            final int viewsCnt = (int) entity.getViews();
            String currentViewsStr = viewsCnt + " " + TypeFormatter.pluralForm(viewsCnt, viewStringForm1,
                    viewStringForm2, viewStringForm3);
            String currentFavoritesStr = entity.getFavoriteСounter() + " " + favoritesString;

            List<FeatureImage> images = entity.getImageList();
            // With no images, no load is started and the image view keeps its previous content.
            if (images != null && images.size() > 0) {
                imageLoader.loadImageLeftCorners(imageView, images.get(0).getLink());
            }

            headerTextView.setText(c.getString("name"));
            Badge badge = new Badge(c.getString(Product.FIELDS.BADGE_TITLE),
                    c.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                    c.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND));

            // A badge from the title and colour columns wins. Otherwise the badge is built from
            // the product status and its block, sold and archive modes.
            if (!badge.isEmpty()) {
                badgeView.setupBadge(badge);
            } else {
                badgeView.setupBadge(productStatus, entity.getBlockMode(), entity.getSoldMode(),
                        entity.getArchivationMode(), true, "", false);
            }

            if (shouldShowExpressSwitch(entity)) {
                expressToggleBtn.setVisibility(View.VISIBLE);
                // 2 - экспресс-продвижение включено
                if (entity.getFirePromoState() == 2) {
                    expressToggleBtn.setImageResource(R.drawable.ic_express_24);
                } else {
                    expressToggleBtn.setImageResource(R.drawable.ic_express_off);
                }

                if (onExpressClickListener != null) {
                    expressToggleBtn.setOnClickListener(view -> {
                        onExpressClickListener.onExpressClick(entity);
                    });
                } else {
                    expressToggleBtn.setOnClickListener(null);
                }
            } else {
                expressToggleBtn.setVisibility(View.GONE);
            }

            // Views and favourites show only when badge setup left the badge empty and the product
            // status is 5.
            boolean viewsAndFavoritesVisibility = badgeView.isEmpty()
                    && productStatus == 5;
            viewsCntTv.setText(currentViewsStr);
            viewsCntTv.setVisibility(viewsAndFavoritesVisibility ? View.VISIBLE : View.GONE);
            favoritesCntTv.setText(currentFavoritesStr);
            favoritesCntTv.setVisibility(viewsAndFavoritesVisibility ? View.VISIBLE : View.GONE);

            // The entity travels as the view tag, and the click handler reads it back. Reporting
            // localOrder + 1 turns cursor row 0 into adapter position 1.
            rootRelativeLayout.setTag(entity);
            rootRelativeLayout.setOnClickListener(view -> {
                Object tag = view.getTag();
                if (onClickListener != null && tag instanceof ProductEntity) {
                    onClickListener.onProductClick((ProductEntity) tag, localOrder + 1);
                }
            });
            // A positive discount shows the badge with the discount format string. Zero or less
            // hides it.
            int discount = c.getInt("discount");
            if (discount > 0) {
                discountBadgeView.setText(String.format(discountFormatString, discount));
                discountBadgeView.setVisibility(View.VISIBLE);
            } else {
                discountBadgeView.setVisibility(View.GONE);
            }
            long currentDiscountedPrice = c.getLong("discounted_price");
            long currentPrice = c.getLong("price");
            String strPrice = TypeFormatter.CostFormatter.Builder(currentPrice)
                    .withCategory(c.getString("category"))
                    .withFree(itemView.getContext().getString(R.string.free))
                    .withAgreement(itemView.getContext().getString(R.string.agreement))
                    .withRoubleShort(itemView.getContext().getString(R.string.roubles_short))
                    .build();

            // When the two prices differ, the discounted one is the main price and the original is
            // shown struck through. Price 1000 with discounted price 800 shows 800 with 1000
            // crossed out. Equal prices show one price and hide the old one.
            if (currentPrice != currentDiscountedPrice) {
                String strDiscountedPrice = TypeFormatter.CostFormatter.Builder(currentDiscountedPrice)
                        .withCategory(c.getString("category"))
                        .withFree(itemView.getContext().getString(R.string.free))
                        .withAgreement(itemView.getContext().getString(R.string.agreement))
                        .withRoubleShort(itemView.getContext().getString(R.string.roubles_short))
                        .build();
                priceTextView.setText(strDiscountedPrice);
                oldPriceTextView.setText(strPrice);
                oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oldPriceTextView.setVisibility(View.VISIBLE);
            } else {
                priceTextView.setText(strPrice);
                oldPriceTextView.setVisibility(View.GONE);
            }

            // An entry whose list is null or empty returns early, leaving the wrapper as it was
            // last set.
            if (promotionMap.containsKey(entity.getId())) {
                List<PromotionEntity> promotions = promotionMap.get(entity.getId());
                if (promotions == null || promotions.isEmpty()) {
                    return;
                }
                promotedWrapper.setVisibility(View.VISIBLE);
                // Icons are rebuilt from scratch on each bind. Only promotions that
                // isShowOnProfile accepts get a 20dp icon, and an 8dp spacer goes before every
                // icon but the first. Three shown promotions give icon, spacer, icon, spacer,
                // icon.
                promotedWrapper.removeAllViews();
                for (PromotionEntity promotion : promotions) {
                    if (PromotionContract.isShowOnProfile(promotion.getStatus())) {
                        ImageView imageView = new ImageView(itemView.getContext());
                        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(IntsKt.getDpToPx(20), IntsKt.getDpToPx(20));
                        imageView.setLayoutParams(lp);
                        if (promotedWrapper.getChildCount() > 0) {
                            View divider = new View(itemView.getContext());
                            ViewGroup.LayoutParams dp = new ViewGroup.LayoutParams(IntsKt.getDpToPx(8), IntsKt.getDpToPx(20));
                            divider.setLayoutParams(dp);
                            promotedWrapper.addView(divider);
                        }
                        promotedWrapper.addView(imageView);

                        imageLoader.loadImageRounded(imageView, promotion.getPromotionType().getIconUrl());
                    }
                }
            } else {
                // Products with no entry in the map hide the promotion strip.
                promotedWrapper.setVisibility(View.GONE);
            }
        }

        @Override
        public void onUserUpdate(LocalUser user) {
            // Only header holders react. Product holders never register in userListeners.
            if (viewType == VIEW_TYPE_USER_DATA) {
                bindUser(user);
            }
        }

        @Override
        public void onPermissionBlockUpdate() {
            if (viewType == VIEW_TYPE_USER_DATA) {
                updatePermissionBlock();
            }
        }
    }

    /**
     * Callbacks from the adapter to its registered header holders: one for a new user, one for a
     * new permission state.
     */
    private interface UserUpdateListener {
        void onUserUpdate(LocalUser localUser);

        void onPermissionBlockUpdate();
    }
}
