/*
 * Fills a realty listing card from a ProductEntity: price, title, creation date, first photo and
 * image counter, favourite heart, badge and subway station. bind saves the click listener, the
 * product and the image count for later callbacks. Touches on the root go through a gesture
 * detector, and a detected gesture is turned into a click. As a page listener, it moves the "n of
 * m" image counter. setFavorite later updates the heart from a list of favourite ids.
 */
package com.selmetec.youla.adapters.viewholders;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.adapters.lrv.ReviewListAdapter;
import com.selmetec.youla.database.models.Product;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.entity.ProductSubwayEntity;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.features.realty.show.presentation.FlingUpGestureDetector;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.YBadgeView;

import java.util.List;

public class RealtyItemViewHolder extends ReviewListAdapter.ReviewViewHolder implements View.OnTouchListener, ViewPager.OnPageChangeListener {
    private NetworkImageView productPhotoImageView;
    private LinearLayout rootFrameLayout;
    private TextView priceTextView;
    private TextView headerTextView;
    private YBadgeView badgeView;
    private ImageView favoriteImageView;
    private TextView metroStationTextView;
    private TextView metroWayTextView;
    private View metroWayImageView;
    private NetworkImageView metroStationImageView;
    private View subwayWrapper;
    private View subwayDistanceWrapper;

    private ImageView imagesCntIv;
    private TextView imagesCntTv;
    private TextView dateTv;

    /**
     * Receives every touch on the root layout; when it reports a handled gesture, onTouch fires
     * the click listener.
     */
    private GestureDetector gestureDetector;
    /**
     * Saved by bind so that onTouch can call the same listener that handles normal clicks.
     */
    private View.OnClickListener itemClickListener;
    /**
     * Image count from the last bind, used as the total in onPageSelected.
     */
    private int imagesCnt;
    private String kiloMetersSuffix;
    private String metersSuffix;
    /**
     * Product from the last bind; setFavorite changes its favourite flag.
     */
    private ProductEntity holderData;

    public RealtyItemViewHolder(View itemView) {
        super(itemView);
        rootFrameLayout = itemView.findViewById(R.id.root_frame);
        priceTextView = itemView.findViewById(R.id.price);
        headerTextView = itemView.findViewById(R.id.header);
        favoriteImageView = itemView.findViewById(R.id.favorite);
        badgeView = itemView.findViewById(R.id.badge_view);
        productPhotoImageView = itemView.findViewById(R.id.product_photo);
        imagesCntIv = itemView.findViewById(R.id.albums_iv);
        imagesCntTv = itemView.findViewById(R.id.albums_tv);
        dateTv = itemView.findViewById(R.id.created_tv);
        subwayWrapper = itemView.findViewById(R.id.subway_wrapper);
        metroStationTextView = itemView.findViewById(R.id.subway_tv);
        metroWayTextView = itemView.findViewById(R.id.subway_distance_tv);
        metroWayImageView = itemView.findViewById(R.id.metro_iv_way);
        metroStationImageView = itemView.findViewById(R.id.metro_iv);
        subwayDistanceWrapper = itemView.findViewById(R.id.subway_distance_wrapper);
        gestureDetector = new GestureDetector(itemView.getContext(), new FlingUpGestureDetector());
        kiloMetersSuffix = itemView.getContext().getString(R.string.kilometers_suffix);
        metersSuffix = itemView.getContext().getString(R.string.meters_suffix);
        itemView.getContext().getString(R.string.placed_template);
    }

