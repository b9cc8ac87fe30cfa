/*
 * Binds a product row from a YCursor into an ad-style product cell that, besides image, price,
 * discount, favourite heart and badge, shows distance, delivery, image count and an owner block
 * with avatar, name, rating and a write or call button. Views are cached by onPrepareItemView and
 * read by bindCursor, which must therefore run after it. Prices go through
 * TypeFormatter.CostFormatter builders, and one FavoriteModel is tagged on the root view and the
 * heart for the shared click listener. The owner button reports to a
 * ProductCellAdapter.OnActionListener with a ProductEntity built from the row, and the cell
 * margins are set from config on every bind.
 */
package com.selmetec.youla.adapters.viewholders.main.ad;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.lrv.ProductCellAdapter;
import com.selmetec.youla.adapters.viewholders.main.BaseMainViewHolder;
import com.selmetec.youla.adapters.viewholders.main.config.VHConfig;
import com.selmetec.youla.database.YCursor;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.product.FavoriteModel;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Distance and delivery appear in their own views here rather than inside the badge, and the cell
 * image is never dimmed by status.
 */
public class TileAdViewHolder extends BaseMainViewHolder {

    private View rootFrameLayout;
    private NetworkImageView imageView;
    private TextView priceTextView;
    private TextView oldPriceTextView;
    private TextView headerTextView;
    private ImageView favoriteImageView;
    private ImageView paymentImageView;
    private ImageView verifiedImageView;
    private View.OnClickListener onCellClickListener;
    private YBadgeView badgeView;
    private ProductCellAdapter.OnActionListener onActionListener;
    private ImageView deliveryImageView;
    private TextView distanceTextView;
    private TextView imagesCountTv;

    /**
     * Owner block views, filled from the owner columns at the end of bindCursor.
     */
    private NetworkImageView avatarImageView;
    private TextView ownerNameTextView;
    private RatingBar ownerRatingBar;
    private Button ownerActionButton;
    private DiscountBadgeView discountBadgeView;

    /**
     * Two listeners are kept: the cell listener for taps on the cell and the heart, and the action
     * listener for the owner button's write or call action.
     */
    public TileAdViewHolder(LayoutInflater inflater, ViewGroup parent,
                            VHConfig config, View.OnClickListener onCellClickListener,
                            ProductCellAdapter.OnActionListener onActionListener) {
        // The parent is passed to inflate so the item receives that parent's layout params type,
        // which the cast near the end of bindCursor relies on.
        super(inflater.inflate(R.layout.list_item_product_ad_cell, parent, false), config);
        this.onCellClickListener = onCellClickListener;
        this.onActionListener = onActionListener;
    }

    /**
     * Looks up each child view once; bindCursor uses these fields without null checks.
     */
    @Override public void onPrepareItemView(View itemView) {
        rootFrameLayout = itemView.findViewById(2131427872);
        imageView = (NetworkImageView) itemView.findViewById(2131428365);
        priceTextView = (TextView) itemView.findViewById(2131429046);
        headerTextView = (TextView) itemView.findViewById(2131428314);
        favoriteImageView = (ImageView) itemView.findViewById(2131428155);
        badgeView = itemView.findViewById(R.id.view_br);
        paymentImageView = itemView.findViewById(2131428928);
        verifiedImageView = itemView.findViewById(2131429979);
        imageView = (NetworkImageView) itemView.findViewById(2131428365);
        distanceTextView = itemView.findViewById(R.id.text_distance);
        deliveryImageView = itemView.findViewById(R.id.image_delivery);
        imagesCountTv = itemView.findViewById(R.id.text_count);
        avatarImageView = itemView.findViewById(R.id.circle_author_icon);
        ownerNameTextView = itemView.findViewById(R.id.text_name_ad);
        ownerRatingBar = itemView.findViewById(R.id.product_ad_rating_mark);
        ownerActionButton = itemView.findViewById(R.id.button_action);
        oldPriceTextView = itemView.findViewById(R.id.text_cost_old);
        discountBadgeView = itemView.findViewById(R.id.view_discount_banner);
    }

