/*
 * Wraps one inflated tab view and its optional children: icon, badge text and unread marker. Each
 * child is looked up once by id and may be null. It keeps a base description so the active state
 * can be announced by wrapping that text in the selected_format string. Badge wording replaces the
 * base description. YBottomNavigationBar drives it through setIconColor, updateContentDescription
 * and the badge and marker setters.
 */
package com.selmetec.youla.main.bottom_navigation;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.view.ViewKt;
import androidx.core.widget.ImageViewCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.BadgeUtils;

public class YBottomTabView {
    public final View rootV;
    private final ImageView icon;
    private final TextView badgeView;
    private final View unreadView;
    private final boolean iconTintEnabled;

    private final String selectedFormat;
    /**
     * Base accessibility text. It comes from the root view at construction and is replaced by each
     * setContentDescription call, so later activations wrap the badge wording.
     */
    private CharSequence description;

    public YBottomTabView(View rootV, boolean iconTintEnabled) {
        this.rootV = rootV;
        this.icon = rootV.findViewById(R.id.icon_iv);
        this.badgeView = rootV.findViewById(R.id.badge_tv);
        this.unreadView = rootV.findViewById(R.id.unread_v);
        this.iconTintEnabled = iconTintEnabled;

        selectedFormat = rootV.getContext().getString(R.string.selected_format);
        description = rootV.getContentDescription() == null ? "" : rootV.getContentDescription();
    }

    public void updateContentDescription(boolean isActive) {
        // When active, selectedFormat is filled with description as its single argument. When
        // inactive, the plain text is restored.
        rootV.setContentDescription(isActive ? String.format(selectedFormat, description) : description);
    }

    /**
     * Falls back to an empty string when there is no root view or context.
     */
    private String getStringOrEmpty(@StringRes int id) {
        if(rootV != null && rootV.getContext() != null) {
            return rootV.getContext().getString(id);
        }
        return "";
    }

    public void setBadgeCount(int dataCount) {
        if (badgeView != null) {
            // setVisible uses GONE when false, so a count of zero or less removes the badge from
            // the layout.
            ViewKt.setVisible(badgeView, dataCount > 0);
            String badgeText = BadgeUtils.getBadgeText(dataCount);
            badgeView.setText(badgeText);
        }
    }

    public void setContentDescription(@StringRes int stringId, int dataCount) {
        String descriptionFormat = getStringOrEmpty(stringId);
        String contentDescription;
        // An empty format is used as is, without formatting. A format such as "%d new" with 5
        // gives "5 new".
        if (!TextUtils.isEmpty(descriptionFormat)) {
            contentDescription = String.format(descriptionFormat, dataCount);
        } else {
            contentDescription = descriptionFormat;
        }
        rootV.setContentDescription(contentDescription);
        // The text is read back from the view so that description holds exactly what was set.
        description = rootV.getContentDescription();
    }

    public void setContentDescription(int stringId) {
        rootV.setContentDescription(getStringOrEmpty(stringId));
        description = rootV.getContentDescription();
    }

    public void setIconColor(int color) {
        // Functional tabs are built with tinting disabled, so the color is ignored for them.
        if (icon != null && iconTintEnabled) {
            ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
        }
    }

    public void setIconImage(int resId) {
        icon.setImageResource(resId);
    }

    public void setMarker(int marker) {
        if (unreadView != null) {
            // setInvisible keeps the marker's space. A marker of 0 or less hides it, and any
            // positive value shows it.
            ViewKt.setInvisible(unreadView, marker <= 0);
        }
    }
}
