// Stand-in for the verification SDK copy's missing step row view (Java, so callers may use both v.title = x and setTitle(x)).
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A row with a start icon, a title over a subtitle, and an end icon; its step state drives the drawable state. */
public class SNSStepView extends LinearLayout implements SNSStepStateView {

    private final ImageView startIcon;
    private final TextView titleView;
    private final TextView subtitleView;
    private final ImageView endIcon;
    private SNSStepState stepState = SNSStepState.INIT;

    public SNSStepView(Context context) {
        this(context, null);
    }

    public SNSStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startIcon = new ImageView(context);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        texts.addView(titleView);
        texts.addView(subtitleView);
        endIcon = new ImageView(context);
        addView(startIcon);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(endIcon);
        setIconStart(null);
        setIconEnd(null);
        setSubtitle(null);
    }

    public CharSequence getTitle() { return titleView.getText(); }

    public void setTitle(CharSequence title) { titleView.setText(title); }

    public CharSequence getSubtitle() { return subtitleView.getText(); }

    public void setSubtitle(CharSequence subtitle) {
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? View.GONE : View.VISIBLE);
    }

    public Drawable getIconStart() { return startIcon.getDrawable(); }

    public void setIconStart(Drawable icon) {
        startIcon.setImageDrawable(icon);
        startIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    public Drawable getIconEnd() { return endIcon.getDrawable(); }

    public void setIconEnd(Drawable icon) {
        endIcon.setImageDrawable(icon);
        endIcon.setVisibility(icon == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public SNSStepState getSnsStepState() { return stepState; }

    @Override
    public void setSnsStepState(SNSStepState state) {
        stepState = state;
        setActivated(state == SNSStepState.REJECTED);
        setSelected(state == SNSStepState.APPROVED);
    }
}
