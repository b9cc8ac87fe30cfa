/*
 * Shows the signed-in user's own profile as one list: adapter position 0 is a header (view type
 * 11) with the user block, counters, rows and state messages, and the rows after it are the user's
 * products (type 12) read from a paginated cursor. A second cursor over all promotions is opened
 * in the constructor and grouped by product id into a map, which product binding reads to draw
 * promotion icons. Header holders are kept in a list so that user, info block and permission
 * updates can rebind them in place without a full refresh. Click listeners are read when a holder
 * prepares its views, so they should be set before the list is shown.
 */
package com.selmetec.youla.features.own_profile.presentation;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.database.api.YContentResolver;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.model.Promotion;
import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.IntsKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.data.model.Counters;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.messenger.models.entity.BadgeEntity;
import com.selmetec.youla.data.model.ext.ProductEntityExtKt;
import com.selmetec.youla.data.model.ext.PromotionEntityExtKt;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.promotion.PromotionContract;
import com.selmetec.youla.data.model.promotion.PromotionEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.design.view.ItemRowView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;
import com.selmetec.youla.models.badge.BadgeKt;
import com.selmetec.youla.features.own_profile.domain.InfoBlockEntity;
import com.selmetec.youla.features.own_profile.domain.PermissionsState;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.safe_deal.SafeDealAction;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductEntityKt;
import com.selmetec.youla.utils.ktx.ProductExtKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public class MyUserProfileAdapter extends LRVCursorPaginatedAdapter<MyUserProfileAdapter.ItemViewHolder, YCursor> {

    /**
     * Shared click callbacks; the header copies them into its rows in onPrepareItemView, so
     * replacing one later does not reach views that are already prepared.
     */
    private View.OnClickListener rowClickListener;
    private View.OnClickListener supportActionListener;
    private View.OnClickListener permissionClickListener;
    private View.OnClickListener userProfileClickListener;
    private View.OnClickListener dummyClickListener;
    private OnProductClickListener productClickListener;
    private OnExpressClickListener expressClickListener;
    private InfoBlockListener infoBlockListener;
    /**
     * Global switch for the express controls on product rows, checked first in isExpressEligible.
     */
    private final boolean expressEnabled;

    /**
     * May be null; with no user and no products getItemCount reports no header at all.
     */
    private UserEntity localUser;
    /**
     * Handed to the info block sub-holder on each header bind.
     */
    private InfoBlockEntity infoBlockEntity;
    @Nullable
    private AdditionalServicesResult additionalServicesResult;
    /**
     * Starts as an empty object so the header can bind before setCounters is called.
     */
    private Counters counters = new Counters();
    private PermissionsState permissionsState;
    /**
     * Header holders that were bound at position 0; setLocalUser and updatePermission loop over
     * them to refresh the header directly.
     */
    private final List<ProfileBindable> holders = new ArrayList<>();
    private final CostFormatter costFormatter;
    /**
     * The three plural forms of the word for views, lowercased so they read after a number;
     * TypeFormatter.pluralForm picks one by count.
     */
    private final String viewWordOne;
    private final String viewWordTwo;
    private final String viewWordFive;
    private final String favoritesWord;
    /**
     * Format string that receives the integer discount value.
     */
    private final String discountFormat;
    private final boolean supportEnabled;
    private final ImageLoader imageLoader;
    /**
     * Product id to its promotions, rebuilt from promotionCursor on each change; ConcurrentHashMap
     * takes no null keys, so every promotion row needs a non-null product_id.
     */
    private final Map<String, List<PromotionEntity>> promotionsByProduct;
    /**
     * Open from construction until close().
     */
    private YCursor promotionCursor;
    /**
     * Created once and reused, so repeated loads register the same listener.
     */
    private YCursor.OnChangeListener cursorChangeListener;

    public MyUserProfileAdapter(@NonNull Context context,
                                @NonNull Uri uri,
                                UserEntity user,
                                boolean expressEnabled,
                                boolean supportEnabled,
                                CostFormatter costFormatter,
                                ImageLoader imageLoader){
        // No projection and no selection, so the product list is limited only by the uri and
        // ordered by the profile sort order.
        super(context, uri, null, null, Product.getProfileProductsSortOrder());
        this.localUser = user;
        this.expressEnabled = expressEnabled;
        this.supportEnabled = supportEnabled;
        this.costFormatter = costFormatter;
        this.viewWordOne = context.getString(R.string.view_1).toLowerCase();
        this.viewWordTwo = context.getString(R.string.view_2).toLowerCase();
        this.viewWordFive = context.getString(R.string.view_5).toLowerCase();
        this.favoritesWord = context.getString(R.string.infavorites).toLowerCase();
        this.promotionsByProduct = new ConcurrentHashMap<>();
        this.discountFormat = context.getString(R.string.discount_percent);
        this.imageLoader = imageLoader;
        
        // Runs in the constructor, so the promotion map is filled before the first product row is
        // bound.
        loadPromotions(context);
    }

    /**
     * All three must hold: the feature flag, the product's own express check, and a nonzero fire
     * promo state. bindProduct then picks the toggle button for state 2 and the switch for any
     * other nonzero state.
     */
    private boolean isExpressEligible(ProductEntity entity) {
        return expressEnabled
            && ProductExtKt.canBeExpress(entity)
            && entity.getFirePromoState() != 0;
    }

    private void loadPromotions(Context context) {
        if (cursorChangeListener == null) {
            cursorChangeListener = () -> rebuildPromotionMap();
        }
        YContentResolver resolver = new YContentResolver(context);
        // Reads every promotion row with no projection, selection or sort order.
        promotionCursor = resolver.query(context, Promotion.URI.PROMOTION, null, null, null);
        // With a null cursor the map stays empty and product rows hide their promotion area.
        if (promotionCursor != null) {
            promotionCursor.setOnChangeListener(cursorChangeListener);
            rebuildPromotionMap();
        }
        // The resolver is recycled right after the query; the cursor is kept in the field and
        // closed in close().
        resolver.recycle();
    }

    /**
     * Regroups all promotion rows by product_id in cursor order and then refreshes the whole list,
     * since any product row may have gained or lost icons.
     */
    private void rebuildPromotionMap() {
        if (promotionCursor != null) {
            // An emptied cursor with a non-empty map just clears and refreshes; an empty map with
            // an empty cursor falls through and gives the same result after a loop of zero turns.
            if (!promotionsByProduct.isEmpty() && promotionCursor.getCount() == 0) {
                promotionsByProduct.clear();
                notifyDataSetChanged();
                return;
            }
            promotionsByProduct.clear();
            for (int i = 0; i < promotionCursor.getCount(); i++) {
                // Rows the cursor cannot move to are skipped rather than failing the rebuild.
                if (promotionCursor.moveToPositionSafely(i)) {
                    // The first row for a product creates its list and later rows append to it;
                    // rows for A, B, A give A with two promotions and B with one.
                    if (!promotionsByProduct.containsKey(promotionCursor.getString("product_id"))) {
                        promotionsByProduct.put(promotionCursor.getString("product_id"), new ArrayList<>());
                    }

                    List<PromotionEntity> promotions = promotionsByProduct.get(promotionCursor.getString("product_id"));

                    if (promotions != null) {
                        // Reads the row the cursor was just moved to, so the move above must come
                        // first.
                        promotions.add(PromotionEntityExtKt.createPromotionEntity(promotionCursor.getCursor()));
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void close() {
        super.close();
        if (promotionCursor != null) {
            promotionCursor.close();
        }
    }

    public InfoBlockEntity getInfoBlockEntity() {
        return infoBlockEntity;
    }

    // The user header occupies position 0, products follow it
    @Override
    public int getItemCount() {
        // count is the number of product rows, forced to 0 while the error flag is set; the header
        // adds 1 unless there is no user and no product. This method also sets the list view's
        // state and resets isCursorChanged, so each call has side effects.
        int count = isError ? 0 : cursor.getCount();
        int headerCount = localUser == null && count == 0 ? 0 : 1;
        if (getLRV() == null) {
            return count + headerCount;
        }
        // With products and an error state, one extra row is added after the products for the
        // error view.
        if (count > 0 && isErrorState()) {
            getLRV().setState(0);
            count++;
        } else {
            // Without a cursor change the total is returned and the list view's state is left as
            // it is.
            if (!isCursorChanged) {
                return count + headerCount;
            }
            isCursorChanged = false;
            // No products but a header: only the header row is shown.
            if (count == 0 && headerCount > 0) {
                getLRV().setState(0);
                return headerCount;
            }
            // Nothing to show: the adapter state is mapped onto the list view's state, 0 to 1 on
            // the first load or 2 otherwise, 1 to 1, 2 to 3 and 3 to 4.
            if (count == 0) {
                if (state == 0) {
                    getLRV().setState(firstLoad ? 1 : 2);
                } else if (state == 1) {
                    getLRV().setState(1);
                } else if (state == 2) {
                    getLRV().setState(3);
                } else if (state == 3) {
                    getLRV().setState(4);
                }
                return count + headerCount;
            }
            // States 2 and 3 are the error states (bound as other and network errors), so they get
            // one trailing row; 20 products in state 3 give 1 + 20 + 1 = 22.
            if (state == 0 || state == 1) {
                getLRV().setState(0);
            } else {
                getLRV().setState(0);
                count++;
            }
        }
        return count + headerCount;
    }

    @Override
    public long getItemId(int position) {
        // position - 1 is the product index behind the header; with 20 products, position 21 gives
        // 19 < 20 and gets the fixed id for the trailing row.
        if (cursor.getCount() - 1 < position - 1) {
            return -2000L;
        }
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // In an error state the row after the last product gets type -2000.
        if (isErrorState() && cursor.getCount() - 1 < position - 1) {
            return -2000;
        }
        // Both this path and getDefaultType give 11 for position 0 and 12 for every other
        // position, so the cursor move does not change the result.
        if (cursor.moveToPositionSafely(position)) {
            return onGetItemViewType(position, cursor);
        }
        return getDefaultType(position);
    }

    public void setCounters(@NotNull Counters counters) {
        this.counters = counters;
        // Rebinds only the header; getItemCount is called for its check and may update the list
        // view's state as a side effect.
        if (getItemCount() > 0) {
            notifyItemChanged(0);
        }
    }

    public void setAdditionalServicesResult(@Nullable AdditionalServicesResult additionalServicesResult){
        this.additionalServicesResult = additionalServicesResult;
        // Full refresh so the header can show or hide the additional services row.
        notifyDataSetChanged();
    }

    public void setInfoBlockEntity(InfoBlockEntity infoBlockEntity) {
        this.infoBlockEntity = infoBlockEntity;
        // Rebinds tracked headers through setLocalUser; with no user yet the entity waits for the
        // next header bind.
        if (localUser != null) {
            setLocalUser(localUser);
        }
    }

    public void setInfoBlockListener(InfoBlockListener infoBlockListener) {
        this.infoBlockListener = infoBlockListener;
    }

    public interface OnProductClickListener {
        /**
         * position is the adapter position, counting the header, so the first product arrives as
         * 1.
         */
        void onProductClick(ProductEntity productEntity, int position);
    }

    public interface OnExpressClickListener {
        /**
         * Called only when the switch is turned on, never when it is turned off.
         */
        void onExpressClick(ProductEntity productEntity);
    }

    /**
     * Lets the adapter push user and permission changes into header holders without notifying the
     * list.
     */
    private interface ProfileBindable {
        void refreshPermissions();
        void bindUser(UserEntity user);
    }

    /**
     * One holder class for the header (11), product rows (12) and the error row (300); the view
     * fields of the other kinds stay null.
     */
    class ItemViewHolder extends LRVCursorPaginatedAdapter.ViewHolder implements ProfileBindable {

        private final int viewType;
        private final ImageLoader imageLoader;
        private LinearLayout promotionsWrapper;

        // user data
        private TextView activeAdsCountView;
        private ItemRowView safeDealRow;
        private ItemRowView archiveRow;
        private ItemRowView soldRow;
        private ItemRowView additionalServicesView;
        private View permissionsContainer;
        private PermissionsInfoBlockViewHolder permissionsHolder;
        private UserProfileBlockViewHolder userProfileHolder;
        private InfoBlockViewHolder infoBlockHolder;

        private LRVNetworkErrorDummy networkErrorDummy;
        private LRVOtherErrorDummy otherErrorDummy;
        private View emptyProfileView;

        // product data
        private ViewGroup rootView;
        private ImageView productImageView;
        private TextView priceView;
        private TextView nameView;
        private ImageButton expressToggleButton;
        private SwitchCompat expressSwitch;
        private YBadgeView badgeView;
        private TextView viewsView;
        private TextView favsView;
        private TextView oldPriceView;
        protected DiscountBadgeView discountBadgeView;
        private int productPosition;

        ItemViewHolder(View itemView, int viewType, ImageLoader imageLoader) {
            super(itemView);
            this.viewType = viewType;
            this.imageLoader = imageLoader;
            // Product rows get 8 dp side margins; the cast relies on the inflated item's layout
            // params being margin params, which RecyclerView layout params are.
            if(this.viewType == 12) {
                int threeDp = ScreenUtils.dpToPx(8);
                ViewGroup.MarginLayoutParams linearLayout = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
                linearLayout.leftMargin = threeDp;
                linearLayout.rightMargin = threeDp;
            }
        }

        @Override
        public LRVNetworkErrorDummy onGetNetworkErrorDummy(View itemView) {
            return itemView.findViewById(R.id.networkErrorDummy);
        }

        @Override
        public LRVOtherErrorDummy onGetOtherErrorDummy(View itemView) {
            return itemView.findViewById(R.id.otherErrorDummy);
        }

        @Override
        public void refreshPermissions() {
            // A no-op for every holder except the header, so any holder can sit in the tracked
            // list.
            if (viewType == 11) {
                refreshPermissionsBlock();
            }
        }

        @Override
        public void bindUser(UserEntity user) {
            if (viewType == 11) {
                bindUserProfile(user);
            }
        }

        @Override
        public void onPrepareItemView(View view) {
            // Header: each row is wired here with the listener fields as they are at this moment.
            if(viewType == 11)
            {
                additionalServicesView = view.findViewById(R.id.additional_services);

                safeDealRow = view.findViewById(R.id.user_safe_deal);
                // Each row passes its own action along with the shared row listener, so one
                // listener serves the safe deal, sold, archive and additional services rows.
                safeDealRow.setOnClickListener(rowClickListener, new SafeDealAction());

                soldRow = view.findViewById(R.id.sold_row);
                Action soldAction = new YActionBuilder().mySoldAction().build();
                soldRow.setOnClickListener(rowClickListener, soldAction);

                archiveRow = view.findViewById(R.id.archve_row);
                Action archiveAction = new YActionBuilder().myArchiveAction().build();
                archiveRow.setOnClickListener(rowClickListener, archiveAction);

                // The support row is rounded by 8 dp on all four corners when shown.
                float cornerSize = IntsKt.getDpToPxF(8);
                ItemRowView supportView = view.findViewById(R.id.support_view);
                if (supportEnabled) {
                    supportView.setVisibility(View.VISIBLE);
                    supportView.setCorners(cornerSize, cornerSize, cornerSize, cornerSize);
                    supportView.setOnClickListener(supportActionListener);
                } else {
                    supportView.setVisibility(View.GONE);
                }

                permissionsContainer = view.findViewById(R.id.permissions_block_container);

                activeAdsCountView = view.findViewById(R.id.active_ads_cnt);

                emptyProfileView = view.findViewById(R.id.empty_profile_ll);

                networkErrorDummy = view.findViewById(R.id.lrvNetworkErrorDummy);
                // Both dummy buttons share dummyClickListener.
                networkErrorDummy.setButtonListener(dummyClickListener);

                otherErrorDummy = view.findViewById(R.id.lrvOtherErrorDummy);
                otherErrorDummy.setButtonListener(dummyClickListener);

                View userProfileWrapper = view.findViewById(R.id.user_profile_wrapper);
                // The sub-holders are built once per header view and rebound on each
                // bindUserProfile.
                userProfileHolder = new UserProfileBlockViewHolder(userProfileWrapper, imageLoader, userProfileClickListener);

                View infoBlockWrapper = view.findViewById(R.id.info_block_wrapper);
                infoBlockHolder = new InfoBlockViewHolder(infoBlockWrapper, imageLoader, infoBlockListener);
            }
            else
            {
                // Product row: only the views are looked up here; listeners are attached per bind,
                // since they capture the bound product.
                rootView = view.findViewById(R.id.root_view);
                productImageView = view.findViewById(R.id.product_iv);
                priceView = view.findViewById(R.id.price_tv);
                nameView = view.findViewById(R.id.name_tv);
                expressToggleButton = view.findViewById(R.id.express_toggle_btn);
                expressSwitch = view.findViewById(R.id.express_toggle_sc);
                badgeView = view.findViewById(R.id.badge_view);
                viewsView = view.findViewById(R.id.views_tv);
                favsView = view.findViewById(R.id.favs_tv);
                promotionsWrapper = view.findViewById(R.id.promotions_wrapper);
                oldPriceView = view.findViewById(R.id.old_price_tv);
                discountBadgeView = view.findViewById(R.id.discount_badge);
            }
        }

        void bindProduct(YCursor cursor, CostFormatter costFormatter){
            // The cursor position, which is the product index without the header; onProductClicked
            // adds 1.
            this.productPosition = cursor.getCurrentPosition();
            final int productStatus = ProductEntityKt.getProductStatus(cursor);
            final ProductEntity entity = ProductEntityExtKt.createProductEntity(cursor);
            int views = (int) entity.getViews();
            // The view count chooses one of the three word forms, giving the number, a space and
            // that form.
            String viewText = views + " " + TypeFormatter.pluralForm(views, viewWordOne, viewWordTwo, viewWordFive);
            String favText = entity.getFavoriteCounter() + " " + favoritesWord;
            final List<FeatureImage> images = entity.getImageList();
            if (images != null && images.size() > 0) {
                // The image loads only once the view has a size, so the request can be resized to
                // it; only the first image is used.
                ViewKt.doWithSize(productImageView, (width, height) ->
                        loadProductImage(images, width, height)
                );
            }
            nameView.setText(cursor.getString("name"));
            BadgeEntity badgeEntity = new BadgeEntity(cursor.getString(Product.FIELDS.BADGE_TITLE),
                    cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                    cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND));
            // Badge fields from the product row take priority; without them the badge is derived
            // from status, category and block, sold and archive modes.
            if (!badgeEntity.isEmpty()) {
                badgeView.setupBadge(BadgeKt.toBadge(badgeEntity));
            } else {
                badgeView.setupBadge(
                        productStatus,
                        entity.getCategory(),
                        entity.getBlockMode(),
                        entity.getSoldMode(),
                        entity.getArchivationMode(),
                        true,
                        "",
                        false
                );
            }

            if (isExpressEligible(entity)) {
                if (entity.getFirePromoState() == 2) {
                    expressToggleButton.setVisibility(View.VISIBLE);
                    expressSwitch.setVisibility(View.GONE);
                    // The listener is removed so a hidden, recycled switch cannot call back for a
                    // product bound earlier.
                    expressSwitch.setOnCheckedChangeListener(null);
                } else {
                    expressToggleButton.setVisibility(View.GONE);
                    expressSwitch.setVisibility(View.VISIBLE);
                    // Unchecked before the new listener is attached, so this reset does not reach
                    // it.
                    expressSwitch.setChecked(false);
                    // Without an express callback the switch is shown but reacts to nothing.
                    if (expressClickListener != null) {
                        expressSwitch.setOnCheckedChangeListener(
                            (view, isChecked) ->
                            onExpressToggled(entity, view, isChecked)
                        );
                    }
                }
            } else {
                expressToggleButton.setVisibility(View.GONE);
                expressSwitch.setVisibility(View.GONE);
            }

            viewsView.setText(viewText);
            // Views and favourites are shown only when no badge is displayed and the product
            // status is 5.
            boolean isViewVisible = badgeView.isEmpty() && productStatus == 5;
            viewsView.setVisibility(isViewVisible ? View.VISIBLE : View.GONE);
            favsView.setText(favText);
            favsView.setVisibility(isViewVisible ? View.VISIBLE : View.GONE);
            // The tag carries the bound entity; onProductClicked reads it back from the clicked
            // view.
            rootView.setTag(entity);
            rootView.setOnClickListener(v -> onProductClicked(v));
            int discount = cursor.getInt("discount");
            // A positive discount fills the format string; zero or less hides the badge.
            if (discount > 0) {
                discountBadgeView.setText(String.format(discountFormat, discount));
                discountBadgeView.setVisibility(View.VISIBLE);
            } else {
                discountBadgeView.setVisibility(View.GONE);
            }
            long discountedPrice = cursor.getLong("discounted_price");
            long price = cursor.getLong("price");
            String text = cursor.getString("price_text");
            final String textPrice = costFormatter.getPriceFormatter()
                    .format(price, text);
            // Prices 1000 and 800 show the formatted 800 as the price and 1000 struck through as
            // the old price; equal prices show one price and hide the old one.
            if (price != discountedPrice) {
                String formattedDiscountedPrice = costFormatter.getPriceFormatter()
                    .format(discountedPrice, text);
                priceView.setText(formattedDiscountedPrice);
                oldPriceView.setText(textPrice);
                oldPriceView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                oldPriceView.setVisibility(View.VISIBLE);
            } else {
                priceView.setText(textPrice);
                oldPriceView.setVisibility(View.GONE);
            }

            // Only promotions whose status passes isShowOnProfile get a 20 dp icon.
            if (promotionsByProduct.containsKey(entity.getId())) {
            List<PromotionEntity> promotions = promotionsByProduct.get(entity.getId());
                if (promotions != null && !promotions.isEmpty()) {
                    promotionsWrapper.setVisibility(View.VISIBLE);
                    // Clears icons left from an earlier bind of this recycled holder.
                    promotionsWrapper.removeAllViews();
                    for (PromotionEntity promotion : promotions) {
                        if (PromotionContract.isShowOnProfile(promotion.getStatus())) {
                            ImageView promotionIcon = new ImageView(itemView.getContext());
                            promotionIcon.setLayoutParams(new ViewGroup.LayoutParams(IntsKt.getDpToPx(20), IntsKt.getDpToPx(20)));
                            // An 8 dp spacer goes only between icons; three shown promotions give
                            // icon, spacer, icon, spacer, icon.
                            if (promotionsWrapper.getChildCount() > 0) {
                                View spacer = new View(itemView.getContext());
                                spacer.setLayoutParams(new ViewGroup.LayoutParams(IntsKt.getDpToPx(8), IntsKt.getDpToPx(20)));
                                promotionsWrapper.addView(spacer);
                            }
                            promotionsWrapper.addView(promotionIcon);
                            ViewKt.doWithSize(promotionIcon, (width, height) ->
                                loadPromotionIcon(promotion, promotionIcon, width, height)
                            );
                        }
                    }
                }
            } else {
                promotionsWrapper.setVisibility(View.GONE);
            }
        }

        void bindUserProfile(UserEntity userProfile){
            // A null user leaves the header as it was except for the additional services row
            // below.
            if(userProfile != null) {
                userProfileHolder.bind(userProfile, counters);

                infoBlockHolder.bind(infoBlockEntity);

                // Three formatted strings built from the active count; pluralForm picks one of
                // them.
                String adFormat1 = String.format(itemView.getContext().getString(R.string.ad_1), userProfile.getProdsActiveCount());
                String adFormat2 = String.format(itemView.getContext().getString(R.string.ad_2), userProfile.getProdsActiveCount());
                String adFormat5 = String.format(itemView.getContext().getString(R.string.ad_5), userProfile.getProdsActiveCount());

                soldRow.setValue(userProfile.getProdsSoldCount() + "");
                archiveRow.setValue(userProfile.getProdsArchiveCount() + "");

                // A new permissions holder on each bind, bound only once a state has arrived;
                // refreshPermissionsBlock binds later states into it.
                permissionsHolder = new PermissionsInfoBlockViewHolder(permissionsContainer, permissionClickListener);
                if (permissionsState != null) {
                    permissionsHolder.bind(permissionsState);
                }

                if (counters != null) {
                    soldRow.setHasUnread(counters.getSoldCount() > 0);
                    // The archive row shows an unread mark for archived or moderated products.
                    archiveRow.setHasUnread(counters.getArchiveCount() > 0 || counters.getModerationCount() > 0);
                }

                if(userProfile.getProdsActiveCount() > 0){
                    activeAdsCountView.setVisibility(View.VISIBLE);
                    activeAdsCountView.setText(TypeFormatter.pluralForm(userProfile.getProdsActiveCount(), adFormat1, adFormat2, adFormat5));
                }else{
                    activeAdsCountView.setVisibility(View.GONE);
                }

                // State 2 shows the other error, state 3 the network error; otherwise the empty
                // profile shows when the state is not 1 and the user has no active ads and no
                // product rows.
                int state = MyUserProfileAdapter.this.state;
                if (state == 2) {
                    emptyProfileView.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.VISIBLE);
                    otherErrorDummy.show();
                } else if (state == 3) {
                    emptyProfileView.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.VISIBLE);
                    networkErrorDummy.show();
                } else if (state != 1 && userProfile.getProdsActiveCount() == 0 && MyUserProfileAdapter.this.cursor.getCount() == 0) {
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                    emptyProfileView.setVisibility(View.VISIBLE);
                } else {
                    emptyProfileView.setVisibility(View.GONE);
                    networkErrorDummy.setVisibility(View.GONE);
                    otherErrorDummy.setVisibility(View.GONE);
                }
            }

            // The row takes the result's action, so a click passes that action to the shared row
            // listener.
            if(additionalServicesResult != null){
                additionalServicesView.setOnClickListener(rowClickListener, additionalServicesResult.getAction());
                additionalServicesView.setVisibility(View.VISIBLE);
            }else{
                additionalServicesView.setVisibility(View.GONE);
            }
        }

        void refreshPermissionsBlock() {
            if(permissionsHolder != null) {
                permissionsHolder.bind(permissionsState);
            }
        }

        private void onExpressToggled(ProductEntity entity, CompoundButton compoundButton, boolean isChecked) {
            // Only turning the switch on reports the product; the switch is then forced off, so
            // the listener runs again with false and does nothing.
            if (isChecked) {
                expressClickListener.onExpressClick(entity);
            }
            expressSwitch.setChecked(false);
        }

        private void onProductClicked(View v) {
            Object tag = v.getTag();
            if (productClickListener != null && tag instanceof ProductEntity) {
                // Adds 1 to turn the product index into the adapter position.
                productClickListener.onProductClick((ProductEntity) tag, this.productPosition + 1);
            }
        }

        private Unit loadProductImage(List<FeatureImage> images, Integer width, Integer height) {
            FeatureImage image = images.get(0);
            ImageLoader.LoadTarget target = new ImageLoader.LoadTarget.ImageView(productImageView);
            // Loads the first image at the view's measured size with 8 dp on the first and last
            // corner arguments and a card placeholder; Unit is returned for the Kotlin size
            // callback.
            imageLoader.load(image.getLink(), target, imageLoader.makeRequest()
                    .resize(width, height)
                    .corners(ScreenUtils.dpToPx(8), 0, 0, ScreenUtils.dpToPx(8))
                    .placeholder(R.drawable.shape_rl8_ui_card));
            return Unit.INSTANCE;
        }

        private Unit loadPromotionIcon(PromotionEntity promotion, ImageView promotionIcon, Integer width, Integer height) {
            ImageLoader.LoadTarget target = new ImageLoader.LoadTarget.ImageView(promotionIcon);
            // Promotion icons are circle-cropped at the icon's measured size with an oval
            // placeholder.
            imageLoader.load(promotion.getPromotionType().getIconUrl(), target, imageLoader.makeRequest()
                    .resize(width, height)
                    .circleCrop()
                    .placeholder(R.drawable.shape_oval_ui_card));
            return Unit.INSTANCE;
        }
    }

    @Override
    public YCursor onGetCursor(@NonNull Context context,@NonNull Uri uri, @Nullable Projection projection, @Nullable Selection selection,
                               @Nullable SortOrder sortOrder) {
        // A fresh resolver for each query, recycled once the cursor is returned.
        YContentResolver resolver = new YContentResolver(context);
        YCursor cursor = resolver.query(context, uri, projection, selection, sortOrder);
        resolver.recycle();
        return cursor;
    }

    @Override
    public ItemViewHolder onGetErrorHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Error rows use their own layout and view type 300.
        return new ItemViewHolder(layoutInflater.inflate(R.layout.list_item_error, parent, false),
            300, imageLoader);
    }

    @Override
    public ItemViewHolder onGetItemHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Unknown view types return null.
        switch (viewType) {
            case 12:
                return new ItemViewHolder(layoutInflater.inflate(R.layout.item_my_product_active, parent, false), viewType, imageLoader);
            case 11:
                return new ItemViewHolder(layoutInflater.inflate(R.layout.item_my_profile_user_data, parent, false), viewType, imageLoader);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, YCursor cursor, int position) {
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        int count = cursor.getCount();
        // Shifts to the product index, so the header becomes -1.
        position -= 1;
        boolean isPageFull = count >= step;
        boolean isAboutToReachEnd = (count - stepAway) < position;
        // In state 1, with at least one full page loaded, binding within stepAway of the end
        // requests the next page; with 40 rows and stepAway 5, indexes above 35 request it.
        if (state == 1 && isPageFull && isAboutToReachEnd) {
            if (onLoadListener != null && forceEnablePagination) {
                onLoadListener.onAdapterLoad(count, step);
            }
        }
        // The header is bound with the current user and tracked once for later refreshes.
        if ((position < 0) && (holder.viewType == 11)) {
            holder.bindUser(localUser);
            if(!holders.contains(holder)) {
                holders.add(holder);
            }
        } else if (cursor.moveToPositionSafely(position) && holder.viewType == 12) {
            holder.bindProduct(cursor, costFormatter);
            if(holders.contains(holder)) {
                holders.clear();
            }
        }

        // A position past the last product is the trailing error row; with 20 products it is index
        // 20, adapter position 21.
        if(count != 0 && count < position + 1) {
            if (state == 2) {
                holder.setOtherError(errorClickListener);
            } else if (state == 3) {
                holder.setNetworkError(errorClickListener);
            }
        }
    }

    @Override
    public int getDefaultType(int position) {
        // Mirrors onGetItemViewType, so a position the cursor cannot reach still maps the same
        // way.
        if(position == 0){
            return 11;
        }
        return 12;
    }

    @Override
    public int onGetItemViewType(int position, YCursor cursor) {
        if(position == 0) {
            return 11;
        } else
        return 12;
    }

    /**
     * Updates tracked headers in place without notifying the list, so the header keeps its
     * position and view.
     */
    public void setLocalUser(UserEntity localUser) {
        this.localUser = localUser;
        for (ProfileBindable holder: holders) {
            if(holder != null) {
                holder.bindUser(localUser);
            }
        }
    }

    public void setOnClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    public void setOnExpressClickListener(OnExpressClickListener expressClickListener) {
        this.expressClickListener = expressClickListener;
    }

    public void setOnDummyClickListener(View.OnClickListener dummyClickListener) {
        this.dummyClickListener = dummyClickListener;
    }

    /**
     * Shared by the safe deal, sold, archive and additional services rows.
     */
    public void setOnRowClickListener(View.OnClickListener row1ClickListener) {
        this.rowClickListener = row1ClickListener;
    }

    public void setOnSupportActionListener(View.OnClickListener listener) {
        this.supportActionListener = listener;
    }

    public void setOnPermissionClickListener(View.OnClickListener listener) {
        this.permissionClickListener = listener;
    }

    public void setOnUserProfileClickListener(View.OnClickListener listener) {
        this.userProfileClickListener = listener;
    }

    public void updatePermission(PermissionsState permissionsState) {
        // A header whose permissions holder has not been built yet skips the refresh and binds
        // this state on its next bindUserProfile.
        this.permissionsState = permissionsState;
        for (ProfileBindable holder: holders) {
            if(holder != null) {
                holder.refreshPermissions();
            }
        }
    }
}
