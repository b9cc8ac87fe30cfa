/*
 * Toolbar that recolors its navigation icon and menu item icons and gives its direct text children
 * a sans-serif typeface. The color comes from the toolbarIconTint attribute (white by default) or
 * from the setColor methods, which store it and call tint. tint posts the work to the view's
 * message queue, so it runs after the current constructor or setter returns. Any throwable thrown
 * by that posted work is caught and discarded.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.Toolbar;

import com.selmetec.youla.core.R;

public class TintToolbar extends Toolbar {
    /**
     * Color for the navigation icon, and also the starting menu color, since prepare copies it
     * into menuTintColor.
     */
    private int tintColor = Color.WHITE;
    private int menuTintColor = Color.WHITE;
    /**
     * When false, both tintNavIcon variants leave the navigation icon untouched; changing it takes
     * effect only on the next tint call.
     */
    private boolean tintNavButton = true;

    /**
     * Skips prepare, so no attribute is read and nothing is tinted until a setter or tint is
     * called.
     */
    public TintToolbar(Context context) {
        super(context);
    }

    public TintToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    public TintToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    protected void prepare(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintToolbar);
        tintColor = a.getColor(R.styleable.TintToolbar_toolbarIconTint, tintColor);
        // Only one attribute is read, so the menu shares the icon color until the two-color
        // setColor gives it its own.
        menuTintColor = tintColor;
        a.recycle();

        tint();
    }


    public void tint() {
        // The three steps run later on the UI thread, seeing the title views, navigation icon and
        // menu as they are when the posted message runs.
        post(() -> {
            try {
                setToolbarTitleTextStyle();
                tintNavIcon();
                tintMenu();
            } catch (Throwable t) {
            }
        });
    }

    private void tintMenu() {
        final Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            final Drawable menuIconDrawable = menuItem.getIcon();
            // Items without an icon are skipped.
            if (menuIconDrawable != null) {
                // mutate gives this drawable its own state, so the tint does not spread to other
                // users of the same icon resource.
                menuIconDrawable.mutate().setTint(menuTintColor);
            }
        }
    }

    private void tintNavIcon() {
        if (tintNavButton) {
            final Drawable navigationIcon = getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.mutate().setTint(tintColor);
            }
        }
    }

    /**
     * Same check as tintNavIcon but with a caller-given color, and tintColor itself is left
     * unchanged.
     */
    protected void tintNavIcon(int color) {
        if (tintNavButton) {
            final Drawable navigationIcon = getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.mutate().setTint(color);
            }
        }
    }

    public void setColorRes(@ColorRes int colorRes, @ColorRes int menuColorRes) {
        // Resolves both resource ids to color ints, then takes the same path as the two-color
        // setColor.
        setColor(getResources().getColor(colorRes), getResources().getColor(menuColorRes));
    }

    public void setColor(@ColorInt int colorInt, @ColorInt int menuColorInt) {
        this.tintColor = colorInt;
        this.menuTintColor = menuColorInt;
        tint();
    }

    public void setColor(@ColorInt int colorInt) {
        this.tintColor = colorInt;
        this.menuTintColor = colorInt;
        tint();
    }

    public void setTintNavButton(boolean value) {
        this.tintNavButton = value;
    }

    protected int getTintColor() {
        return tintColor;
    }

    /**
     * Ставит шрифт SANS_SERIF всем текстовым view Toolbar'а
     */
    private void setToolbarTitleTextStyle() {
        // Only direct children are checked, so text views nested inside child layouts keep their
        // typeface.
        for (int i = 0, count = getChildCount(); i < count; i++) {
            final View v = getChildAt(i);
            if (v instanceof TextView) {
                final TextView t = (TextView) v;
                t.setTypeface(Typeface.SANS_SERIF);
            }
        }
    }
}
