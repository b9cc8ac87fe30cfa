/*
 * Fills a product tile from the current row of a YCursor: it reads status, moderation modes,
 * distance, prices, discount, favourite and badge columns, then sets text, icons, visibility and
 * click handling on the cached views. The views are looked up once in onPrepareItemView and kept
 * in fields, so that method must have run before bindCursor dereferences them. Both the regular
 * and the discounted price pass through TypeFormatter.CostFormatter builders with the same
 * category and localized strings. A FavoriteModel built from the row is tagged onto the content
 * view and the heart icon, so the shared click listener can read it from whichever view was
 * tapped.
 */
package com.selmetec.youla.adapters.viewholders.main;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;

public class TileViewHolder extends BaseMainViewHolder {
    private ImageLoaderProvider imageLoader;
    private View.OnClickListener onCellClickListener;
    private View contentWrapper;
    private ImageView productImageView;
    private TextView priceTextView;
    private TextView oldPriceTextView;
    private TextView nameTextView;
    private ImageView favoriteImageView;
    private ImageView paymentImageView;
    private ImageView verifiedImageView;
    private YBadgeView badgeView;
    private DiscountBadgeView discountBadgeView;

    /**
     * One click listener is kept for both the cell content and the heart icon, and both of them
     * carry the same FavoriteModel tag set in bindCursor.
     */
    public TileViewHolder(LayoutInflater inflater,
            ViewGroup parent,
            VHConfig config,
            View.OnClickListener onCellClickListener,
            ImageLoaderProvider imageLoader) {
        // Inflating with attachToRoot false gives the item layout params from the parent without
        // adding it, which leaves attaching it to the list that owns the holder.
        super(inflater.inflate(R.layout.item_product_tile, parent, false), config);
        this.onCellClickListener = onCellClickListener;
        this.imageLoader = imageLoader;
    }

    /**
     * Caches every child view once so that each bind avoids repeated lookups; bindCursor uses
     * these fields without null checks.
     */
    @Override public void onPrepareItemView(View itemView) {
        contentWrapper = itemView.findViewById(2131429303);
        productImageView = (ImageView) itemView.findViewById(2131429078);
        priceTextView = (TextView) itemView.findViewById(2131429049);
        oldPriceTextView = (TextView) itemView.findViewById(R.id.text_cost_old);
        nameTextView = (TextView) itemView.findViewById(2131428771);
        favoriteImageView = (ImageView) itemView.findViewById(2131428156);
        badgeView = itemView.findViewById(R.id.view_br);
        paymentImageView = itemView.findViewById(2131428941);
        verifiedImageView = itemView.findViewById(2131429980);
        discountBadgeView = itemView.findViewById(R.id.view_discount_banner);
    }