    public void bind(final ProductEntity product, final View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        holderData = product;
        Context context = itemView.getContext();
        int status = Product.getProductStatus(product);
        String distanceText = product.getDistanceText();
        // The formatted distance is used only by the fallback badge set up below.
        String templatedMetresString = TypeFormatter.formatDistanceMeters(product.getDistance(), distanceText, metersSuffix, kiloMetersSuffix);

        String priceStr = TypeFormatter.formatCost(context, product.getPrice());


        dateTv.setText(TypeFormatter.relativeTime(itemView.getContext(), product.getCreatedDate(), false));
        List<FeatureImage> imageList = product.getImageList();
        // A null image list counts as zero images, which hides the counter icon and text.
        int size = imageList == null ? 0 : imageList.size();
        if (size > 0) {
            imagesCntIv.setVisibility(View.VISIBLE);
            imagesCntTv.setVisibility(View.VISIBLE);
            // The counter starts at the first image, so 5 images give countProgressString(1, 5).
            String imagesPosition = TypeFormatter.countProgressString(1, size);
            imagesCntTv.setText(imagesPosition);
        } else {
            imagesCntIv.setVisibility(View.GONE);
            imagesCntTv.setVisibility(View.GONE);
        }
        String imageUrl = imageList != null && imageList.size() > 0 ? imageList.get(0).getLink() : null;

        imagesCnt = size;
        productPhotoImageView.download(imageUrl);

        // onTouch returns false, so the touch listener does not block normal click handling on the
        // root.
        rootFrameLayout.setOnTouchListener(this);

        priceTextView.setText(priceStr);
        priceTextView.setFocusable(true);
        priceTextView.setContentDescription(String.format(context.getString(R.string.price_rub_format), priceStr));
        String name = product.getName();
        headerTextView.setText(name);
        // The product is stored as the tag so that a shared listener can tell which card's heart
        // was tapped.
        favoriteImageView.setTag(product);
        favoriteImageView.setOnClickListener(itemClickListener);
        favoriteImageView.setContentDescription(context.getString(product.isFavorite() ? R.string.fav_active : R.string.fav_inactive));
        favoriteImageView.setImageResource(product.isFavorite() ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
        favoriteImageView.setVisibility(View.VISIBLE);

        Badge badge = product.getBadge();
        // The status-based badge is built only when the product has no badge or an empty one;
        // otherwise the product's own badge is shown.
        if (badge == null || badge.isEmpty()) {
            badgeView.setupBadge(status, product.getBlockMode(), product.getSoldMode(), product.getArchivationMode(), true, templatedMetresString, false, product.isDeliveryAvailable());
        } else {
            badgeView.setupBadge(badge);
        }
        badgeView.setFocusable(true);

        // For statuses 0 to 3, the card gets no click listener. That also stops onTouch from
        // turning a gesture into a click, because hasOnClickListeners returns false.
        if (status == 0 || status == 1 || status == 2 || status == 3) {
            rootFrameLayout.setOnClickListener(null);
        } else {
            rootFrameLayout.setTag(product);
            rootFrameLayout.setOnClickListener(itemClickListener);
        }


        final ProductSubwayEntity subway = product.getSubway();
        String stationName = subway == null ? null : subway.getName();
        // Stays null when there is no station, so isSubwayDistance is false in that case.
        String distance = null;
        if (!TextUtils.isEmpty(stationName)) {
            subwayWrapper.setVisibility(View.VISIBLE);
            metroStationTextView.setText(stationName);
            String subwayIcon = subway.getSubwayIcon();
            if (!TextUtils.isEmpty(subwayIcon)) {
                metroStationImageView.setVisibility(View.VISIBLE);
                metroStationImageView.download(subwayIcon);
            } else {
                metroStationImageView.setVisibility(View.GONE);
            }
            distance = subway.getDistance();
            if (!TextUtils.isEmpty(distance)) {
                subwayDistanceWrapper.setVisibility(View.VISIBLE);
                metroWayTextView.setText(distance);
            } else {
                subwayDistanceWrapper.setVisibility(View.GONE);
            }
        } else {
            subwayWrapper.setVisibility(View.GONE);
        }
        boolean isSubwayDistance = !TextUtils.isEmpty(distance);
        // Posting waits for layout so getWidth returns the measured width. For example, a 600 px
        // wrapper with a distance shown and dpToPx(32) returning 96 gives 300 − 96 = 204 px.
        subwayWrapper.post(() -> {
            int maxWidth = isSubwayDistance ? (subwayWrapper.getWidth() / 2) - ScreenUtils.dpToPx(32) : subwayWrapper.getWidth();
            metroStationTextView.setMaxWidth(maxWidth);
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A gesture turns into a click only if a listener was saved and the view still has one.
        // false is always returned so the touch goes on to the view.
        if (gestureDetector.onTouchEvent(motionEvent)) {
            if (itemClickListener != null && view.hasOnClickListeners()) itemClickListener.onClick(view);
        }
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // ViewPager positions start at 0, so position 2 with 5 images gives countProgressString(3,
        // 5).
        if (imagesCntTv != null) {
            String imagesPosition = TypeFormatter.countProgressString(position + 1, imagesCnt);
            imagesCntTv.setText(imagesPosition);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void visible() {
        itemView.setVisibility(View.VISIBLE);
    }

    public void gone() {
        itemView.setVisibility(View.GONE);
    }

    /**
     * The flag is true when the bound product's id is in idList. The heart icon and its
     * description are refreshed to match, and the product is set again as the root tag. Nothing
     * happens before the first bind.
     */
    public void setFavorite(List<String> idList) {
        if (holderData != null) {
            holderData.setIsFavorite(idList.contains(holderData.getId()));
            favoriteImageView.setContentDescription(itemView.getContext().getString(holderData.isFavorite() ? R.string.fav_active : R.string.fav_inactive));
            favoriteImageView.setImageResource(holderData.isFavorite() ? R.drawable.icon_heart : R.drawable.icon_heart_outline);
            rootFrameLayout.setTag(holderData);
        }
    }
}
