/*
 * Custom tab view that inflates a layout with a label, a number and an unread marker, and exposes
 * setters the builder calls to fill them. The active and inactive colors are set only by the
 * three-argument constructor, and setActive later applies one of them to the number.
 */
package com.selmetec.youla.features.counter.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetec.youla.R;

/**
 * Таб-вью предназначена для хранения и отображения содержимого профайла.( архива, посты на модерации и т.п.)
 */
public class CounterTabView extends FrameLayout {

    private TextView labelTextView;
    private TextView counterTextView;
    private View unreadIndicator;

    // цвет счётчика, когда таба/вкладка активна
    private int activeColor;

    // цвет счётчика, когда таба/вкладка не активна
    private int inactiveColor;

    public CounterTabView(Context context, int activeColor, int inactiveColor) {
        super(context);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        initViews(context);
    }

    /**
     * The XML-style constructors leave both colors at 0, so setActive then applies color value 0
     * to the number.
     */
    public CounterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CounterTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CounterTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as the parent attaches the layout's views to this frame, and the
        // lookups below expect those three ids in it.
        View v = View.inflate(context, R.layout.counter_tab_view, this);
        labelTextView = v.findViewById(R.id.labelTextView);
        // The child text views get empty content descriptions, leaving the one built in setCounter
        // on the tab itself.
        labelTextView.setContentDescription("");
        counterTextView = v.findViewById(R.id.counterTextView);
        counterTextView.setContentDescription("");
        unreadIndicator = v.findViewById(R.id.unreadIndicator);
    }

    /**
     * Задает статус активности для таба
     */
    public void setActive(boolean isActive) {
        if (isActive) {
            counterTextView.setTextColor(activeColor);
        } else {
            counterTextView.setTextColor(inactiveColor);
        }
    }

    public void setCounter(int count, String descr) {
        counterTextView.setText(String.valueOf(count));
        // The description is formatted from the current label text, the count and descr, so
        // setLabel must run first for the label to appear in it.
        setContentDescription(String.format(getContext().getString(R.string.profile_product_tab_descr), labelTextView.getText(), count, descr));
    }

    public void setIsUnread(boolean isUnread) {
        unreadIndicator.setVisibility(isUnread ? VISIBLE : GONE);
    }

    public void setLabel(String value) {
        labelTextView.setText(value);
    }

    public void setSmallTextSize() {
    }
}
