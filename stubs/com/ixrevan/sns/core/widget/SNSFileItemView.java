// Stand-in for the verification SDK copy's missing row of an attached file (Java, so callers may use both startIcon = x and setStartIcon(x)).
package com.ixrevan.sns.core.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A start icon, the file's name and an end icon (the delete action of an attached file). */
public class SNSFileItemView extends LinearLayout {

    private final ImageView startIconView;
    private final TextView textView;
    private final ImageView endIconView;

    public SNSFileItemView(Context context) {
        this(context, null);
    }

    public SNSFileItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        startIconView = new ImageView(context);
        textView = new TextView(context);
        endIconView = new ImageView(context);
        addView(startIconView);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(endIconView);
    }

    public CharSequence getText() { return textView.getText(); }

    public void setText(CharSequence text) { textView.setText(text); }

    public Drawable getStartIcon() { return startIconView.getDrawable(); }

    public void setStartIcon(Drawable icon) { startIconView.setImageDrawable(icon); }

    public Drawable getEndIcon() { return endIconView.getDrawable(); }

    public void setEndIcon(Drawable icon) { endIconView.setImageDrawable(icon); }

    public void setEndIconClickListener(View.OnClickListener listener) { endIconView.setOnClickListener(listener); }
}
