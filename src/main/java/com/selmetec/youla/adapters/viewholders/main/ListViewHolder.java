/*
 * Compact product row with a single image. After onPrepareItemView caches the child views,
 * bindCursor reads one product row and sets a status badge, the first image, discount, prices,
 * name, date, the payment or verified icon and the favorite heart from the cursor and the shared
 * VHConfig. A FavoriteModel is built per bind and attached as a tag to the root and to the heart.
 * Taps on both go to one shared click listener.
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
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;

public class ListViewHolder extends BaseMainViewHolder {
    private NetworkImageView productImageView;
    private TextView priceTextView;
    private TextView oldPriceTextView;
    private TextView nameTextView;
    private TextView dateTextView;
    private YBadgeView badgeView;
    private ImageView favoriteImageView;
    private DiscountBadgeView discountBadgeView;
    private ImageView paymentImageView;
    private ImageView verifiedImageView;
    private View.OnClickListener onCellClickListener;
    private View rootView;

    /**
     * Inflates the search row layout and keeps the click listener; the view fields stay null until
     * onPrepareItemView runs.
     */
    public ListViewHolder(LayoutInflater inflater, ViewGroup parent, VHConfig config, View.OnClickListener onCellClickListener) {
        super(inflater.inflate(R.layout.list_item_product_search, parent, false), config);

        this.onCellClickListener = onCellClickListener;
    }

    @Override
    public void onPrepareItemView(View itemView) {
        // Caches every view that bindCursor writes, so it must run before the first bind.
        rootView = itemView.findViewById(R.id.product_item_root);
        productImageView = itemView.findViewById(R.id.product_item_image);
        badgeView = itemView.findViewById(R.id.product_item_badge_status);
        discountBadgeView = itemView.findViewById(R.id.product_item_discount_badge);
        priceTextView = itemView.findViewById(R.id.product_item_price_textview);
        oldPriceTextView = itemView.findViewById(R.id.product_item_price_old_textview);
        paymentImageView = itemView.findViewById(R.id.product_item_payment_available);
        verifiedImageView = itemView.findViewById(R.id.product_item_verified_imageview);
        nameTextView = itemView.findViewById(R.id.product_item_name_textview);
        dateTextView = itemView.findViewById(R.id.product_item_published_date);
        favoriteImageView = itemView.findViewById(R.id.product_item_favorite_imageview);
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
        // Only the first image URL column is read, because this row shows a single picture.
        final String imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        final String ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        // With the distance badge turned off in the config, strDistance is null instead of a
        // formatted distance.
        final String strDistance = getConfig().isShowDistanceBadge()
                ? TypeFormatter.formatDistanceMeters(
                distance,
                distanceText,
                getConfig().getMeterSuffix(),
                getConfig().getKiloMetersSuffix()
        )
                : null;
        final boolean isPaymentAndDelivery = cursor.getBoolean("payment_available")
                && cursor.getBoolean("delivery_available");

        // Pay-and-delivery is passed to the badge only when the config allows the icon,
        // TypeFormatter reports a non-empty distance text, and both payment and delivery are
        // available.
        final boolean isShowPayAndDelivery = getConfig().isShowPaymentDeliveryIcon()
                && !TypeFormatter.isEmpty(strDistance)
                && isPaymentAndDelivery;

        // The badge here is always built from status, modes and distance; no badge title or colors
        // are read from the row.
        badgeView.setupBadge(
                productStatus,
                blockMode,
                soldMode,
                archiveMode,
                getConfig().showExpiringBadge(),
                strDistance,
                getConfig().isShowDistanceBadge(),
                isShowPayAndDelivery
        );
        badgeView.setFocusable(true);

        // Loads the first image URL into the network image view on every bind, so a recycled row
        // gets the new product's picture.
        productImageView.download(imageUrl);


        int discount = cursor.getInt("discount");
        // A positive discount shows the badge formatted with the config template; zero or less
        // hides it.
        if (discount > 0) {
            discountBadgeView.setText(String.format(getConfig().getDiscountFormatString(), discount));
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
        String priceFormat = priceBuilder.build();

        // Same rule as the large cell: for example, price 500 and discounted 400 show 400 with 500
        // struck through. Unlike the large cell, no price content description is set.
        if (price != discountedPrice) {

            TypeFormatter.CostFormatter.Builder discountPriceBuilder = TypeFormatter.CostFormatter.Builder(discountedPrice);
            discountPriceBuilder.withCategory(cursor.getString("category"));
            discountPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
            discountPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            discountPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String discountPriceFormat = discountPriceBuilder.build();

            priceTextView.setText(discountPriceFormat);
            oldPriceTextView.setText(priceFormat);
            // setPaintFlags overwrites all flags, so anti-aliasing is added back next to the
            // strike-through.
            oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            priceTextView.setText(priceFormat);
            oldPriceTextView.setVisibility(View.GONE);
        }

        nameTextView.setText(cursor.getString("name"));
        // The date is the plain relative time, without the large cell's placed template.
        dateTextView.setText(TypeFormatter.simpleRelativeTime(productImageView.getContext(), cursor.getLong("date_published")));

        // Favorite if either the row flag or the config's local favorites mark this id.
        final boolean isFavorite = cursor.getBoolean("is_favorite") ||
                getConfig().inLocalFavorites(productId);

        final FavoriteModel favModel = new FavoriteModel(cursor, isFavorite, getConfig().getAnalyticsScreens(), getConfig().getListId());
        rootView.setTag(favModel);

        // The payment icon and the verified icon exclude each other: the verified mark appears
        // only when the payment icon does not. For example, a verified seller with payment shown
        // displays only the payment icon.
        final boolean show = getConfig().isShowPaymentDeliveryIcon() && cursor.getBoolean("payment_available");
        final boolean showVerified = !show && cursor.getBoolean("is_verified");

        paymentImageView.setVisibility(show ? View.VISIBLE : View.GONE);
        verifiedImageView.setVisibility(showVerified ? View.VISIBLE : View.GONE);

        // The owner never sees a heart on their own product; for others the heart gets the model,
        // listener, icon, description and a tint chosen by favorite state.
        if (getConfig().iAm(ownerId)) {
            favoriteImageView.setVisibility(View.GONE);
        } else {
            favoriteImageView.setVisibility(View.VISIBLE);
            favoriteImageView.setTag(favModel);
            favoriteImageView.setOnClickListener(onCellClickListener);
            favoriteImageView.setImageResource(isFavorite ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
            favoriteImageView.setContentDescription(getConfig().getFavDescription(isFavorite));
            favoriteImageView.setColorFilter(getConfig().getFavIconColor(isFavorite));
        }

        // The root uses the same listener as the heart, and the FavoriteModel tag set on it above
        // tells the listener which product was tapped.
        rootView.setOnClickListener(onCellClickListener);
    }
}
