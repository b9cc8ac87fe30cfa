/*
 * Wraps an advert photo pager in a FrameLayout. Each constructor inflates
 * R.layout.view_images_viewpager into this view and keeps references to its placeholder image, its
 * photo container and its RectangleViewPager. setUpPhotos then hands those three views, with the
 * advert and a click listener, to AdvertHelper.setPhotoToViewPager, which does the filling. The
 * layout keeps no other state, and because the views are bound while the object is built,
 * setUpPhotos can be called as soon as it exists.
 */
package ru.albenix.amru.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.am.design.RectangleViewPager;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.utils.AdvertHelper;
import ru.albenix.amru.utils.AndroidUtils;

public class ImagesPagerLayout extends FrameLayout {

    private ImageView placeholderView;
    private FrameLayout layoutToDisplayPhotos;
    private RectangleViewPager viewPager;

    /**
     * The same inflate-and-bind steps are repeated in each constructor, so the three fields are
     * set whichever constructor code or XML inflation uses.
     */
    public ImagesPagerLayout(@NonNull Context context) {
        super(context);
        inflate(getContext(), R.layout.view_images_viewpager, this);

        placeholderView = (ImageView) AndroidUtils.bind(this, R.id.placeholderView);
        layoutToDisplayPhotos = (FrameLayout) AndroidUtils.bind(this, R.id.layoutToDisplayPhotos);
        viewPager = (RectangleViewPager) AndroidUtils.bind(this, R.id.viewPager);
    }

    public ImagesPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.view_images_viewpager, this);

        placeholderView = (ImageView) AndroidUtils.bind(this, R.id.placeholderView);
        layoutToDisplayPhotos = (FrameLayout) AndroidUtils.bind(this, R.id.layoutToDisplayPhotos);
        viewPager = (RectangleViewPager) AndroidUtils.bind(this, R.id.viewPager);
    }

    public ImagesPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_images_viewpager, this);

        placeholderView = (ImageView) AndroidUtils.bind(this, R.id.placeholderView);
        layoutToDisplayPhotos = (FrameLayout) AndroidUtils.bind(this, R.id.layoutToDisplayPhotos);
        viewPager = (RectangleViewPager) AndroidUtils.bind(this, R.id.viewPager);
    }

    /**
     * The FrameLayout constructor that takes defStyleRes exists only from API 21, hence the
     * TargetApi marker.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ImagesPagerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(getContext(), R.layout.view_images_viewpager, this);

        placeholderView = (ImageView) AndroidUtils.bind(this, R.id.placeholderView);
        layoutToDisplayPhotos = (FrameLayout) AndroidUtils.bind(this, R.id.layoutToDisplayPhotos);
        viewPager = (RectangleViewPager) AndroidUtils.bind(this, R.id.viewPager);
    }

    /**
     * The listener is passed to AdvertHelper together with the three bound views, and the two null
     * arguments are passed through as they are.
     */
    public void setUpPhotos(Advert advert, OnClickListener onViewPagerTouchListener){
        AdvertHelper.setPhotoToViewPager(getContext(), advert, placeholderView, layoutToDisplayPhotos,
                viewPager, null, onViewPagerTouchListener, null);
    }
}
