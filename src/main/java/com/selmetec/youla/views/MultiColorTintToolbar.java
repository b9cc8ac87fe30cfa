/*
 * Recolors the navigation icon and every menu icon according to an alpha value, using the accent
 * icon color above 128 and the toolbar's own tint color otherwise. tintByAlpha remembers the last
 * applied color and skips the work when nothing changed unless forced; tintCachedColor reapplies
 * that remembered color to the navigation icon.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.selmetec.youla.R;

public class MultiColorTintToolbar extends TintToolbar{
    /**
     * Last color applied by tintByAlpha; colorApplied tells a real applied value apart from this
     * initial one.
     */
    private @ColorInt int currentColor = -1;
    private boolean colorApplied = false;

    public MultiColorTintToolbar(Context context) {
        super(context);
    }

    public MultiColorTintToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public MultiColorTintToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    public void tintByAlpha(int alpha, boolean force) {
        @ColorInt int newColor = getColorByAlpha(alpha);
        // Example: alpha 200 and then 220 both give accent_icon, so the second call does nothing
        // unless force is true.
        if (force || !colorApplied || newColor != currentColor) {
            colorApplied = true;
            currentColor = newColor;

            Drawable navIcon = getNavigationIcon();
            if (navIcon != null){
                tintDrawable(navIcon, null);
            }
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                Drawable drawable = menuItem.getIcon();
                if (drawable != null) {
                    tintDrawable(drawable, menuItem);
                }
            }
        }
    }

    private void tintDrawable(Drawable drawable, @Nullable MenuItem item){
        // From API 23 the drawable is mutated so the tint does not spread to other users of the
        // same shared drawable; older versions wrap it with DrawableCompat and must put the
        // wrapper back on the menu item or as navigation icon for the tint to show.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            drawable.mutate().setTint(currentColor);
        } else {
            Drawable colorableDrawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(colorableDrawable, currentColor);
            if (item != null){
                item.setIcon(colorableDrawable);
            } else {
                setTintNavButton(true);
                setNavigationIcon(null);
                setNavigationIcon(colorableDrawable);
            }
        }
        refreshDrawableState();
    }

    /**
     * The threshold is exclusive: 129 and above give accent_icon, 128 or less give getTintColor().
     */
    private int getColorByAlpha(int alpha) {
        @ColorInt int newColor;
        if (alpha > 128) {
            newColor = ContextCompat.getColor(getContext(), R.color.accent_icon);
        } else {
            newColor = getTintColor();
        }
        return newColor;
    }

    public void tintCachedColor(){
        tintNavIcon(currentColor);
    }
}
