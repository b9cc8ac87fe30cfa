// Stand-in for the maker's sign-in SDK password field com.vk.auth.ui.VkAuthPasswordView: a password input with an action button (e.g. "forgot password") and a swappable field background.
package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VkAuthPasswordView extends FrameLayout {

    private EditText editText;
    private final ImageButton actionButton;
    @Nullable
    private Drawable defaultBackground;

    public VkAuthPasswordView(@NonNull Context context) {
        this(context, null);
    }

    public VkAuthPasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VkAuthPasswordView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        defaultBackground = editText.getBackground();
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        actionButton = new ImageButton(context);
        actionButton.setImageResource(android.R.drawable.ic_menu_help);
        actionButton.setBackground(null);
        actionButton.setVisibility(GONE);
        addView(actionButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** A password field given in the layout takes the place of the built-in one. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof EditText && child != editText) {
                removeView(editText);
                editText = (EditText) child;
                defaultBackground = editText.getBackground();
                break;
            }
        }
    }

    @NonNull
    public String getPassword() {
        return editText.getText().toString();
    }

    public void setText(@Nullable CharSequence text) {
        editText.setText(text);
    }

    public void addTextChangedListener(@NonNull TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void removeTextChangedListener(@NonNull TextWatcher watcher) {
        editText.removeTextChangedListener(watcher);
    }

    /** Null restores the field's own background. */
    public void setPasswordBackgroundId(@Nullable @DrawableRes Integer backgroundId) {
        if (backgroundId == null) {
            editText.setBackground(defaultBackground);
        } else {
            editText.setBackgroundResource(backgroundId);
        }
    }

    /** Shows (or hides) the action button and sets what a tap on it does. */
    public void setActionButtonClickListener(@NonNull Function1<? super View, Unit> listener, boolean visible) {
        actionButton.setOnClickListener(listener::invoke);
        actionButton.setVisibility(visible ? VISIBLE : GONE);
    }
}
