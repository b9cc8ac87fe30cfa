/*
 * A light material dialog that shows an optional title, a message and a close button. The
 * constructor configures the window and sets the layout; onCreate later binds and fills the views,
 * so the view fields are usable only from onCreate on. The dialog registers itself as its own
 * dismiss listener and forwards each dismissal to the listener given to setCustomDismissListener.
 */
package com.selmetec.youla.main.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selmetec.youla.R;

public class PopupDialog extends Dialog implements DialogInterface.OnDismissListener {
    private final String title;
    private final String message;

    private TextView titleView;
    private TextView messageView;
    private TextView buttonView;
    private View rootContainer;

    /**
     * Receives the forwarded dismissals; it may stay null, in which case dismissing does nothing
     * extra.
     */
    private OnDismissListener dismissListener;

    public PopupDialog(Context context, String title, String message) {
        super(context, android.R.style.Theme_Material_Light_Dialog);

        this.title = title;
        this.message = message;

        configureWindow();
    }

    private void bindViews() {
        titleView = (TextView) findViewById(R.id.popup_title);
        messageView = (TextView) findViewById(R.id.popup_message);
        buttonView = (TextView) findViewById(R.id.popup_button);
        rootContainer = findViewById(R.id.root_container);
    }

    /**
     * Dismissing triggers onDismiss, which hands the event on to the custom listener.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    private void configureWindow() {
        setCancelable(true);
        // Window features must be requested before content is set, so this line has to stay ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.info_popup);
        // Calling setOnDismissListener from outside would replace this registration and cut off
        // the custom listener, which is why callers use setCustomDismissListener.
        setOnDismissListener(this);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(2131100646);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();

        // A null or empty title hides the title view instead of showing it with no text.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }

        // Clips the container's children to its outline, so content cannot draw outside the
        // background's shape.
        rootContainer.setClipToOutline(true);

        messageView.setText(message);
        buttonView.setOnClickListener(this::onCloseClicked);
    }

    @Override public void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) dismissListener.onDismiss(dialogInterface);
    }

    public void setCustomDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
