/*
 * Large product cell with a swipeable photo pager. After onPrepareItemView caches the child views,
 * bindCursor reads one product row from the YCursor. It fills price, discount, address, distance,
 * date, badges and the favorite heart according to the shared VHConfig, and builds a fresh pager
 * adapter from the row's image URLs. The holder registers itself as both page-change and touch
 * listener on the pager: page changes update the photo counter from imagesCnt, and touches also go
 * to a gesture detector built around the content wrapper. The product status read at bind time
 * decides whether the wrapper responds to clicks.
 */
package com.selmetec.youla.adapters.viewholders.main;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.adapters.viewpager.BlockPageAdapter;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.SingleTapRedirect;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;

import java.util.ArrayList;
import java.util.List;

public class BlockViewHolder extends BaseMainViewHolder implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    private ViewPager photosViewPager;
    private TextView addressTv;
    private TextView distanceTv;
    private TextView dateTv;
    private TextView imagesCntTv;
    private TextView fieldsTv;

    private ImageView deliveryImageView;
    private DiscountBadgeView discountBadgeView;
    /**
     * Kept from the constructor because every bindCursor builds a new BlockPageAdapter with it.
     */
    private LayoutInflater inflater;
    /**
     * One listener shared by the content wrapper and the favorite heart; both views carry the same
     * FavoriteModel as their tag.
     */
    private View.OnClickListener onCellClickListener;
    /**
     * Image count of the row last bound; onPageSelected uses it as the total in the counter text.
     */
    private int imagesCnt;

    private View contentWrapper;
    private TextView priceTextView;
    private TextView oldPriceTextView;
    private TextView nameTextView;
    private ImageView favoriteImageView;
    private YBadgeView badgeView;
    private ImageView paymentImageView;
    private ImageView verifiedImageView;
    /**
     * Rebuilt on every bind around the current contentWrapper, and only read in onTouch.
     */
    private GestureDetector gestureDetector;

    /**
     * Only inflates the large cell layout and stores collaborators; the view fields stay null
     * until onPrepareItemView assigns them, and bindCursor and the gesture detector depend on
     * those fields.
     */
    public BlockViewHolder(LayoutInflater inflater, ViewGroup parent, VHConfig config, View.OnClickListener onCellClickListener) {
        super(inflater.inflate(R.layout.list_item_product_cell_large, parent, false), config);
        this.inflater = inflater;
        this.onCellClickListener = onCellClickListener;
    }

    @Override
    public void bindCursor(YCursor cursor) {
        final int productStatus = Product.getProductStatus(cursor);
        final int blockMode = cursor.getInt("block_mode");
        final int soldMode = cursor.getInt("sold_mode");
        final int archiveMode = cursor.getInt("archive_mode");

        final int distance = cursor.getInt("distance");
        final String distanceText = cursor.getString("distance_text");
        final String productId = cursor.getString("id");
        final String ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        final String strDistance = TypeFormatter.formatDistanceMeters(
                distance,
                distanceText,
                getConfig().getMeterSuffix(),
                getConfig().getKiloMetersSuffix()
        );
        // A product counts as favorite if either the row flag or the config's local favorites say
        // so, so a local change shows before the row is refreshed.
        final boolean isFavorite = cursor.getBoolean("is_favorite")
                || getConfig().inLocalFavorites(productId);
        final boolean isPaymentAvailable = cursor.getBoolean("payment_available");
        final boolean isVerified = cursor.getBoolean("is_verified");
        // The delivery icon needs all three: the config allows payment and delivery icons, payment
        // is available, and delivery is available. Delivery alone never shows it.
        final boolean isDeliveryAvailable = getConfig().isShowPaymentDeliveryIcon()
                && isPaymentAvailable
                && cursor.getBoolean("delivery_available");
        final FavoriteModel favoriteModel = new FavoriteModel(cursor, isFavorite, getConfig().getAnalyticsScreens(), getConfig().getListId());

        // Uses contentWrapper, so onPrepareItemView must already have run; otherwise the redirect
        // target is null.
        gestureDetector = new GestureDetector(itemView.getContext(), SingleTapRedirect.redirectTo(contentWrapper));

        String subTitle = cursor.getString("subtitle");

        // TextUtils.isEmpty treats null and "" alike, so a missing subtitle hides the line instead
        // of leaving an empty gap.
        fieldsTv.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);
        fieldsTv.setText(subTitle);
        dateTv.setText(String.format(
                getConfig().getPlacedTemplate(),
                TypeFormatter.relativeTime(itemView.getContext(), cursor.getLong("date_published"), false))
        );
        addressTv.setText(cursor.getString(Product.FIELDS.LOCATION_DESCRIPTION));
        distanceTv.setText(strDistance);

        int imagesCount = cursor.getInt(Product.FIELDS.IMAGES_COUNT);
        // The counter starts at the first photo, for example countProgressString(1, 4) for four
        // images, and is hidden when the row has no images.
        if (imagesCount > 0){
            imagesCntTv.setVisibility(View.VISIBLE);
            imagesCntTv.setText(TypeFormatter.countProgressString(1, imagesCount));
        }else{
            imagesCntTv.setVisibility(View.GONE);
        }

        List<String> images = new ArrayList<>();
        // Column names come from IMAGES_URL by index, so imagesCount must not exceed the number of
        // names that list holds.
        for (int i = 0; i < imagesCount; i++){
            images.add(i, cursor.getString(Product.FIELDS.IMAGES_URL.get(i)));
        }

        // Saved before the adapter is set, so page callbacks for the new adapter already see the
        // new total.
        imagesCnt = imagesCount;
        // A new adapter on each bind replaces the photos of whatever row this recycled holder
        // showed before.
        BlockPageAdapter adapter = new BlockPageAdapter(inflater, images);
        photosViewPager.setOnPageChangeListener(BlockViewHolder.this);
        photosViewPager.setAdapter(adapter);
        photosViewPager.setOnTouchListener(BlockViewHolder.this);

        deliveryImageView.setVisibility(isDeliveryAvailable ? View.VISIBLE : View.GONE);

        int discount = cursor.getInt("discount");
        // A zero or negative discount hides the badge; a positive one is formatted with the
        // config's discount template.
        if (discount > 0) {
            discountBadgeView.setText(String.format(getConfig().getDiscountFormatString(), discount));
            discountBadgeView.setVisibility(View.VISIBLE);
        } else {
            discountBadgeView.setVisibility(View.GONE);
        }

        long discountedPrice = cursor.getLong("discounted_price");
        long price = cursor.getLong("price");
        // Both prices are formatted with the same category, free, agreement and currency strings,
        // so they differ only in the amount.
        TypeFormatter.CostFormatter.Builder priceBuilder = TypeFormatter.CostFormatter.Builder(price);
        priceBuilder.withCategory(cursor.getString("category"));
        priceBuilder.withFree(itemView.getContext().getString(R.string.free));
        priceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
        priceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
        String priceFormat = priceBuilder.build();

        // For example, price 1000 and discounted_price 800 show 800 as the main price and 1000
        // struck through; equal values show one price and hide the old one.
        if (price != discountedPrice) {
            TypeFormatter.CostFormatter.Builder discountPriceBuilder = TypeFormatter.CostFormatter.Builder(discountedPrice);
            discountPriceBuilder.withCategory(cursor.getString("category"));
            discountPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
            discountPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            discountPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String discountPriceFormat = discountPriceBuilder.build();

            priceTextView.setText(discountPriceFormat);
            priceTextView.setFocusable(true);
            // The accessibility text wraps the formatted price in the config's price template.
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), discountPriceFormat));
            oldPriceTextView.setText(priceFormat);
            // setPaintFlags replaces all paint flags, so anti-aliasing is set again together with
            // the strike-through.
            oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            priceTextView.setText(priceFormat);
            priceTextView.setFocusable(true);
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), priceFormat));
            oldPriceTextView.setVisibility(View.GONE);
        }

        nameTextView.setText(cursor.getString("name"));

        // Both clickable views get the same model as tag, so the shared listener can read the
        // product from whichever view was tapped.
        contentWrapper.setTag(favoriteModel);
        favoriteImageView.setTag(favoriteModel);
        favoriteImageView.setOnClickListener(onCellClickListener);
        favoriteImageView.setContentDescription(getConfig().getFavDescription(isFavorite));
        favoriteImageView.setImageResource(isFavorite ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
        // With all favorites enabled the heart is always shown; an id in the config's removal set
        // forces the outline icon even when isFavorite is true.
        if (getConfig().allFavoritesEnabled()) {
            favoriteImageView.setVisibility(View.VISIBLE);

            if (getConfig().inRemoveIds(productId)) {
                favoriteImageView.setImageResource(R.drawable.icon_heart_outline);
            }
        } else {
            favoriteImageView.setVisibility(View.GONE);
        }

        // When the config hides these icons, their visibility is not changed here, so a recycled
        // holder keeps what the layout or the last bind left.
        if (getConfig().isShowPaymentDeliveryIcon()) {
            paymentImageView.setVisibility(isPaymentAvailable ? View.VISIBLE : View.GONE);
            verifiedImageView.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }

        Badge badge = new Badge(
                cursor.getString(Product.FIELDS.BADGE_TITLE),
                cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
        );

        // A badge title and colors from the row take precedence; only when that badge is empty is
        // it derived from the status modes, distance and delivery.
        if (!badge.isEmpty()) {
            badgeView.setupBadge(badge);
        } else {
            badgeView.setupBadge(
                    productStatus,
                    blockMode,
                    soldMode,
                    archiveMode,
                    getConfig().showExpiringBadge(),
                    strDistance,
                    getConfig().isShowDistanceBadge(),
                    isDeliveryAvailable
            );
        }
        badgeView.setFocusable(true);

        // Status 0 makes the wrapper ignore clicks, 1 and 3 respond only if the config allows
        // blocked items, and 2 always responds. In these cases, with all favorites disabled, the
        // heart stays hidden as set above.
        switch (productStatus) {
            case 0: {
                contentWrapper.setOnClickListener(null);
                break;
            }
            case 1:
            case 3: {
                contentWrapper.setOnClickListener(getConfig().allowBlocked() ? onCellClickListener : null);
                break;
            }
            case 2: {
                contentWrapper.setOnClickListener(onCellClickListener);
                break;
            }
            // Any other status is clickable, and unless all favorites are enabled the heart
            // appears only when favorites are enabled and the current user is not the owner.
            default: {
                contentWrapper.setOnClickListener(onCellClickListener);
                if (!getConfig().allFavoritesEnabled()) {
                    favoriteImageView.setVisibility(
                            getConfig().favoritesEnabled() && !getConfig().iAm(ownerId)
                                    ? View.VISIBLE
                                    : View.GONE
                    );
                }
                break;
            }
        }

    }

    @Override
    public void onPrepareItemView(View itemView) {
        // Caches every child view that bindCursor writes, and must run before the first bind.
        contentWrapper = itemView.findViewById(R.id.main_content);
        priceTextView = itemView.findViewById(R.id.product_item_price_textview);
        oldPriceTextView = itemView.findViewById(R.id.product_item_price_old_textview);
        nameTextView = itemView.findViewById(R.id.product_item_name_textview);
        favoriteImageView = itemView.findViewById(R.id.product_item_favorite_imageview);
        badgeView = itemView.findViewById(R.id.product_item_badge_status);
        paymentImageView = itemView.findViewById(R.id.product_item_payment_available);
        verifiedImageView = itemView.findViewById(R.id.product_item_verified_imageview);

        photosViewPager = itemView.findViewById(R.id.product_item_photos);
        imagesCntTv = itemView.findViewById(R.id.product_item_photos_cnt);
        distanceTv = itemView.findViewById(R.id.product_item_geoposition);
        fieldsTv = itemView.findViewById(R.id.product_item_field);
        addressTv = itemView.findViewById(R.id.product_item_address);
        dateTv = itemView.findViewById(R.id.product_item_published_date);
        deliveryImageView = itemView.findViewById(R.id.product_item_delivery_data);
        discountBadgeView = itemView.findViewById(R.id.product_item_discount_badge);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Looks up the pager-area views from itemView again on every scroll callback, replacing
        // the references cached in onPrepareItemView.
        photosViewPager = itemView.findViewById(R.id.product_item_photos);
        imagesCntTv = itemView.findViewById(R.id.product_item_photos_cnt);
        distanceTv = itemView.findViewById(R.id.product_item_geoposition);
        fieldsTv = itemView.findViewById(R.id.product_item_field);
        addressTv = itemView.findViewById(R.id.product_item_address);
        dateTv = itemView.findViewById(R.id.product_item_published_date);
        deliveryImageView = itemView.findViewById(R.id.product_item_delivery_data);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are zero-based, so page 2 of 5 gives countProgressString(3, 5). The null check
        // covers callbacks that arrive before the counter view is cached.
        if(imagesCntTv != null){
            imagesCntTv.setText(TypeFormatter.countProgressString(position+1, imagesCnt));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the event unconsumed, so the ViewPager still handles swipes while
        // the detector sees the same touches.
        gestureDetector.onTouchEvent(event);
        return false;
    }

}
