/*
 * Shows a remote image through an injected Picasso once the view knows its size. download(String)
 * stores the URL, and either that call or a later onLayout, whichever first sees a positive width
 * and height, builds a size-specific URL in autoSize and starts the request. The first request
 * reads only Picasso's offline cache; if it fails, retryCallback repeats it without that
 * restriction. Shape flags pick both the placeholder background and the Picasso transform, and for
 * any rounded shape the background is cleared once an image arrives.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.di.AppInjector;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.views.picasso_transforms.CircleTransform;
import com.selmetec.youla.views.picasso_transforms.RectangleRoundedCornersTransform;
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTopTransform;
import com.selmetec.youla.views.picasso_transforms.RoundedCornersTransform;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import javax.inject.Inject;

public final class NetworkImageView extends AppCompatImageView {
    /**
     * Only stored and returned by the placeholder color accessors; nothing else here reads it.
     */
    private int currentPlaceholderColor = -1;

    @Inject
    Picasso picasso;

    /**
     * Target size for the resized URL: the fixed size when fixed is true, otherwise refreshed from
     * getWidth and getHeight on each checkOnLoad.
     */
    private int realWidth;
    private int realHeight;
    /**
     * URL waiting for a size; url holds what was actually requested.
     */
    private String notResizedUrl;
    private String url;
    private boolean notLoading = true;
    /**
     * Set by any image reaching the view through the overridden setters and reset only by
     * download(String); while true, layout starts no new request.
     */
    private boolean loaded = false;
    private int thumbResId;
    private boolean rounded;
    private boolean roundedCorners;
    private boolean roundedCornersTop;
    private boolean rectangleRoundedCorners;
    private float cornerRadius;
    private boolean noFade = false;
    private boolean fixed = false;
    private boolean hideBkgAfterLoad = false;
    private boolean loadOriginal = false;
    private boolean useRectangleUrlResize = false;
    private boolean usePlaceholder = true;

    public void setRoundedCorners(boolean roundedCorners) {
        this.roundedCorners = roundedCorners;
    }

    public void setRoundedCornersTop(boolean roundedCornersTop) {
        this.roundedCornersTop = roundedCornersTop;
    }

    public void setRectangleRoundedCorners(boolean rectangleRoundedCorners) {
        this.rectangleRoundedCorners = rectangleRoundedCorners;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * -1 means no fixed size and changes nothing. A fixed size lets checkOnLoad pass before the
     * first layout, so download(String) can start at once.
     */
    public void setFixedSize(int fixedSize) {
        if (fixedSize != -1) {
            this.fixed = true;
            this.realWidth = fixedSize;
            this.realHeight = fixedSize;
        }
    }

    public NetworkImageView(Context context) {
        super(context);
        //TODO: если вызывается из кода
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    /**
     * Only the two attribute constructors run this, so only they inject picasso. Edit mode skips
     * injection and attribute reading so the layout preview can render. Attributes are read by
     * position in the NetworkImageView styleable array.
     */
    private void prepare(Context context, AttributeSet attrs) {
        if(!isInEditMode()){
            AppInjector.serviceLocator.inject(this);

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetworkImageView);
            thumbResId = a.getResourceId(10, -1);
            rounded = a.getBoolean(7, false);
            roundedCorners = a.getBoolean(8, false);
            roundedCornersTop = a.getBoolean(9, false);
            rectangleRoundedCorners = a.getBoolean(6, false);
            cornerRadius = a.getDimension(2, 0);
            int fixedSize = a.getDimensionPixelSize(3, -1);
            loadOriginal = a.getBoolean(5, false);
            usePlaceholder = a.getBoolean(11, true);

            setFixedSize(fixedSize);

            // Derived from the shape flags here; setHideBkgAfterLoad can override it later.
            hideBkgAfterLoad = rounded || roundedCorners || roundedCornersTop || rectangleRoundedCorners;

            a.recycle();

            // A thumbnail resource, if given, is both the background now and the Picasso
            // placeholder later; otherwise a shape-matched placeholder is used unless
            // usePlaceholder is off.
            if (thumbResId != -1) {
                setBackgroundResource(thumbResId);
            } else if (usePlaceholder) {
                setRandomBackground();
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Layout is when a size first becomes known, so a URL given earlier while the view was 0x0
        // is loaded here.
        super.onLayout(changed, left, top, right, bottom);
        if (checkOnLoad()) {
            autoSize();
            download();
        }
    }

    private boolean checkOnLoad(){
        if(!fixed){
            realWidth = getWidth();
            realHeight = getHeight();
        }
        // All must hold: nothing loaded yet, a URL pending and both sides positive; a view
        // measured 0 in either direction waits for a later layout.
        return !loaded && notLoading && notResizedUrl != null && realWidth > 0 && realHeight > 0;
    }

    /**
     * Example: a 300x200 view turns the pending URL into ImageTools.getResizeImageUrl(url, 300,
     * 200); the rectangle variant ignores the measured size. Clearing notResizedUrl makes
     * checkOnLoad fail on later layouts, so a resized URL is requested once.
     */
    private void autoSize() {
        if(!loadOriginal){
            url = useRectangleUrlResize ?
                    ImageTools.getResizedRectangleImageUrl(getContext(), notResizedUrl) :
                    ImageTools.getResizeImageUrl(notResizedUrl, realWidth, realHeight);
            notResizedUrl = null;
        } else {
            // With loadOriginal the URL is used as given and notResizedUrl is kept.
            url = notResizedUrl;
        }
    }

    /**
     * Null or empty URLs are ignored, leaving the current image and state unchanged. A new URL
     * clears loaded and re-enables fading before trying to start at once.
     */
    public void download(String url) {
        if (!TextUtils.isEmpty(url)) {
            this.notResizedUrl = url;
            this.notLoading = true;
            this.loaded = false;
            this.noFade = false;
            if (checkOnLoad()) {
                autoSize();
                download();
            }
        }
    }

    /**
     * The older screens' name for download(String).
     */
    public void loadImage(String url) {
        download(url);
    }

    private void download() {
        // fit() sizes the decode to the view, and only one shape transform applies, in the order
        // circle, rounded corners, top corners, rectangle corners.
        RequestCreator requestCreator = picasso.load(url);
        requestCreator.fit();
        requestCreator.centerCrop();
        // Cache-only first attempt; a miss lands in retryCallback.onError, which repeats the
        // request without the offline restriction.
        requestCreator.networkPolicy(NetworkPolicy.OFFLINE);
        if (rounded) {
            requestCreator.transform(new CircleTransform());
        } else if (roundedCorners) {
            requestCreator.transform(new RoundedCornersTransform(cornerRadius));
        } else if (roundedCornersTop){
            requestCreator.transform(new RoundedCornersTopTransform(cornerRadius));
        } else if (rectangleRoundedCorners){
            requestCreator.transform(new RectangleRoundedCornersTransform(cornerRadius));
        }
        if (thumbResId != -1) {
            requestCreator.placeholder(thumbResId);
        }
        if (noFade) {
            requestCreator.noFade();
        }
        requestCreator.into(this, retryCallback);
    }


    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    /**
     * Both overrides mark the view loaded whatever the image's source, so a manual setImageBitmap
     * or setImageDrawable also stops pending layout-triggered loads.
     */
    @Override
    public void setImageBitmap(Bitmap bm) {
        this.loaded = true;
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.loaded = true;
        super.setImageDrawable(drawable);
    }

    public String getUrl() {
        return url;
    }

    private Callback retryCallback = new Callback() {

        @Override
        public void onSuccess() {
            hideBackgroundIfNeed();
        }

        // Rebuilds the request with the same transform, placeholder and fade settings but without
        // NetworkPolicy.OFFLINE; its result goes to successCallback, so there is no further retry.
        @Override
        public void onError() {
            RequestCreator requestCreator = picasso.load(url);
            requestCreator.fit();
            requestCreator.centerCrop();
            if (rounded) {
                requestCreator.transform(new CircleTransform());
            } else if (roundedCorners) {
                requestCreator.transform(new RoundedCornersTransform(cornerRadius));
            } else if (roundedCornersTop){
                requestCreator.transform(new RoundedCornersTopTransform(cornerRadius));
            } else if (rectangleRoundedCorners){
                requestCreator.transform(new RectangleRoundedCornersTransform(cornerRadius));
            }
            if (thumbResId != -1) {
                requestCreator.placeholder(thumbResId);
            }
            if (noFade) {
                requestCreator.noFade();
            }
            requestCreator.into(NetworkImageView.this, successCallback);
        }
    };

    private Callback successCallback = new Callback() {
        @Override
        public void onSuccess() {
            hideBackgroundIfNeed();
        }

        @Override
        public void onError() {

        }
    };

    /**
     * Picks a fixed placeholder by shape in the same order as the transforms;
     * rectangleRoundedCorners reaches the last branch and shares rounded_corners_gray with
     * roundedCorners.
     */
    public void setRandomBackground(){
        if(!isInEditMode()){
            if (!rounded && !roundedCorners && !roundedCornersTop && !rectangleRoundedCorners){
                setBackgroundResource(R.color.placeholder);
            } else {
                Drawable drawable = null;
                    if(rounded){
                        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.oval_placeholder, null);
                    } else if(roundedCorners){
                        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_gray, null);
                    } else if(roundedCornersTop){
                        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_top_gray, null);
                    } else {
                        drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_gray, null);
                    }
                // setBackground exists only from API 16, so older versions use
                // setBackgroundDrawable.
                if(Build.VERSION.SDK_INT >= 16) {
                    setBackground(drawable);
                } else {
                    setBackgroundDrawable(drawable);
                }
            }
        }
    }

    /**
     * Called after a successful load so the placeholder does not show through the transparent
     * corners of a transformed image; with no rounding the placeholder stays behind the image.
     */
    public void hideBackgroundIfNeed() {
        if(hideBkgAfterLoad){
            setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void setUseRectangleUrlResize(boolean useRectangleUrlResize) {
        this.useRectangleUrlResize = useRectangleUrlResize;
    }

    public void setHideBkgAfterLoad(boolean hideBkgAfterLoad) {
        this.hideBkgAfterLoad = hideBkgAfterLoad;
    }

    public int getPlaceholderColor() {
        return currentPlaceholderColor;
    }
    public void setPlaceholderColor(@ColorInt int color) {
        this.currentPlaceholderColor = color;
    }
}