    /**
     * Reads the needed columns up front, then writes each view, setting both the shown and the
     * hidden state so that nothing from a previously bound row survives.
     */
    @Override public void bindCursor(YCursor cursor) {
        int status = Product.getProductStatus(cursor);
        int blockedMode = cursor.getInt("block_mode");
        int soldMode = cursor.getInt("sold_mode");
        int archiveMode = cursor.getInt("archive_mode");
        int distance = cursor.getInt("distance");
        String distanceText = cursor.getString("distance_text");
        String productId = cursor.getString("id");
        String imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        String ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        // The distance is formatted with the meter and kilometer suffixes from config; the result
        // only reaches the badge, which receives the distance badge switch alongside it.
        String distanceFormatted = TypeFormatter.formatDistanceMeters(distance, distanceText, getConfig().getMeterSuffix(), getConfig().getKiloMetersSuffix());
        // A product counts as favourite if the row says so or its id is in the locally kept
        // favourites, so a heart tapped before the data is refreshed still shows as filled.
        boolean isFavorite = cursor.getBoolean("is_favorite") || getConfig().inLocalFavorites(productId);
        boolean isPaymentAvailable = cursor.getBoolean("payment_available");
        boolean isVerified = cursor.getBoolean("is_verified");
        // Delivery is flagged only when config enables the icons, payment is available and the
        // row's delivery flag is set; any false part makes it false.
        boolean isDeliveryAvailable = getConfig().isShowPaymentDeliveryIcon() && isPaymentAvailable && cursor.getBoolean("delivery_available");
        FavoriteModel model = new FavoriteModel(cursor, isFavorite, getConfig().getAnalyticsScreens(), getConfig().getListId());
        imageLoader.loadImageTopCorners(productImageView, imageUrl);

        int discountPercent = cursor.getInt("discount");

        // A discount of zero or less hides the banner; a discount of 15 is passed as the integer
        // argument of the config format string and the banner is shown.
        if (discountPercent > 0) {
            discountBadgeView.setText(
                String.format(
                    getConfig().getDiscountFormatString(), discountPercent)
            );
            discountBadgeView.setVisibility(View.VISIBLE);
        } else {
            discountBadgeView.setVisibility(View.GONE);
        }

        long discountedPrice = cursor.getLong("discounted_price");
        long price = cursor.getLong("price");

        TypeFormatter.CostFormatter.Builder priceBuilder = TypeFormatter.CostFormatter.Builder(price);
        priceBuilder.withCategory(cursor.getString("category"));
        priceBuilder.withFree(itemView.getContext().getString(R.string.free));
        priceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
        priceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
        String priceStr = priceBuilder.build();

        // Any difference between the two prices switches to the discounted layout: for price 1000
        // and discounted price 800 the main text shows the formatted 800 and the old-price text
        // the formatted 1000 struck through, while equal values show only the formatted price.
        if (price != discountedPrice) {
            TypeFormatter.CostFormatter.Builder discountedPriceBuilder = TypeFormatter.CostFormatter.Builder(discountedPrice);
            discountedPriceBuilder.withCategory(cursor.getString("category"));
            discountedPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
            discountedPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            discountedPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String discountedPriceStr = discountedPriceBuilder.build();

            priceTextView.setText(discountedPriceStr);
            priceTextView.setFocusable(true);
            // The content description wraps the shown price in the config price pattern for screen
            // readers, and the view is made focusable so accessibility navigation can stop on it.
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), discountedPriceStr));

            oldPriceTextView.setText(priceStr);
            // setPaintFlags replaces the whole flag set, so anti-aliasing is named again beside
            // strike-through; without it the text would be drawn without smoothing.
            oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            priceTextView.setText(priceStr);
            priceTextView.setFocusable(true);
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), priceStr));

            // The old price must be hidden here because the same view may have shown a
            // struck-through price for an earlier discounted row.
            oldPriceTextView.setVisibility(View.GONE);
        }
        nameTextView.setText(cursor.getString("name"));
        contentWrapper.setTag(model);
        favoriteImageView.setTag(model);
        favoriteImageView.setOnClickListener(onCellClickListener);
        favoriteImageView.setContentDescription(getConfig().getFavDescription(isFavorite));
        favoriteImageView.setImageResource(isFavorite
                ? R.drawable.ic_heartfilled
                : R.drawable.ic_heart_outline);

        // In the all-favourites mode the heart is always shown, and an id in the remove set is
        // drawn as an outline even when isFavorite is true, while the content description still
        // follows isFavorite; otherwise the heart is hidden here and only the default status path
        // at the end can show it again.
        if (getConfig().allFavoritesEnabled()) {
            favoriteImageView.setVisibility(View.VISIBLE);
            if (getConfig().inRemoveIds(productId)) {
                favoriteImageView.setImageResource(R.drawable.ic_heart_outline);
            }
        } else {
            favoriteImageView.setVisibility(View.GONE);
        }

        // When config disables these icons, the payment and verified views are left as they were.
        if (getConfig().isShowPaymentDeliveryIcon()) {
            paymentImageView.setVisibility(isPaymentAvailable ? View.VISIBLE : View.GONE);
            verifiedImageView.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }

        Badge badge = new Badge(
            cursor.getString(Product.FIELDS.BADGE_TITLE),
            cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
            cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
        );

        // A non-empty badge from the row wins; otherwise the badge view derives its state from
        // status, the three modes, the expiring setting, the formatted distance and delivery.
        if (!badge.isEmpty()) {
            badgeView.setupBadge(badge);
        } else {
            badgeView.setupBadge(
                    status,
                    blockedMode,
                    soldMode,
                    archiveMode,
                    getConfig().showExpiringBadge(),
                    distanceFormatted,
                    getConfig().isShowDistanceBadge(),
                    isDeliveryAvailable);
        }
        badgeView.setFocusable(true);

        // Alpha is reset to fully opaque before the status switch, because statuses 0, 1 and 3 can
        // dim the image to 128 and a reused view would otherwise stay dimmed.
        productImageView.setImageAlpha(255);

        // 0: not clickable; 1 and 3: clickable only when blocked items are allowed; 2: always clickable
        switch (status) {
            case 0: {
                // Setting a listener marks a view clickable and clearing it does not undo that,
                // hence the explicit setClickable(false); the return also skips the favourite rule
                // at the end.
                contentWrapper.setOnClickListener(null);
                contentWrapper.setClickable(false);
                productImageView.setImageAlpha(128);
                return;
            }
            case 1:
            case 3: {
                // Without allowBlocked the image is drawn at about half opacity (128 of 255) and
                // the cell gets no listener; with it the cell acts like an active one, though the
                // method still returns before the favourite rule.
                productImageView.setImageAlpha(!getConfig().allowBlocked() ? 128 : 255);
                contentWrapper.setOnClickListener(getConfig().allowBlocked() ? onCellClickListener : null);
                contentWrapper.setClickable(getConfig().allowBlocked());
                return;
            }
            case 2: {
                // Setting a non-null listener makes the view clickable again, undoing the false
                // set when the view last showed status 0.
                contentWrapper.setOnClickListener(onCellClickListener);
                return;
            }
            default: {
                break;
            }
        }

        // Only statuses outside 0 to 3 reach this point.
        contentWrapper.setOnClickListener(onCellClickListener);

        if (!getConfig().allFavoritesEnabled()) {
            // Outside the all-favourites mode the heart is shown only when favourites are enabled
            // and the owner is not the current user; a row owned by the current user keeps it
            // hidden.
            favoriteImageView.setVisibility((!getConfig().favoritesEnabled() || getConfig().iAm(ownerId)) ? View.GONE : View.VISIBLE);
        }
    }
}