    /**
     * Writes each view on every call, including the hidden states, and the status switch ends each
     * case with break rather than return, so the owner block and margins are set for all statuses.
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
        // The formatted distance is written directly into the distance text view further down, not
        // passed to the badge.
        String distanceFormatted = TypeFormatter.formatDistanceMeters(distance, distanceText, getConfig().getMeterSuffix(), getConfig().getKiloMetersSuffix());
        long price = cursor.getLong("price");

        TypeFormatter.CostFormatter.Builder productPriceBuilder = TypeFormatter.CostFormatter.Builder(price);
        productPriceBuilder.withCategory(cursor.getString("category"));
        productPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
        productPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
        productPriceBuilder.withRoubleShort(priceTextView.getContext().getString(R.string.roubles_short));
        productPriceBuilder.build();

        // Favourite if the row flag is set or the id is in local favourites, so a local toggle
        // shows before the row is refreshed.
        boolean isFavorite = cursor.getBoolean("is_favorite") || getConfig().inLocalFavorites(productId);
        boolean isPaymentAvailable = cursor.getBoolean("payment_available");
        boolean isVerified = cursor.getBoolean("is_verified");
        // Delivery requires the config icon switch, available payment and the row's delivery flag;
        // it drives the separate delivery icon.
        boolean isDeliveryAvailable = getConfig().isShowPaymentDeliveryIcon() && isPaymentAvailable && cursor.getBoolean("delivery_available");
        FavoriteModel model = new FavoriteModel(cursor, isFavorite, getConfig().getAnalyticsScreens(), getConfig().getListId());

        // The cell width from config is applied to the image view before the first image URL is
        // downloaded.
        imageView.setFixedSize(getConfig().getCellWidth());
        imageView.download(imageUrl);

        int discountPercent = cursor.getInt("discount");

        // A discount of zero or less hides the banner; a discount of 20 is formatted as the
        // integer argument of the config format string.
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

        TypeFormatter.CostFormatter.Builder priceBuilder = TypeFormatter.CostFormatter.Builder(price);
        priceBuilder.withCategory(cursor.getString("category"));
        priceBuilder.withFree(itemView.getContext().getString(R.string.free));
        priceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
        priceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
        String priceStr = priceBuilder.build();

        // For prices 1500 and 1200 the main text shows the formatted 1200 and the old-price text
        // the formatted 1500 struck through; equal prices show one price and hide the old one.
        if (price != discountedPrice) {
            TypeFormatter.CostFormatter.Builder discountedPriceBuilder = TypeFormatter.CostFormatter.Builder(discountedPrice);
            discountedPriceBuilder.withCategory(cursor.getString("category"));
            discountedPriceBuilder.withFree(itemView.getContext().getString(R.string.free));
            discountedPriceBuilder.withAgreement(itemView.getContext().getString(R.string.agreement));
            discountedPriceBuilder.withRoubleShort(itemView.getContext().getString(R.string.roubles_short));
            String discountedPriceStr = discountedPriceBuilder.build();

            priceTextView.setText(discountedPriceStr);
            priceTextView.setFocusable(true);
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), discountedPriceStr));

            oldPriceTextView.setText(priceStr);
            // setPaintFlags sets the whole flag set, so anti-aliasing is named again beside
            // strike-through.
            oldPriceTextView.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceTextView.setVisibility(View.VISIBLE);
        } else {
            priceTextView.setText(priceStr);
            priceTextView.setFocusable(true);
            priceTextView.setContentDescription(String.format(getConfig().getPriceSuffix(), priceStr));

            // Hidden so a view reused from a discounted row does not keep a stale old price.
            oldPriceTextView.setVisibility(View.GONE);
        }

        headerTextView.setText(cursor.getString("name"));
        rootFrameLayout.setTag(model);
        favoriteImageView.setTag(model);
        favoriteImageView.setOnClickListener(onCellClickListener);
        favoriteImageView.setContentDescription(getConfig().getFavDescription(isFavorite));
        favoriteImageView.setImageResource(isFavorite
            ? R.drawable.icon_heart
            : R.drawable.icon_heart_outline);

        // In the all-favourites mode the heart is always visible and ids in the remove set are
        // drawn as an outline regardless of isFavorite; otherwise it stays hidden unless the
        // default status path shows it.
        if (getConfig().allFavoritesEnabled()) {
            favoriteImageView.setVisibility(View.VISIBLE);
            if (getConfig().inRemoveIds(productId)) {
                favoriteImageView.setImageResource(R.drawable.icon_heart_outline);
            }
        } else {
            favoriteImageView.setVisibility(View.GONE);
        }

        // Payment and verified icons are only touched when config enables them.
        if (getConfig().isShowPaymentDeliveryIcon()) {
            paymentImageView.setVisibility(isPaymentAvailable ? View.VISIBLE : View.GONE);
            verifiedImageView.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }

        Badge badge = new Badge(
            cursor.getString(Product.FIELDS.BADGE_TITLE),
            cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
            cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
        );

        // A non-empty badge from the row wins; the computed badge gets an empty distance and false
        // for the distance and delivery switches, because the separate distance text and delivery
        // icon show those.
        if (!badge.isEmpty()) {
            badgeView.setupBadge(badge);
        } else {
            badgeView.setupBadge(
                status,
                blockedMode,
                soldMode,
                archiveMode,
                getConfig().showExpiringBadge(),
                "",
                false,
                false
            );
        }
        deliveryImageView.setVisibility(isDeliveryAvailable ? View.VISIBLE : View.GONE);
        distanceTextView.setText(distanceFormatted);
        badgeView.setFocusable(true);

        int imagesCount = cursor.getInt(Product.FIELDS.IMAGES_COUNT);
        // Zero or fewer images hides the counter; for 5 images it shows "5".
        if (imagesCount > 0) {
            imagesCountTv.setVisibility(View.VISIBLE);
            imagesCountTv.setText(String.valueOf(imagesCount));
        } else {
            imagesCountTv.setVisibility(View.GONE);
        }

        // 0: not clickable; 1 and 3: clickable only when blocked items are allowed; 2: always clickable
        switch (status) {
            case 0: {
                rootFrameLayout.setOnClickListener(null);
                break;
            }
            case 1:
            case 3: {
                rootFrameLayout.setOnClickListener(getConfig().allowBlocked() ? onCellClickListener : null);
                break;
            }
            case 2: {
                rootFrameLayout.setOnClickListener(onCellClickListener);
                break;
            }
            default: {
                // Only statuses outside 0 to 3 reach the favourite rule: outside the
                // all-favourites mode the heart shows only when favourites are enabled and the
                // current user is not the owner.
                rootFrameLayout.setOnClickListener(onCellClickListener);

                if (!getConfig().allFavoritesEnabled()) {
                    favoriteImageView.setVisibility((!getConfig().favoritesEnabled() || getConfig().iAm(ownerId)) ? View.GONE : View.VISIBLE);
                }
                break;
            }
        }

        // The owner image column holds JSON; if parsing fails the exception is printed and the
        // empty JSONObject created above is used, so fromJson still receives an object.
        FeatureImage image = new FeatureImage();
        JSONObject imageJson = new JSONObject();
        try {
            imageJson = new JSONObject(cursor.getString(Product.FIELDS.OWNER_IMAGE));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        image.fromJson(imageJson);
        String avatarUrl = image.getLink();
        String ownerName = cursor.getString(Product.FIELDS.OWNER_NAME);
        float ownerRating = cursor.getFloat(Product.FIELDS.OWNER_RATING_MARK);
        boolean ownerIsVerified = cursor.getBoolean(Product.FIELDS.OWNER_IS_VERIFIED);
        // Chat is offered only to an authenticated user when the owner allows it; every other case
        // offers a call.
        boolean showChat = getConfig().isAuth() && cursor.getBoolean(Product.FIELDS.OWNER_DISPLAY_CHAT);
        // The ProductEntity is built once from the current row and captured by whichever lambda is
        // set below, tying the button action to the product bound here.
        ProductEntity ownerProduct = new ProductEntity(cursor);
        if (showChat) {
            ownerActionButton.setText(getConfig().getWriteText());
            ownerActionButton.setOnClickListener((view) -> onActionListener.onWrite(ownerProduct));
        } else {
            ownerActionButton.setText(getConfig().getCallText());
            ownerActionButton.setOnClickListener((view) -> onActionListener.onCall(ownerProduct));
        }
        // The button is hidden for the current user's own products, although its text and listener
        // are still set.
        ownerActionButton.setVisibility(getConfig().iAm(ownerId) ? View.GONE : View.VISIBLE);
        avatarImageView.download(avatarUrl);
        ownerNameTextView.setText(ownerName);
        ownerRatingBar.setRating(ownerRating);
        // The verified icon goes in the right drawable slot; passing 0 clears it, so an unverified
        // owner does not keep the icon from a reused view.
        ownerNameTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, ownerIsVerified ? R.drawable.ic_verified : 0, 0);
        // The cast assumes the item's layout params are RecyclerView.LayoutParams, which holds
        // when the constructor's parent is a RecyclerView; any other type throws
        // ClassCastException.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        layoutParams.setMargins(
                getConfig().getAdLeftMargin(),
                getConfig().getAdTopMargin(),
                getConfig().getAdRightMargin(),
                getConfig().getAdBottomMargin()
        );
        // Setting the params back after editing them in place requests a new layout, so the config
        // margins take effect.
        itemView.setLayoutParams(layoutParams);
    }
}
