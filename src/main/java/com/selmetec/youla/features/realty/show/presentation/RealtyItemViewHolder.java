/*
 * Binds one ProductEntity into a product card: price, name, creation date, image counter, first
 * photo, favourite state and an optional subway station with its line icon and distance. The
 * card's touch listener feeds a GestureDetector built on FlingUpGestureDetector, so an upward
 * fling on a clickable card calls the same click listener as a tap. As a ViewPager page listener
 * it rewrites the image counter from the selected page and the image count stored by bind.
 * setFavorite re-applies favourite state to the last bound product without a full rebind.
 */
package com.selmetec.youla.features.realty.show.presentation;

import android.content.Context;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.selmetec.youla.R;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.ScreenUtils;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.product.ProductSubwayEntity;
import com.selmetec.youla.design.component.FavoriteButtonComponent;
import com.selmetec.youla.presentation.lrv.LRVCursorPaginatedAdapter;
import com.selmetec.youla.presentation.lrv.dummy.LRVNetworkErrorDummy;
import com.selmetec.youla.presentation.lrv.dummy.LRVOtherErrorDummy;
import com.selmetec.youla.utils.TypeFormatter;
import com.selmetec.youla.utils.ktx.ProductEntityKt;

import java.util.List;

import kotlin.Unit;

