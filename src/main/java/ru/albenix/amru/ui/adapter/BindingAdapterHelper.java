/*
 * Static view-binding helpers that push model values into Android views. They load images through
 * the shared Picasso instance from Registry, and format dates, plural text and prices. They also
 * set tints, compound drawables and swatch colours with an optional border, pick a tab by
 * statistics category and change layout sizes. Two more jobs are building rows of benefits from
 * text and setting the icon, title and visibility of 3D-view buttons. The methods keep no state;
 * each call works only on the views it receives, and loaders that show a fixed image first cancel
 * any Picasso request pending for that view so a late download cannot replace it.
 */
package ru.albenix.amru.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.RequestCreator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import ru.am.kutils.ContextKt;
import ru.am.kutils.ExtensionsKt;
import ru.am.kutils.Objects;
import ru.am.kutils.VersionsKt;
import ru.am.kutils.ViewExtKt;
import ru.am.kutils.movement.Animations;
import ru.am.kutils.picasso.graphics.CircleTransformation;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Brand;
import ru.albenix.amru.model.Item;
import ru.albenix.amru.model.PhotoCar;
import ru.albenix.amru.model.StatCategory;
import ru.albenix.amru.net.Widget3dResponse;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.adapter.comparison.ComparisonItem;
import ru.albenix.amru.ui.widgets.ComparisonParameterView;
import ru.albenix.amru.ui.widgets.ImagesPagerLayout;
import ru.albenix.amru.utils.Convert;

public class BindingAdapterHelper {

    /**
     * Private so the class is used only through its static methods.
     */
    private BindingAdapterHelper() {
    }

    /**
     * Photos are mapped in order to their M URLs; loadImageUrl then uses only the first one and
     * applies the placeholder rule.
     */
    public static void loadImage(ImageView imageView, List<PhotoCar> photos) {
        List<String> url = CollectionsKt.map(photos, PhotoCar::getM);
        loadImageUrl(imageView, url);
    }

    public static void loadImageUrl(ImageView imageView, List<String> urls) {
        loadImageUrl(imageView, urls, R.drawable.small_car_placeholder_no_photo);
    }

    /**
     * Only the first URL is loaded, fitted to the view and cropped to fill it. A null or empty
     * list cancels any pending request and shows placeHolderIdRes, so an advert with no photos
     * shows the no-photo car image.
     */
    public static void loadImageUrl(ImageView imageView, List<String> urls, int placeHolderIdRes) {
        if (urls != null && urls.size() != 0) {
            RequestCreator rc
                    = Registry.registry().getPicasso().load(urls.get(0));
            rc.fit();
            rc.centerCrop();
            rc.into(imageView);
        } else {
            Registry.registry().getPicasso().cancelRequest(imageView);
            imageView.setImageResource(placeHolderIdRes);
        }
    }

    /**
     * Prefers the logo's M URL and falls back to S when M is empty. When neither is set, or logo
     * is null, only the pending request is cancelled and whatever the view already shows is kept.
     * centerInside scales the whole logo to fit inside the view without cropping.
     */
    public static void loadImage(ImageView view, Brand.Logo logo) {
        if (logo != null) {
            String url = logo.getM();
            if (TextUtils.isEmpty(url)) {
                url = logo.getS();
            }
            if (!TextUtils.isEmpty(url)) {
                RequestCreator rc = Registry.registry().getPicasso().load(url);
                rc.fit();
                rc.centerInside();
                rc.into(view);
            } else {
                Registry.registry().getPicasso().cancelRequest(view);
            }
        } else {
            Registry.registry().getPicasso().cancelRequest(view);
        }
    }

    /**
     * An empty or null URL cancels any pending request and clears the view to transparent;
     * otherwise the image is fitted inside the view's bounds.
     */
    public static void loadImage(ImageView imageView,  String url) {
        if (TextUtils.isEmpty(url)) {
            Registry.registry().getPicasso().cancelRequest(imageView);
            imageView.setImageResource(android.R.color.transparent);
        } else {
            RequestCreator rc
                    = Registry.registry().getPicasso().load(url);
            rc.fit();
            rc.centerInside();
            rc.into(imageView);
        }
    }

    public static void setImageViewResource(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }

    /**
     * Default pattern is day.month.year with 24-hour time, formatted for the device locale.
     */
    public static void setDate(TextView textView, Date date) {
        setDate(textView, date, "dd.MM.yyyy HH:mm");
    }

