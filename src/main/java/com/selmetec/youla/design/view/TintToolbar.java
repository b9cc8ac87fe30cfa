package com.selmetec.youla.design.view;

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
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.selmetec.youla.base.design.R;

import java.lang.reflect.Field;

/**
 * Кастомизированный тулбар с возможностью задать цвет иконок и текста.
 * Для задания цвета нужно установить аттрибут {@link R.styleable#TintToolbar_toolbarIconTint}
 * в значение цвета.
 *
 * @see TextView
 * @see Toolbar
 */

public class TintToolbar extends Toolbar {

    /**
     * Both colors default to white when the toolbarIconTint attribute is absent.
     */
    private int menuTintColor = Color.WHITE;
    private int tintColor = Color.WHITE;
    private boolean navButtonTinted = true;

    /**
     * This constructor skips prepare(), so nothing is tinted until tint() or setColor is called.
     */
    public TintToolbar(Context context) {
        super(context);
    }
    public TintToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context, attrs);
    }

    /**
     * Привязывает id к view из приватного поля {@link Toolbar}, если тот не был задан.
     */
    private void assignIdToField(@NonNull String fieldName, @IdRes int idResId) {
        // Reads a private Toolbar field by name. If the field is missing, the exception is
        // swallowed and no id is set. A view that already has an id keeps it.
        try {
            Field mValue = Toolbar.class.getDeclaredField(fieldName);
            mValue.setAccessible(true);
            View view = (View) mValue.get(this);
            if (view != null && view.getId() == View.NO_ID) {
                view.setId(idResId);
            }
            mValue.setAccessible(false);
        } catch (Exception ignored) {
        }
    }

    /**
     * Перекрашивает все {@link TextView}, иконку навигации и иконки меню.
     */
    private void tintAll() {
        // Any failure ends the pass silently and skips the later steps. Menu items with no icon
        // are skipped by tintMenuIcons.
        try {
            tintTextViews();
            tintNavigationIcon();
            tintMenuIcons();
        } catch (Throwable ignored) {
        }
    }

    private void tintTextViews() {
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View v = getChildAt(i);
            if (v instanceof TextView) {
                final TextView tv = (TextView) v;
                // Every direct TextView child gets SANS_SERIF and text_app_title, independent of
                // tintColor.
                tv.setTypeface(Typeface.SANS_SERIF);
                tv.setTextColor(ContextCompat.getColor(getContext(), com.selmetec.youla.base.design_resources.R.color.text_app_title));
            }
        }
    }

    private void tintMenuIcons() {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); ++i) {
            MenuItem menuItem = menu.getItem(i);
            Drawable icon = menuItem.getIcon();
            if (icon != null) {
                icon.mutate().setTint(menuTintColor);
            }
        }
    }

    private void tintNavigationIcon() {
        if (navButtonTinted) {
            Drawable navigationIcon = getNavigationIcon();
            if (navigationIcon != null) {
                // mutate() keeps the tint from reaching other users of the same drawable resource.
                navigationIcon = DrawableCompat.wrap(navigationIcon.mutate());
                DrawableCompat.setTint(navigationIcon, tintColor);
            }
        }
    }

    protected int getTintColor() {
        return tintColor;
    }
    public TintToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context, attrs);
    }

    /**
     * Читает аттрибуты xml делает процедуру подготовки тулбара - красит иконки и текст.
     */
    protected void prepare(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TintToolbar);
        // The one attribute sets both the navigation and the menu color.
        this.tintColor = this.menuTintColor = a.getColor(R.styleable.TintToolbar_toolbarIconTint, tintColor);
        a.recycle();
        // Posted, so tinting runs after the constructor, once the child views and menu can exist.
        tint();
    }

    /**
     * Устанавливает цвет иконки навигации и иконок меню.
     *
     * @param tintColor     цвет иконки навигации.
     * @param menuTintColor цвет иконок меню.
     */
    public void setColor(@ColorInt int tintColor, @ColorInt int menuTintColor) {
        this.tintColor = tintColor;
        this.menuTintColor = menuTintColor;
        tint();
    }

    /**
     * Аналог метода {@link #setColor(int, int)} с единственным отличием принимаемыми параметрами
     * являются цветовые ресурсы.
     *
     * @param tintColorRes     цветовой ресурс иконки навигации.
     * @param menuTintColorRes цветовой ресурс иконок меню.
     */
    public void setColorRes(@ColorRes int tintColorRes, @ColorRes int menuTintColorRes) {
        setColor(getResources().getColor(tintColorRes), getResources().getColor(menuTintColorRes));
    }

    /**
     * Устанавливает собственную иконку в тулбар, дополнительно привязываемю R.id.toolbar_nav_icon
     * к field mNavButtonView.
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        super.setNavigationIcon(icon);
        // super creates the navigation button view, so the id can only be assigned after this
        // call.
        assignIdToField("mNavButtonView", R.id.toolbar_nav_icon);
    }

    /**
     * Разрешить либо запретить красить иконку навигации.
     *
     * @param tint красить либо нет иконку навигации в цвет {@link #tintColor}.
     * @see #setColor(int)
     */
    public void setTintNavButton(boolean tint) {
        // Only recorded here; it takes effect on the next tint().
        navButtonTinted = tint;
    }


    /**
     * Устанавливает заголовок тулбара, дополнительно привязываемю R.id.toolbar_title к field
     * mTitleTextView.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // super.setTitle creates the title view, so it is tinted right away rather than waiting
        // for a posted tint().
        tintTextViews();
        assignIdToField("mTitleTextView", R.id.toolbar_title);
    }


    public void tint() {
        post(this::tintAll);
    }

    /**
     * Applies the color without storing it, so the next tint() puts tintColor back.
     */
    protected void tintNavIcon(int color) {
        if (navButtonTinted) {
            Drawable navigationIcon = getNavigationIcon();
            if (navigationIcon != null) {
                navigationIcon.mutate().setTint(color);
            }
        }
    }

    /**
     * Устанавливает один цвет для иконки навигации и иконок меню, см. {@link #setColor(int, int)}.
     *
     * @param color цвет иконок.
     */
    public void setColor(@ColorInt int color) {
        // The same color goes to both the navigation icon and the menu icons.
        tintColor = color;
        menuTintColor = color;
        tint();
    }
}
