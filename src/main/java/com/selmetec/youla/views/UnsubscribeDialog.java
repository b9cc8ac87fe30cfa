/*
 * Confirmation dialog for unsubscribing from a user. It shows the user's name and avatar and
 * closes on cancel. On confirm it passes the user's id to the listener before closing.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selmetec.youla.R;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.models.LocalUser;

public class UnsubscribeDialog extends Dialog {

    @BindView(R.id.profile_name)
    TextView nameTextView;
    @BindView(R.id.profile_avatar)
    NetworkImageView avatarImageView;
    @BindView(R.id.cancel_button)
    TextView cancelButton;
    @BindView(R.id.unsubscribe_button)
    TextView unsubscribeButton;
    private Context context;
    private LocalUser user;
    private SubscribtionButtonListener listener;

    /**
     * user must not be null, since onCreate reads its name and image. listener may be null.
     */
    public UnsubscribeDialog(Context context, LocalUser user, SubscribtionButtonListener listener) {
        super(context);
        this.user = user;
        this.listener = listener;
        prepare(context);
    }

    private void prepare(Context context) {
        this.context = context;
        setCancelable(true);
        // The no-title request must come before setContentView, as the Dialog API requires window
        // features to be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.unsubscribe_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens here rather than in the constructor. The content view is already set,
        // and onCreate runs when the dialog is first created.
        ButterKnife.bind(this);
        nameTextView.setText(user.name);
        FeatureImage image = user.image;
        // Without an image, the avatar view keeps whatever its layout shows.
        if (image != null) {
            avatarImageView.download(image.link);
        }
        cancelButton.setOnClickListener(view -> dismiss());
        // dismiss() runs whether or not a listener was given, so the dialog closes even when no
        // one is notified.
        unsubscribeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.unsubscribe(user.id);
            }
            dismiss();
        });
    }
}