    /**
     * A new SimpleDateFormat is built on every call because that class is not thread-safe and the
     * pattern varies by caller. A null date clears the text so a recycled view does not keep an
     * old value.
     */
    public static void setDate(TextView textView, Date date, String format) {
        if (date == null) {
            textView.setText("");
        } else {
            textView.setText(new SimpleDateFormat(format, Locale.getDefault()).format(date));
        }
    }

    /**
     * Turns the colour resource into a single-colour tint list; when VersionsKt.isLollipop() is
     * false nothing is tinted, since setImageTintList needs API 21.
     */
    public static void setTintResource(ImageView view, int colorRes) {
        if (VersionsKt.isLollipop()) {
            int color = ContextCompat.getColor(view.getContext(), colorRes);
            view.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * With an empty URL the given drawable is shown directly. Otherwise the call goes to the int
     * overload with placeholder 0, which is never loaded there because the URL is non-empty.
     */
    public static void loadCircleImage(ImageView imageView, String url, Drawable placeHolderRes) {
        if (TextUtils.isEmpty(url)) {
            Registry.registry().getPicasso().cancelRequest(imageView);
            imageView.setImageDrawable(placeHolderRes);
        } else {
            loadCircleImage(imageView, url, 0);
        }
    }


    public static void loadCircleImage(ImageView imageView, String url) {
        loadCircleImage(imageView, url, R.drawable.small_car_placeholder_no_photo);
    }

    /**
     * For an empty URL the placeholder resource itself goes through Picasso, so it gets the same
     * crop and circle transform as a downloaded image.
     */
    public static void loadCircleImage(ImageView imageView, String url, int placeHolderRes) {

        RequestCreator rc;
        if (TextUtils.isEmpty(url)) {
            rc = Registry.registry().getPicasso().load(placeHolderRes);
        } else {
            rc = Registry.registry().getPicasso().load(url);
        }

        rc.centerCrop();
        rc.transform(CircleTransformation.circleTransformation());

        // A view that is already laid out is resized to its exact size. Before layout its width or
        // height is 0, so fit() defers the request until the view has been measured.
        if (imageView.getWidth() != 0 && imageView.getHeight() != 0) {
            rc.resize(imageView.getWidth(), imageView.getHeight());
        } else {
            rc.fit();
        }
        rc.into(imageView);
    }

    public static void loadCircleRes(RoundedImageView iv, int res) {
        Drawable drawable = ContextKt.getDrawableCompat(iv.getContext(), res);
        iv.setImageDrawable(drawable);
    }

    /**
     * A non-null int colour on the item wins over its hex string; both paths set the background
     * and then decide the border.
     */
    public static void setBackgroundColor(RoundedImageView riv, Item item) {
        if (item.getColor() != null) {
            setBackgroundColor(riv, item.getColor());
        } else {
            setBackgroundColor(riv, item.getHex());
        }
    }


    /**
     * Sets the colour through the ImageView overload, then draws a border only when the hex equals
     * "ffffff" ignoring case. For example, "FFFFFF" gets a border and "ff0000" does not.
     */
    public static void setBackgroundColor(RoundedImageView riv, String hex) {
        setBackgroundColor((ImageView) riv, hex);
        applyBorder(riv, () -> "ffffff".equalsIgnoreCase(hex));
    }

    /**
     * A border is drawn only when the colour equals Color.WHITE exactly, full alpha included.
     */
    private static void setBackgroundColor(RoundedImageView iv, int color) {
        iv.setBackgroundColor(color);
        applyBorder(iv, () -> color == Color.WHITE);
    }

    /**
     * The predicate picks between a border and width 0; the 0 removes a border left from an
     * earlier bind of a recycled view.
     */
    private static void applyBorder(RoundedImageView iv, Function0<Boolean> predicate) {
        if (predicate.invoke()) {
            iv.setBorderWidth(R.dimen.icon_border_width);
        } else {
            iv.setBorderWidth(0f);
        }
    }

    /**
     * The hex is expected without a leading '#'. For example, "ff0000" gives red, while anything
     * Color.parseColor rejects, such as "zz", falls back to the white colour resource.
     */
    public static void setBackgroundColor(ImageView iv, String hex) {
        try {
            iv.setBackgroundColor(Color.parseColor("#" + hex));
        } catch (Exception e) {
            iv.setBackgroundColor(ContextCompat.getColor(iv.getContext(), R.color.white));
        }
    }

    /**
     * Maps the category to a tab title and selects the first tab with that text; with no match
     * nothing changes. An already selected tab is left alone so TabLayout sends no reselect event.
     */
    public static void selectTabByStatCategory(TabLayout tabLayout, StatCategory category) {
        final CharSequence title = getTabTitleBy(tabLayout.getContext(), category);
        final TabLayout.Tab tab = getTabByTitle(tabLayout, title);
        if (tab != null) {
            if (!tab.isSelected()) {
                tab.select();
            }
        }
    }

    /**
     * A null category means the "all" tab. A title id of 0 yields an empty title, which matches
     * only a tab whose text is empty.
     */
    private static CharSequence getTabTitleBy(Context context, StatCategory category) {
        if (category == null) {
            return context.getString(R.string.toolbar_tab_all);
        }

        if (category.getTabTitleId() == 0) {
            return "";
        }

        return context.getString(category.getTabTitleId());
    }

    /**
     * Scans tabs in order and returns the first whose text equals the title, or null.
     */
    private static TabLayout.Tab getTabByTitle(TabLayout tabLayout, CharSequence desiredTitle) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (Objects.equal(tab.getText(), desiredTitle)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * The value both picks the quantity form and fills its format argument, so 3 selects the form
     * for 3 and prints 3 into it.
     */
    public static void setPluralString(TextView textView, int stringRes, int value) {
        textView.setText(textView.getResources().getQuantityString(stringRes, value, value));
    }

    public static void setVisibility(View view, boolean visibility) {
        ViewExtKt.setVisible(view, visibility);
    }

    public static void setDrawableStart(TextView textView, int drawableId) {
        ViewExtKt.setDrawableStartRes(textView, drawableId);
    }

    public static void setDrawableStart(TextView textView, Drawable drawable) {
        ViewExtKt.setDrawableStart(textView, drawable);
    }

    /**
     * The drawable from AppCompatResources is tinted before being set; a missing drawable is
     * passed on as null.
     */
    public static void setDrawableStart(TextView textView, int drawableId, int tint) {
        setDrawableStart(textView, AppCompatResources.getDrawable(textView.getContext(), drawableId), tint);
    }

    public static void setDrawableStart(TextView textView, Drawable drawable, int tint) {
        if (drawable != null) {
            DrawableCompat.setTint(drawable, tint);
        }
        ViewExtKt.setDrawableStart(textView, drawable);
    }

    public static void setDrawableEnd(TextView textView, int drawableId) {
        ViewExtKt.setDrawableEndRes(textView, drawableId);
    }

    public static void setDrawableEnd(TextView textView, Drawable drawable) {
        ViewExtKt.setDrawableEnd(textView, drawable);
    }

    /**
     * An id of 0 clears the end drawable instead of looking up a resource.
     */
    public static void setDrawableEnd(TextView textView, int drawableId, int tint) {
        final Drawable drawable;
        if (drawableId == 0) {
            drawable = null;
        } else {
            drawable = AppCompatResources.getDrawable(textView.getContext(), drawableId);
        }
        setDrawableEnd(textView, drawable, tint);
    }

    /**
     * Tinting is skipped for null so the call still clears the end drawable.
     */
    public static void setDrawableEnd(TextView textView, Drawable drawable, int tint) {
        if (drawable != null) {
            ExtensionsKt.tintCompat(drawable, tint);
        }
        ViewExtKt.setDrawableEnd(textView, drawable);
    }

    public static void setUpPhotos(ImagesPagerLayout pagerLayout, Advert advert, View.OnClickListener multiClickListener) {
        pagerLayout.setUpPhotos(advert, multiClickListener);
    }

    public static void setDrawableCompat(ImageView imageView, int drawableRes) {
        imageView.setImageDrawable(AppCompatResources.getDrawable(imageView.getContext(), drawableRes));
    }

    public static void setUpComparisonValueAdapter(ComparisonParameterView view, ComparisonItem value, float startAnimationDelay, float animationDuration) {
        view.setItem(value, startAnimationDelay, animationDuration);
    }

    /**
     * The view must already have layout params. Setting them again makes the view lay out with the
     * new width, used as given in pixels.
     */
    public static void setLayoutWidth(View view, int width) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, int height) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Builds one benefit row per line of text, so "Wi-Fi\nCamera" gives two rows. A null string
     * leaves the container empty. String.split drops trailing empty strings, so text made only of
     * newlines gives no rows, while an empty string gives one empty row.
     */
    public static void fillBenefitsList(ViewGroup container, String benefits) {
        container.removeAllViews();
        if (benefits == null) {
            return;
        }
        final String splitRegex = "\n";
        String[] benefitInfos = benefits.split(splitRegex);
        if (benefitInfos.length == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        View[] infoViews = new View[benefitInfos.length];

        for (int i = 0; i < infoViews.length; i++) {
            // Inflated without a parent, so the row root's own layout attributes are not applied;
            // addView gives it the container's default params.
            infoViews[i] = inflater.inflate(R.layout.view_benefit, null);
            final TextView tvText = infoViews[i].findViewById(R.id.tv_text);
            tvText.setText(benefitInfos[i]);
        }

        // All rows are built before the container is refilled.
        container.removeAllViews();
        for (View infoView : infoViews) {
            container.addView(infoView);
        }
    }

    public static void setPrice(TextView textView, int price) {
        textView.setText(Convert.stringWithRoubleTypeface(textView.getContext(), price));
    }

    public static void setTextColor(TextView textView, int colorRes) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    /**
     * An empty URL shows the no-photo placeholder through Picasso, which replaces any pending
     * request for the view. A URL that fails to load also ends on that placeholder through
     * error().
     */
    public static void loadPopupImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            RequestCreator rc
                    = Registry.registry().getPicasso().load(R.drawable.small_car_placeholder_no_photo);
            rc.into(imageView);
        } else {
            RequestCreator rc
                    = Registry.registry().getPicasso().load(url);
            rc.fit();
            rc.centerCrop();
            rc.error(R.drawable.small_car_placeholder_no_photo);
            rc.into(imageView);
        }
    }

    public static void setRotationDeg(ImageView view, float value) {
        Animations.INSTANCE.rotate(view, value);
    }

    //<editor-fold desc="3D view widget">
    public static void set3dWidgetButtonPlacing(TextView button, Widget3dResponse widget3dResponse) {
        // The button's tag names the side it stands for. The button is shown only when the
        // response contains that side, and hidden when the response is null.
        final String representSide = (String) button.getTag(); // ex. exterior, interior, sizeView
        final boolean visible = widget3dResponse != null && widget3dResponse.contains(representSide);
        setVisibility(button, visible);
    }

    /**
     * The first entry of the response list picks the icon. A null response or a count of 0 leaves
     * the current icon unchanged.
     */
    public static void set3dWidgetButtonIcon(ImageView button, Widget3dResponse widget3dResponse) {
        if (widget3dResponse == null) {
            return;
        }

        if (widget3dResponse.getCount() > 0) {
            final int iconRes = getIconResBy3dType(widget3dResponse);
            button.setImageResource(iconRes);
        }
    }

    private static int getIconResBy3dType(Widget3dResponse response) {
        // Only "exterior", "interior" and "sizeView" are mapped; any other first entry throws
        // IllegalArgumentException.
        switch (response.getList().get(0)) {
            case "exterior":
                return R.drawable.ic_360_view;
            case "interior":
                return R.drawable.ic_interior;
            case "sizeView":
                return R.drawable.ic_sizes;
            default:
                throw new IllegalArgumentException("This can not be happen Widget3dResponse.getList().get(0) = " + response.getList().get(0));
        }
    }

    /**
     * Same rules as the icon: the first entry picks the title, and a null or empty response keeps
     * the old text.
     */
    public static void set3dWidgetButtonTitle(TextView button, Widget3dResponse widget3dResponse) {
        if (widget3dResponse == null) {
            return;
        }

        if (widget3dResponse.getCount() > 0) {
            final int iconRes = getTextResBy3dType(widget3dResponse);
            button.setText(iconRes);
        }
    }

    private static int getTextResBy3dType(Widget3dResponse response) {
        switch (response.getList().get(0)) {
            case "exterior":
                return R.string.exterior;
            case "interior":
                return R.string.interior;
            case "sizeView":
                return R.string.sizes;
            default:
                throw new IllegalArgumentException("This can not be happen Widget3dResponse.getList().get(0) = " + response.getList().get(0));
        }
    }
    //</editor-fold>

    public static void setProgressBarColor(ProgressBar bar, int color) {
      // SRC_IN paints the colour only over the drawable's opaque pixels, so the bar keeps its
      // shape and takes the new colour.
      bar.getProgressDrawable().setColorFilter(
              color, PorterDuff.Mode.SRC_IN);
    }

}
