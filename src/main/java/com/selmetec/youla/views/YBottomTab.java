/*
 * Wraps one inflated bottom-bar tab, finds its icon, label, badge, marker and label group by id,
 * and applies the state the navigation bar pushes into it. The accessibility description is kept
 * as a base value: badge updates replace it, and updateContentDescription wraps it in the
 * selected_format string while the tab is active. Non-selectable tabs keep their icon and label
 * color. The badge and marker setters skip their view when the layout lacks it.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewKt;
import androidx.core.widget.ImageViewCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.BadgeUtils;

public class YBottomTab {
    public final View rootV;
    private final ImageView iconIv;
    private final TextView labelTv;
    private final TextView badgeTv;
    private final View markerV;
    private final Group labelGroup;
    private final boolean isSelectable;
    /**
     * Read once per tab from R.string.selected_format; the base description is passed to it as the
     * format argument.
     */
    private final String selectedFormat;

    /**
     * Starts as the description prepareView set before construction, or as empty when there is
     * none.
     */
    private CharSequence defaultContentDescription;

    public YBottomTab(View rootV, boolean isSelectable, boolean isWithLabels) {
        this.rootV = rootV;
        iconIv = rootV.findViewById(R.id.iconIv);
        labelTv = rootV.findViewById(R.id.labelTv);
        badgeTv = rootV.findViewById(R.id.badgeTv);
        markerV = rootV.findViewById(R.id.marker);
        labelGroup = rootV.findViewById(R.id.labelGroup);
        // The label group is visible only in with-labels mode.
        ViewKt.setVisible(labelGroup, isWithLabels);
        this.isSelectable = isSelectable;
        selectedFormat = this.rootV.getContext().getString(R.string.selected_format);
        defaultContentDescription = (rootV.getContentDescription() == null) ? "" : rootV.getContentDescription();
    }

    public void setIconColor(@ColorInt int color) {
        // isSelectable is false for functional tabs, so this does nothing for them.
        if (iconIv != null && isSelectable) {
            ImageViewCompat.setImageTintList(iconIv, ColorStateList.valueOf(color));
            labelTv.setTextColor(color);
        }
    }

    public void setBadgeCount(int count) {
        if (badgeTv != null) {
            // A count of zero or below hides the badge; the text comes from BadgeUtils.
            ViewKt.setVisible(badgeTv, count > 0);
            String badgeText = BadgeUtils.getBadgeText(count);
            badgeTv.setText(badgeText);
        }
    }

    public void setIconImage(@DrawableRes int iconId) {
        iconIv.setImageResource(iconId);
    }

    public void setLabel(@StringRes int stringRes) {
        labelTv.setText(stringRes);
    }

    /**
     * Подставляет число из бейджа в строку-формат и делает результат описанием вкладки
     */
    public void setContentDescription(@StringRes int headsUpRes, int badgeCount) {
        final String headsUpTemplate = getString(headsUpRes);
        // An empty template, as getString returns without a context, is used as is rather than
        // formatted; with a template of "%d" and a count of 3, the description becomes "3".
        final String description = !TextUtils.isEmpty(headsUpTemplate) ? String.format(headsUpTemplate, badgeCount) : headsUpTemplate;
        rootV.setContentDescription(description);
        // The result becomes the new base, so later activation wraps the badge description, not
        // the earlier one.
        defaultContentDescription = rootV.getContentDescription();
    }

    public void setContentDescription(@StringRes int containerDescriptionRes) {
        rootV.setContentDescription(getString(containerDescriptionRes));
        defaultContentDescription = rootV.getContentDescription();
    }

    /**
     * Для активной вкладки описание подставляется в формат selectedFormat
     */
    public void updateContentDescription(boolean isActive) {
        // The format is always applied to the stored base, never to the current description, so
        // repeated activation never nests it.
        rootV.setContentDescription(isActive ? String.format(selectedFormat, defaultContentDescription) : defaultContentDescription);
    }

    private String getString(@StringRes int headsUpRes) {
        if (rootV != null) {
            final Context context = rootV.getContext();
            if (context != null) {
                return context.getString(headsUpRes);
            }
        }
        // Falls back to an empty string when there is no view or context.
        return "";
    }

    /**
     * Zero or below hides the marker; any positive value shows it.
     */
    public void setMarker(int iconState) {
        // индикатор скрывается через INVISIBLE, чтобы не менять разметку
        if (markerV != null) {
            ViewKt.setInvisible(markerV, iconState <= 0);
        }
    }
}
