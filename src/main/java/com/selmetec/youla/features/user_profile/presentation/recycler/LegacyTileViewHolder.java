/*
 * Binds one product row from a cursor into a product card: image, branding or discount badge,
 * current and struck-through old price, favorite button, payment and verified icons, and a badge.
 * onPrepareItemView looks up the views once, and bindCursor then fills them from the current row.
 * At the end of binding the product status decides whether the card takes taps and how dimmed it
 * is. Taps go to the listener passed in, which reads the FavoriteModel set as tag on the root view
 * and on the favorite button.
 */
package com.selmetec.youla.features.user_profile.presentation.recycler;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.base.database.api.model.Product;
import com.selmetec.youla.base.database.api.utils.YCursor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.StringKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.messenger.models.entity.BadgeEntity;
import com.selmetec.youla.design.component.FavoriteButtonComponent;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.view.branding.BrandingBadgeView;
import com.selmetec.youla.design.view.branding.ProductBranding;
import com.selmetec.youla.design.view.discount.DiscountBadgeView;
import com.selmetec.youla.models.badge.BadgeKt;
import com.selmetec.youla.domain.utils.RatingFormatterKt;
import com.selmetec.youla.features.user_profile.presentation.BaseMainViewHolder;
import com.selmetec.youla.features.user_profile.presentation.FavoriteModel;
import com.selmetec.youla.features.user_profile.presentation.LegacyVHConfig;
import com.selmetec.youla.presentation.adapters.product.model.ProductItemTransparencyModel;
import com.selmetec.youla.views.YBadgeView;
import com.selmetec.youla.utils.CostFormatter;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductEntityKt;

import kotlin.Unit;

public class LegacyTileViewHolder extends BaseMainViewHolder {
    private final View.OnClickListener clickListener;
    private View rootView;
    private ImageView productImage;
    private TextView priceText;
    private TextView oldPriceText;
    private TextView nameText;
    private FavoriteButtonComponent favoriteButton;
    private YBadgeView badgeView;
    private ImageView paymentIcon;
    private ImageView verifiedIcon;
    private TextComponent deliveryLabel;
    private DiscountBadgeView discountBadge;
    private BrandingBadgeView brandingBadge;
    private final ImageLoader imageLoader;
    private final CostFormatter costFormatter;

    public LegacyTileViewHolder(LayoutInflater inflater, ViewGroup parent,
                                LegacyVHConfig config,
                                View.OnClickListener clickListener, ImageLoader imageLoader,
                                CostFormatter costFormatter) {
        // Only inflates the card; the view fields stay null until onPrepareItemView runs, and
        // bindCursor relies on them.
        super(inflater.inflate(R.layout.list_item_product_card, parent, false), config);
        this.clickListener = clickListener;
        this.imageLoader = imageLoader;
        this.costFormatter = costFormatter;
    }

    /**
     * Returns Unit so it can be the result of the Kotlin callback given to doWithSize. The request
     * is resized to the measured size, passes 8dp for two corner radii and 0 for the other two,
     * and uses a 3x4 placeholder.
     */
    private Unit loadProductImage(String imageUrl, Integer imageWidth, Integer imageHeight) {
        imageLoader.load(
                imageUrl,
                new ImageLoader.LoadTarget.ImageView(productImage),
                imageLoader
                        .makeRequest()
                        .resize(imageWidth, imageHeight)
                        .resizeOriginalModel()
                        .corners(ScreenUtils.dpToPx(8), ScreenUtils.dpToPx(8), 0, 0)
                        .placeholder(R.drawable.placeholder_3x4)
        );

        return Unit.INSTANCE;
    }

    private Unit loadCircleImage(String imageUrl, ImageView view, Integer imageWidth, Integer imageHeight) {
        imageLoader.load(
                imageUrl,
                new ImageLoader.LoadTarget.ImageView(view),
                imageLoader
                        .makeRequest()
                        .resize(imageWidth, imageHeight)
                        .resizeOriginalModel()
                        .circleCrop()
                        .placeholder(R.drawable.shape_oval_ui_card)
        );

        return Unit.INSTANCE;
    }

    /**
     * Waits for the view to have a size, then loads a circle-cropped image at that size.
     */
    private Unit loadBrandingImage(ImageView view, String url) {
        ViewKt.doWithSize(view, (imageWidth, imageHeight) -> loadCircleImage(url, view, imageWidth, imageHeight));

        return Unit.INSTANCE;
    }