public class RealtyItemViewHolder extends LRVCursorPaginatedAdapter.ViewHolder implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    private final ImageLoader imageLoader;
    private final View rootContainer;
    private final TextView priceView;
    private final TextView headerView;
    private final FavoriteButtonComponent favoriteButton;
    private final ImageView photoView;
    private final TextView imagesCountView;
    private final TextView dateView;
    private final View subwayWrapper;
    private final TextView stationView;
    private final TextView distanceView;
    private final ImageView branchIcon;
    private final View distanceWrapper;
    /**
     * Every touch on the root container goes through this detector in onTouch; it reports true
     * only for the upward fling that FlingUpGestureDetector accepts.
     */
    private final GestureDetector flingDetector;

    /**
     * The total image count stored by bind, which onPageSelected needs because it receives only a
     * page position.
     */
    private int imagesCount;

    /**
     * The last product passed to bind; null until the first bind, which makes setFavorite a no-op.
     */
    private ProductEntity product;

    /**
     * Set by bind and used by onTouch, which calls it directly when a fling is detected.
     */
    private View.OnClickListener clickListener;

    public RealtyItemViewHolder(View itemView, ImageLoader imageLoader) {
        super(itemView);
        this.imageLoader = imageLoader;

        rootContainer = itemView.findViewById(R.id.root_container);
        priceView = itemView.findViewById(R.id.price_textView);
        headerView = itemView.findViewById(R.id.header_textView);
        favoriteButton = itemView.findViewById(R.id.favorite_iv);
        photoView = itemView.findViewById(R.id.productPhotoImageView);
        imagesCountView = itemView.findViewById(R.id.images_cnt_tv);
        dateView = itemView.findViewById(R.id.date_tv);

        subwayWrapper = itemView.findViewById(R.id.subwayWrapper);
        stationView = itemView.findViewById(R.id.metro_station_tv);
        distanceView = itemView.findViewById(R.id.metro_way_tv);
        branchIcon = itemView.findViewById(R.id.metro_branch_iv);
        distanceWrapper = itemView.findViewById(R.id.subwayDistanceWrapper);

        flingDetector = new GestureDetector(itemView.getContext(), new FlingUpGestureDetector());
    }

    /**
     * A missing URL becomes an empty string, so a card without images still issues a load and
     * shows the placeholder colour.
     */
    private Unit loadPhoto(String photoUrl, Integer width, Integer height) {
        imageLoader.load(
                photoUrl != null ? photoUrl : "",
                new ImageLoader.LoadTarget.ImageView(photoView),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel()
                        .placeholder(R.color.ui_card)
        );

        return Unit.INSTANCE;
    }

    private Unit loadSubwayIcon(String subwayIcon, Integer width, Integer height) {
        imageLoader.load(
                subwayIcon,
                new ImageLoader.LoadTarget.ImageView(branchIcon),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .resizeOriginalModel()
        );
        return Unit.INSTANCE;
    }

    @Override
    public void onPrepareItemView(View view) {
    }

    public void bind(ProductEntity product, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.product = product;

        Context context = itemView.getContext();

        int productStatus = ProductEntityKt.getProductStatus(product);

        String price = TypeFormatter.formatCost(context, product.getPrice());

        dateView.setText(TypeFormatter.relativeTime(context, product.getCreatedDate(), false));

        List<FeatureImage> imageList = product.getImageList();

        int imagesCount = imageList == null ? 0 : imageList.size();

        // The counter is hidden when there are no images; otherwise it starts at position 1 of the
        // total.
        if (imagesCount > 0) {
            imagesCountView.setVisibility(View.VISIBLE);
            imagesCountView.setText(TypeFormatter.countProgressString(1, imagesCount));
        } else {
            imagesCountView.setVisibility(View.GONE);
        }

        String photoUrl = imageList == null || imageList.isEmpty() ? null : imageList.get(0).getLink();

        // The local imagesCount shadows the field, so the explicit this is needed to store the
        // total for onPageSelected.
        this.imagesCount = imagesCount;
        ViewKt.doWithSize(
                photoView,
                (width, height) -> loadPhoto(photoUrl, width, height)
        );

        rootContainer.setOnTouchListener(this);

        priceView.setText(price);
        priceView.setFocusable(true);
        priceView.setContentDescription(String.format(context.getString(R.string.price_rub_format), price));
        headerView.setText(product.getName());

        // The favourite button and the card both carry the product as their tag and share one
        // listener, so the listener can find the product from the tag and the action from the view
        // it receives.
        favoriteButton.setTag(product);
        favoriteButton.setOnClickListener(clickListener);
        favoriteButton.setContentDescription(context.getString(product.isFavorite()? R.string.fav_active : R.string.fav_inactive));
        favoriteButton.setChecked(product.isFavorite());
        // Statuses 0 to 3 clear the card's click listener, which also disables the fling path in
        // onTouch because it checks hasOnClickListeners; every other status tags the card and
        // routes clicks to the shared listener.
        if (!(productStatus == 0 || productStatus == 1
                || productStatus == 2 || productStatus == 3)) {
            rootContainer.setTag(product);
            rootContainer.setOnClickListener(clickListener);
        } else {
            rootContainer.setOnClickListener(null);
        }

        ProductSubwayEntity subway = product.getSubway();
        String subwayName = subway != null ? subway.getName() : null;
        // distance stays null when there is no station name, so hasDistance below is false and the
        // station may use the full width.
        String distance = null;
        if (!TextUtils.isEmpty(subwayName)) {
            subwayWrapper.setVisibility(View.VISIBLE);

            stationView.setText(subwayName);

            distance = subway.getDistance();

            String subwayIconUrl = subway.getSubwayIcon();
            if (!TextUtils.isEmpty(subwayIconUrl)) {
                branchIcon.setVisibility(View.VISIBLE);
                ViewKt.doWithSize(
                        branchIcon,
                        (width, height) -> loadSubwayIcon(subwayIconUrl, width, height)
                );
            } else {
                branchIcon.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(distance)) {
                distanceWrapper.setVisibility(View.VISIBLE);
                distanceView.setText(distance);
            } else {
                distanceWrapper.setVisibility(View.GONE);
            }
        } else {
            subwayWrapper.setVisibility(View.GONE);
        }

        boolean hasDistance = !TextUtils.isEmpty(distance);
        // post delays reading subwayWrapper's width until after the current pass, giving layout a
        // chance to measure it; read at once on a fresh view, getWidth can still be 0.
        subwayWrapper.post(() -> updateStationWidth(hasDistance));
    }

    public void visible() {
        itemView.setVisibility(View.VISIBLE);
    }

    public void gone() {
        itemView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return itemView.getVisibility() == View.VISIBLE;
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
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A fling on a clickable card calls the listener directly; the method still returns false,
        // so the event is not consumed and normal tap handling keeps working.
        if (flingDetector.onTouchEvent(event)) {
            if (clickListener != null && v.hasOnClickListeners()) {
                clickListener.onClick(v);
            }
        }
        return false;
    }

    /**
     * ViewPager positions start at 0 while the counter starts at 1, so position 2 of 5 images
     * shows the third of five.
     */
    @Override
    public void onPageSelected(int position) {
        if (imagesCountView != null) {
            imagesCountView.setText(TypeFormatter.countProgressString(position + 1, imagesCount));
        }
    }

    /**
     * favorites must be non-null once a product is bound, since contains is called on it directly;
     * before any bind the method does nothing.
     */
    public void setFavorite(List<String> favorites) {
        if (product != null) {
            product.setIsFavorite(favorites.contains(product.getId()));
            favoriteButton.setContentDescription(itemView.getContext().getString(product.isFavorite() ? R.string.fav_active : R.string.fav_inactive));
            favoriteButton.setChecked(product.isFavorite());
            rootContainer.setTag(product);
        }
    }

    /**
     * With a distance shown, a 600 px wrapper on a screen where 32 dp is 64 px leaves the station
     * 300 − 64 = 236 px; without a distance it may use all 600 px.
     */
    private void updateStationWidth(boolean hasDistance) {
        int maxWidth;
        if (hasDistance) {
            maxWidth = (int) (subwayWrapper.getWidth() / 2.0) - ScreenUtils.dpToPx(32);
        } else {
            maxWidth = subwayWrapper.getWidth();
        }
        stationView.setMaxWidth(maxWidth);
    }
}
