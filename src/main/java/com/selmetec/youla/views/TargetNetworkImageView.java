/*
 * Shows a remote image through the injected Picasso instance, loading only once the view has a
 * known size: a fixed size from the layout attributes, or its laid-out size, which onLayout checks
 * on every pass. download stores the URL and resets the load flags, checkAndDownload gates on
 * them, autoSize turns the URL into a size-specific one unless the original is wanted, and the
 * shared Target puts the result on screen. A placeholder background is set before each attempt
 * and, by default for the rounded styles, cleared after success; failed loads are retried up to
 * three times.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.di.AppInjector;
import com.selmetec.youla.utils.ImageTools;
import com.selmetec.youla.views.picasso_transforms.CircleTransform;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import javax.inject.Inject;

public final class TargetNetworkImageView extends AppCompatImageView {
    private boolean rounded;
    private boolean roundedCorners;
    private boolean roundedCornersTop;
    private boolean rectangleRoundedCorners;
    private int thumbResId;
    private String url;
    private Target target;
    private int currentPlaceholderColor = -1;

    /**
     * Failed-load retries left; checkAndDownload resets it to 3 on every call, including each
     * layout pass.
     */
    private int retryCount;

    /**
     * The URL as given to download; autoSize clears it after deriving url, and checkOnLoad starts
     * nothing while it is null.
     */
    private String notResizedUrl;
    private int realWidth;
    private int realHeight;
    private boolean notLoading = true;
    /**
     * Set by any setImageBitmap or setImageDrawable; it blocks further loads until download
     * receives a new URL.
     */
    private boolean loaded = false;
    private boolean noFade = false;
    private boolean fixed = false;
    private boolean hideBkgAfterLoad = false;
    private boolean loadOriginal = false;
    private boolean useRectangleUrlResize = false;
    private float cornerRadius;

    @Inject Picasso picasso;

    /**
     * Unlike the other two constructors this one does not call prepare, so picasso is not injected
     * and target stays null.
     */
    public TargetNetworkImageView(Context context) {
        super(context);
    }

    public TargetNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public TargetNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prepare(context, attrs);
    }

    private void prepare(Context context, AttributeSet attrs) {
        // In a layout preview neither injection nor attribute reading happens.
        if (isInEditMode()) {
            return;
        }
        AppInjector.serviceLocator.inject(this);

        // Индексы атрибутов в R.styleable.NetworkImageView
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetworkImageView);
        thumbResId = a.getResourceId(10, -1);
        rounded = a.getBoolean(7, false);
        roundedCorners = a.getBoolean(8, false);
        roundedCornersTop = a.getBoolean(9, false);
        rectangleRoundedCorners = a.getBoolean(6, false);
        cornerRadius = a.getDimension(2, 0);
        int width = a.getDimensionPixelSize(3, -1);
        loadOriginal = a.getBoolean(5, false);
        // A width attribute makes the view load at that square size whatever its layout size.
        setFixedSize(width);
        // Only the flags read from attributes count here; the setters called later leave
        // hideBkgAfterLoad unchanged.
        hideBkgAfterLoad = rounded || roundedCorners || roundedCornersTop || rectangleRoundedCorners;
        a.recycle();

        if (thumbResId != -1) {
            setBackgroundResource(thumbResId);
        } else {
            setRandomBackground();
        }

        // Picasso keeps only a weak reference to a Target, so this field is what keeps the
        // callback alive while a request runs.
        target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Center-crops to the view's current size and draws the result with corners of
                // cornerRadius, so the view must already be laid out when the bitmap arrives.
                if (rectangleRoundedCorners) {
                    Bitmap original = bitmap;
                    int dstWidth = getWidth();
                    int dstHeight = getHeight();
                    int srcWidth = bitmap.getWidth();
                    int srcHeight = bitmap.getHeight();

                    // True when the image is relatively wider than the view: it is scaled to the
                    // view's height and the extra width is cut equally from both sides, otherwise
                    // scaled to the width and cut top and bottom; e.g. a 300x300 image in a
                    // 200x100 view becomes 200x200 and is cropped from y 50.
                    boolean ratioAspectGreater = (float)dstWidth / (float)dstHeight < (float)srcWidth / (float)srcHeight;
                    Bitmap source;
                    if (ratioAspectGreater) {
                        source = Bitmap.createScaledBitmap(bitmap, srcWidth * dstHeight / srcHeight, dstHeight, true);
                    } else {
                        source = Bitmap.createScaledBitmap(bitmap, dstWidth, srcHeight* dstWidth / srcWidth, true);
                    }

                    int diffWidth;
                    int diffHeight;

                    if (ratioAspectGreater) {
                        diffWidth = (source.getWidth() - dstWidth) / 2;
                        diffHeight = 0;
                    } else {
                        diffWidth = 0;
                        diffHeight = (source.getHeight() - dstHeight) / 2;
                    }

                    bitmap = Bitmap.createBitmap(source, diffWidth, diffHeight, dstWidth, dstHeight);
                    Bitmap output = Bitmap.createBitmap(dstWidth, dstHeight, bitmap.getConfig());
                    Canvas canvas = new Canvas(output);
                    Paint paint = new Paint();

                    // CLAMP tiling is enough because the cropped bitmap already matches the drawn
                    // rectangle.
                    BitmapShader shader = new BitmapShader (bitmap,  Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                    paint.setShader(shader);
                    paint.setAntiAlias(true);
                    canvas.drawRoundRect(new RectF(0, 0, (float)dstWidth, (float)dstHeight) , cornerRadius, cornerRadius, paint);

                    // createScaledBitmap and createBitmap can return their input unchanged, so
                    // only copies distinct from the bitmap Picasso delivered are recycled.
                    if (bitmap != original) {
                        bitmap.recycle();
                    }
                    if (source != original) {
                        source.recycle();
                    }
                    setImageBitmap(output);
                } else {
                    setImageBitmap(bitmap);
                }

                hideBackgroundIfNeed();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // Retries reload the stored url with the placeholder shown again; unlike
                // download() they set no NetworkPolicy.OFFLINE, so they are not limited to
                // Picasso's cache.
                if (retryCount > 0) {
                    retryCount--;
                    RequestCreator creator = picasso.load(url);
                    if (thumbResId != -1) {
                        setBackgroundResource(thumbResId);
                    } else {
                        setRandomBackground();
                    }
                    if (rounded) {
                        creator.transform(new CircleTransform());
                    }
                    if (noFade) {
                        creator.noFade();
                    }
                    creator.into(target);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
    }

    public void setRoundedCorners(boolean roundedCorners) {this.roundedCorners = roundedCorners;}

    public void setRoundedCornersTop(boolean roundedCornersTop) {this.roundedCornersTop = roundedCornersTop;}

    public void setRectangleRoundedCorners(boolean rectangleRoundedCorners) {this.rectangleRoundedCorners = rectangleRoundedCorners;}

    public void setCornerRadius(float cornerRadius) {this.cornerRadius = cornerRadius;}

    /**
     * -1 leaves the size unfixed; any other value fixes a square of that side, and nothing in this
     * class unfixes it.
     */
    public void setFixedSize(int width) {
        if (width != -1) {
            fixed = true;
            realWidth = width;
            realHeight = width;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout pass re-checks, so a URL given before the view had a size is loaded once a
        // size exists.
        checkAndDownload();
    }

    private boolean checkOnLoad() {
        // Если есть фиксированный размер то в любом случае используем его иначе берем размеры с View
        if (!fixed) {
            realWidth = getWidth();
            realHeight = getHeight();
        } // Иначе размер уже есть и менять его не нужно
        return !loaded // Если еще не загруженно
                && notLoading // Если url еще не загружается
                && notResizedUrl != null // Если есть ссылка на загрузку
                && realWidth > 0 && // Ширина контейнера заполнена
                realHeight > 0; // Высота контейнера заполнена
    }

    private void autoSize() {
        // With loadOriginal the URL is used as given and notResizedUrl is kept, so only the loaded
        // flag stops checkOnLoad from passing again.
        if (!loadOriginal) {
            url =  (useRectangleUrlResize) ? ImageTools.getResizedRectangleImageUrl(getContext(), notResizedUrl) : ImageTools.getResizeImageUrl(notResizedUrl, realWidth, realHeight);
            notResizedUrl = null; // Обнуляем исходную ссылку на картинку, что б метод checkOnLoad не загружал картинку повторно
        }
        else url = notResizedUrl;
    }

    public void download(String url) {
        // A null or empty URL is ignored and the current image stays.
        if (!TextUtils.isEmpty(url)) {
            notResizedUrl = url;
            notLoading = true; // Сбрасываем метку о том что мы находимся в процессе загрузки, что бы дать возможность выполнить загрузку
            loaded = false; // Говорим что изображение еще не загруженно, т.к. нам прислали новый URL
            noFade = false; // Аналогично обнуляем это поле
            checkAndDownload();
        }
    }

    private void checkAndDownload() {
        retryCount = 3;
        if (checkOnLoad()) { // Если все условия соблюдены, загружаем картинку
            autoSize();
            download();
        }
    }

    /**
     * Shows the placeholder, then asks Picasso for url with NetworkPolicy.OFFLINE, which serves it
     * from the disk cache without the network; a miss reaches onBitmapFailed and its retries.
     * Rounded views also get CircleTransform.
     */
    private void download() {
        if (thumbResId != -1) {
            setBackgroundResource(thumbResId);
        } else {
            setRandomBackground();
        }

        RequestCreator creator = picasso.load(url);
        creator.networkPolicy(NetworkPolicy.OFFLINE);
        if (rounded) {
            creator.transform(new CircleTransform());
        }
        if (noFade) {
            creator.noFade();
        }
        creator.into(target);
    }

    public void setRounded(boolean rounded) {
        this.rounded = rounded;
    }

    public void setThumbResId(int thumbResId) {
        this.thumbResId = thumbResId;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Any image set on the view, from Picasso or from other code, marks it loaded, which stops
        // later checks from starting a download.
        loaded = true;
        super.setImageBitmap(bitmap);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        loaded = true;
        super.setImageDrawable(drawable);
    }

    public String getUrl() {
        return url;
    }

    @SuppressWarnings("deprecation")
    public void setRandomBackground() {
        if (isInEditMode()) {
            return;
        }
        if (!(rounded || roundedCorners || roundedCornersTop || rectangleRoundedCorners)) {
            int resId = R.color.placeholder;
            setBackgroundResource(resId);
            return;
        }
        Drawable drawable;
        if (rounded) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.oval_placeholder, null);
        } else if (roundedCorners) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.corners_8_placeholder, null);
        } else if (roundedCornersTop) {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_corners_top_gray, null);
        } else {
            drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.corners_8_placeholder, null);
        }
        // setBackground exists from API 16; older releases need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    public void hideBackgroundIfNeed() {
        if (hideBkgAfterLoad) {
            // Fully transparent, so the placeholder no longer shows around the rounded image.
            setBackgroundColor(0x00000000);
        }
    }

    public void setUseRectangleUrlResize(boolean useRectangleUrlResize) {this.useRectangleUrlResize = useRectangleUrlResize;}

    public void setHideBkgAfterLoad(boolean hideBkgAfterLoad) {
        this.hideBkgAfterLoad = hideBkgAfterLoad;
    }

    public int getPlaceholderColor() {
        return currentPlaceholderColor;
    }

    public void setPlaceholderColor(int currentPlaceholderColor) {
        this.currentPlaceholderColor = currentPlaceholderColor;
    }
}