    /**
     * With true, the delivery label shows and the discount and branding badges are hidden. With
     * false, those badges keep their current visibility, because the condition can only hide a
     * badge, never show one.
     */
    private void updateTransparency(boolean isTransparent) {
        final ProductItemTransparencyModel itemTransparencyModel = new ProductItemTransparencyModel(isTransparent);
        productImage.setImageAlpha(itemTransparencyModel.getImageAlpha());
        ViewKt.updateVisible(deliveryLabel, isTransparent);
        ViewKt.updateVisible(discountBadge, !isTransparent && androidx.core.view.ViewKt.isVisible(discountBadge));
        ViewKt.updateVisible(brandingBadge, !isTransparent && androidx.core.view.ViewKt.isVisible(brandingBadge));
        ViewKt.bulkSetAlpha(
                itemTransparencyModel.getBadgesAndTextsAlpha(),
                nameText,
                priceText,
                oldPriceText,
                badgeView,
                paymentIcon,
                verifiedIcon
        );
    }

    @Override
    public void bindCursor(YCursor cursor) {
        final int productStatus = ProductEntityKt.getProductStatus(cursor);

        final int blockMode = cursor.getInt("block_mode");
        final int soldMode = cursor.getInt("sold_mode");
        final int archiveMode = cursor.getInt("archive_mode");
        final int distance = cursor.getInt("distance");
        final String distanceText = cursor.getString("distance_text");
        final String id = cursor.getString("id");
        final String category = cursor.getString("category");
        final String imageUrl = cursor.getString(Product.FIELDS.IMAGES_URL.get(0));
        final String ownerId = cursor.getString(Product.FIELDS.OWNER_ID);
        final String distanceString = TypeFormatter.formatDistanceMeters(
                distance,
                distanceText,
                getConfig().getMeterSuffix(),
                getConfig().getKiloMetersSuffix()
        );
        final String currency = cursor.getString("price_text");
        // Favorite if the cursor says so or the id is in the config's local favorites.
        final boolean isFavorite =
                cursor.getBoolean("is_favorite") ||
                        getConfig().inLocalFavorites(id);
        final boolean isPaymentAvailable = cursor.getBoolean("payment_available");
        final boolean isVerified = cursor.getBoolean("is_verified");

        // Requires the config's payment-delivery flag plus both payment and delivery being
        // available.
        final boolean isDeliveryAvailable = getConfig().isShowPaymentDeliveryIcon()
                && isPaymentAvailable
                && cursor.getBoolean("delivery_available");

        final FavoriteModel favoriteModel = new FavoriteModel(cursor, isFavorite);

        ViewKt.doWithSize(productImage, (imageWidth, imageHeight) -> loadProductImage(imageUrl, imageWidth, imageHeight));

        final String brandingImage = cursor.getString("branding_image");
        final float brandingRating = cursor.getFloat("branding_rating");

        // Branding needs the config flag, a positive rating and a non-null image; otherwise it is
        // hidden.
        if (getConfig().isShowBranding() && brandingRating > 0 && brandingImage != null) {
            brandingBadge.update(new ProductBranding(brandingImage, RatingFormatterKt.formatUserRating(brandingRating)));
            brandingBadge.setVisibility(View.VISIBLE);
        } else {
            brandingBadge.setVisibility(View.GONE);
        }


        int discount = cursor.getInt("discount");
        // Checked after branding so branding wins: a discount of 20 shows only when the branding
        // badge is hidden.
        if (discount > 0 && brandingBadge.getVisibility() == View.GONE) {
            discountBadge.setText(String.format(getConfig().getDiscountFormatString(),
                    discount));
            discountBadge.setVisibility(View.VISIBLE);
        } else {
            discountBadge.setVisibility(View.GONE);
        }

        long discounted_price = cursor.getLong("discounted_price");
        long price = cursor.getLong("price");

        String cost = costFormatter.getPriceFormatter().format(price, currency);

        // When the prices differ, the discounted one becomes the main price and the original is
        // struck through: price 1000 with discounted_price 800 shows 800 with 1000 crossed out.
        // Equal values show one price and hide the old one.
        if (price != discounted_price) {
            String discountPrice = costFormatter.getPriceFormatter().format(discounted_price, currency);
            priceText.setText(discountPrice);
            priceText.setFocusable(true);
            priceText.setContentDescription(String.format(getConfig().getPriceSuffix(), discountPrice));

            oldPriceText.setText(cost);
            // Replaces all paint flags with strike-through and anti-alias.
            oldPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            oldPriceText.setVisibility(View.VISIBLE);

        } else {
            priceText.setText(cost);
            priceText.setFocusable(true);
            priceText.setContentDescription(String.format(getConfig().getPriceSuffix(), cost));
            oldPriceText.setVisibility(View.GONE);
        }
        nameText.setText(cursor.getString("name"));

        rootView.setTag(favoriteModel);
        favoriteButton.setTag(favoriteModel);
        // Root view and favorite button share one listener; the adapter's listener tells them
        // apart by view id.
        favoriteButton.setOnClickListener(clickListener);

        favoriteButton.setContentDescription(getConfig().getFavDescription(isFavorite));
        // An id in the config's remove ids shows unchecked even if the cursor marks it favorite.
        // When all-favorites is off, the button is hidden here and may be shown again by the
        // status switch below.
        if (getConfig().allFavoritesEnabled()) {
            if (getConfig().inRemoveIds(id)) {
                favoriteButton.setChecked(false);
            } else {
                favoriteButton.setChecked(isFavorite);
            }
            favoriteButton.setVisibility(View.VISIBLE);
        } else {
            favoriteButton.setVisibility(View.GONE);
        }

        // With the flag off, these icons are not touched and keep their previous visibility.
        if (getConfig().isShowPaymentDeliveryIcon()) {
            paymentIcon.setVisibility(isPaymentAvailable ? View.VISIBLE : View.GONE);
            verifiedIcon.setVisibility(isVerified ? View.VISIBLE : View.GONE);
        }


        BadgeEntity badgeEntity = new BadgeEntity(
                cursor.getString(Product.FIELDS.BADGE_TITLE),
                cursor.getString(Product.FIELDS.BADGE_COLOR_TEXT),
                cursor.getString(Product.FIELDS.BADGE_COLOR_BACKGROUND)
        );

        // A badge supplied in the cursor takes priority; otherwise the badge view builds one from
        // status, modes, distance and delivery.
        if (!badgeEntity.isEmpty()) {
            badgeView.setupBadge(BadgeKt.toBadge(badgeEntity));
        } else {
            badgeView.setupBadge(productStatus, category, blockMode, soldMode, archiveMode,
                    getConfig().showExpiringBadge(), distanceString, getConfig().isShowDistanceBadge(),
                    isDeliveryAvailable);
        }
        badgeView.setFocusable(true);
        // Resets transparency, image alpha and the delivery label before the status switch applies
        // its own values, so a recycled card does not keep a previous row's dimming.
        updateTransparency(false);

        productImage.setImageAlpha(ProductItemTransparencyModel.OPAQUE_INT);

        ViewKt.updateVisible(deliveryLabel, false);
        switch (productStatus) {
            case 0:
                // The card ignores taps and its image is drawn at half alpha.
                rootView.setOnClickListener(null);
                rootView.setClickable(false);
                productImage.setImageAlpha(ProductItemTransparencyModel.HALF_IMAGE_INT);
                break;
            case 2:
                // Setting a listener also makes the view clickable again, undoing
                // setClickable(false) from an earlier bind of this card.
                rootView.setOnClickListener(clickListener);
                break;
            case 1:
            case 3:
                // allowBlocked decides it all here: when true the card looks and behaves normally,
                // otherwise it is dimmed and ignores taps.
                productImage.setImageAlpha(getConfig().allowBlocked() ? ProductItemTransparencyModel.OPAQUE_INT : ProductItemTransparencyModel.HALF_IMAGE_INT);
                rootView.setOnClickListener(getConfig().allowBlocked() ? clickListener : null);
                rootView.setClickable(getConfig().allowBlocked());
                break;
            default:
                rootView.setOnClickListener(clickListener);
                if (!getConfig().allFavoritesEnabled()) {
                    // Without all-favorites mode the button shows only when favorites are enabled
                    // and iAm(ownerId) is false.
                    favoriteButton.setVisibility(getConfig().favoritesEnabled() && !getConfig().iAm(ownerId) ?
                            View.VISIBLE : View.GONE);
                    favoriteButton.setChecked(isFavorite);
                }
                // A non-empty product_id makes the card transparent, showing the delivery label
                // and hiding the discount and branding badges.
                updateTransparency(StringKt.isNotNullAndNotEmpty(cursor.getString("product_id")));
        }

    }

    @Override
    public void onPrepareItemView(View convertView) {
        rootView = convertView.findViewById(R.id.root_view);
        productImage = (ImageView) convertView.findViewById(R.id.product_iv);
        priceText = (TextView) convertView.findViewById(R.id.price_tv);
        oldPriceText = (TextView) convertView.findViewById(R.id.old_price_tv);
        nameText = (TextView) convertView.findViewById(R.id.name_tv);
        favoriteButton = (FavoriteButtonComponent) convertView.findViewById(R.id.favorite_iv);
        badgeView = (YBadgeView) convertView.findViewById(R.id.badge_view);
        paymentIcon = convertView.findViewById(R.id.product_payment);
        verifiedIcon = convertView.findViewById(R.id.product_verified);
        deliveryLabel = convertView.findViewById(R.id.labelDelivery);
        discountBadge = convertView.findViewById(R.id.discount_badge);
        brandingBadge = convertView.findViewById(R.id.brandingBadge);
        // Lets the branding badge load its image through this holder's circle-crop loader.
        brandingBadge.setImageLoader(this::loadBrandingImage);
    }
}
