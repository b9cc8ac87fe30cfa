/*
 * Resolves drawable resources, tints them, and either places them on a TextView or renders them
 * into a Bitmap. Each resource-id overload resolves its ids through AppCompatResources or
 * ContextCompat and then delegates to a Drawable-based overload. Every tinting path ends in
 * tint(Drawable, ColorStateList), which mutates and wraps the drawable before setting its tint
 * list. The only state is the ALPHA property, and the private constructor prevents instantiation.
 */
package com.vk.core.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.vk.palette.VkThemeHelperBase;

/**
 * Хэлпер для работы с {@link Drawable}.
 */
@SuppressWarnings("unused")
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * Lets property animators change a drawable's alpha. Values go straight to setAlpha, whose
     * range is 0 to 255, and get reads the current value back through getAlpha.
     */
    public static final Property<Drawable, Integer> ALPHA = new Property<Drawable, Integer>(Integer.class, "alpha") {
        @Override
        public Integer get(Drawable object) {
            return object.getAlpha();
        }

        @Override
        public void set(Drawable object, Integer value) {
            object.setAlpha(value);
        }
    };

    /**
     * Установить drawable левее значения textview.
     *
     * @param view текстовое вью
     * @param resourceId id drawable
     */
    public static void setLeft(@NonNull TextView view, @DrawableRes int resourceId, @ColorRes int resourceColorId) {
        // A zero id means no icon, so the view's compound drawables are cleared instead of a
        // resource being resolved.
        if (resourceId == 0) {
            setLeft(view, (Drawable) null);
        } else {
            // A zero color id shows the icon untinted; otherwise the color state list is resolved
            // and passed on for tinting.
            if(resourceColorId == 0){
                setLeft(view, AppCompatResources.getDrawable(view.getContext(), resourceId));
            } else {
                Context context = view.getContext();
                setLeft(view, AppCompatResources.getDrawable(context, resourceId), ContextCompat.getColorStateList(context, resourceColorId));
            }
        }
    }

    public static void setLeft(@NonNull TextView view, @DrawableRes int resourceId) {
        // Passing 0 as the color id selects the untinted path.
        setLeft(view, resourceId, 0);
    }

    /**
     * Установить drawable правее значения textview.
     *
     * @param view текстовое вью
     * @param resourceId id drawable
     */
    public static void setRight(@NonNull TextView view, @DrawableRes int resourceId, @ColorRes int resourceColorId) {
        if (resourceId == 0) {
            setRight(view, (Drawable) null);
        } else {
            if(resourceColorId == 0){
                setRight(view, AppCompatResources.getDrawable(view.getContext(), resourceId));
            } else {
                Context context = view.getContext();
                setRight(view, AppCompatResources.getDrawable(context, resourceId), ContextCompat.getColorStateList(context, resourceColorId));
            }
        }
    }

    public static void setRight(@NonNull TextView view, @DrawableRes int resourceId) {
        setRight(view, resourceId, 0);
    }

    /**
     * Установить drawable левее значения textview.
     *
     * @param view textview
     * @param drawable drawable, можно использовать ресурсную картинку
     */
    public static void setLeft(@NonNull TextView view, @Nullable Drawable drawable) {
        setLeft(view, drawable, null);
    }

    public static void setLeft(@NonNull TextView view, @Nullable Drawable drawable, @Nullable ColorStateList colorStateList) {
        // Setting the left drawable replaces all four compound drawables, so any top, right or
        // bottom drawable already on the view is removed. A null drawable clears all four.
        if (drawable != null) {
            drawable = colorStateList != null ? tint(drawable, colorStateList) : drawable;
            // Intrinsic bounds size the icon from its own width and height, so no setBounds call
            // is needed first.
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Установить drawable правее значения textview.
     *
     * @param view textview
     * @param drawable drawable, можно использовать ресурсную картинку
     */
    public static void setRight(@NonNull TextView view, @Nullable Drawable drawable) {
        setRight(view, drawable, null);
    }

    public static void setRight(@NonNull TextView view, @Nullable Drawable drawable, @Nullable ColorStateList colorStateList) {
        // Mirrors setLeft: the drawable goes in the right slot and the other three slots are set
        // to null, so a left icon set earlier is removed.
        if (drawable != null) {
            drawable = colorStateList != null ? tint(drawable, colorStateList) : drawable;
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Применить {@link ColorStateList} к {@link Drawable}.
     *
     * @param drawable drawable
     * @param colorStateList color state list
     * @return Новый Drawable с примененным ColorStateList
     */
    @NonNull
    public static Drawable tint(@NonNull Drawable drawable, @NonNull ColorStateList colorStateList) {
        // mutate() gives the drawable its own state, so the tint does not spread to other
        // drawables loaded from the same resource. wrap lets DrawableCompat apply the tint on
        // older platform levels. The returned object may differ from the argument, so callers must
        // use the return value.
        Drawable wrap = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrap, colorStateList);
        return wrap;
    }

    /**
     * Применить {@link ColorStateList} к {@link Drawable}.
     *
     * @param context контекст
     * @param resourceId id drawable
     * @param resourceAttrId id attr
     * @return Новый Drawable с примененным ColorStateList
     */
    @NonNull
    public static Drawable tintAttrRes(@NonNull Context context, @DrawableRes int resourceId, @AttrRes int resourceAttrId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        // The color state list is read from a theme attribute of the given context, so the result
        // depends on that context's theme.
        ColorStateList colorStateList = VkThemeHelperBase.getColorStateListFromAttr(context, resourceAttrId);
        return tint(drawable, colorStateList);
    }

    /**
     * Применить colorInt к {@link Drawable}.
     *
     * @param context контекст
     * @param resourceId id drawable
     * @param colorInt цвет
     * @return Новый Drawable с примененным ColorStateList
     */
    @NonNull
    public static Drawable tintColorInt(@NonNull Context context, @DrawableRes int resourceId,
                                        @ColorInt int colorInt) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        return tintColorInt(drawable, colorInt);
    }

    @NonNull
    public static Drawable tintColorRes(Context context, @NonNull Drawable drawable, @ColorRes int colorResId) {
        return tintColorInt(drawable, ContextCompat.getColor(context, colorResId));
    }

    @NonNull
    public static Drawable tintColorInt(@NonNull Drawable drawable, @ColorInt int colorInt) {
        // valueOf builds a list with one color for every state, so pressed or disabled states get
        // the same tint.
        return tint(drawable, ColorStateList.valueOf(colorInt));
    }

    @NonNull
    public static Drawable tint(@NonNull Context context, @DrawableRes int resourceId, @ColorRes int resourceColorId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceColorId);
        return tint(drawable, colorStateList);
    }

    @NonNull
    public static Bitmap getBitmap(@NonNull Context context, @DrawableRes int resourceId, int width, int height) {
        Drawable drawable = AppCompatResources.getDrawable(context, resourceId);
        return getBitmap(drawable, width, height);
    }

    @NonNull
    public static Bitmap getBitmap(@NonNull Drawable drawable, int width, int height) {
        Canvas canvas = new Canvas();
        // Each call allocates a new ARGB_8888 bitmap at four bytes per pixel, so 48 by 48 takes
        // 9216 bytes. createBitmap rejects a width or height of zero or less.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The drawable is stretched over the whole bitmap regardless of its intrinsic size, and
        // the new bounds stay on the drawable after this call.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
