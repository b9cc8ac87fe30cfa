/*
 * Tab label with an unread marker. It inflates its layout into itself, and callers set the title,
 * switch the text colour between active and inactive, and show or remove the marker.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;

public class UnreadBadgeTabView extends RelativeLayout {

    @BindView(R.id.tab_title)
    TextView titleTextView;

    @BindView(R.id.unread)
    View unreadView;

    /**
     * Only the constructors taking attributes exist, so the view is built from layout XML or with
     * an explicit AttributeSet.
     */
    public UnreadBadgeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        prepare(context);
    }

    public UnreadBadgeTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepare(context);
    }

    private void prepare(Context context) {
        // Inflating with this as parent adds the layout's views as children. Binding then fills
        // titleTextView and unreadView, which every setter below relies on.
        ButterKnife.bind(inflate(context, R.layout.unread_badge_tab_view, this));
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setTitle(@StringRes int titleRes) {
        titleTextView.setText(titleRes);
    }

    /**
     * Active tabs use the primary_text colour and inactive ones warm_gray, read from resources on
     * each call.
     */
    public void setActive(boolean active) {
        if (active) {
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));

        } else {
            titleTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.warm_gray));
        }
    }

    public void setHasUnread(boolean hasUnread) {
        // GONE rather than INVISIBLE, so the hidden marker takes no space in the layout.
        unreadView.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
    }
}
