/*
 * Shows a confirmation dialog for unsubscribing from a user, with the user's name and an optional
 * rounded avatar. The constructor stores the data and sets up the window and layout at once.
 * onCreate, which Android calls when the dialog is first shown, finds the views, fills them and
 * wires the buttons. Confirming passes userId to the listener, if there is one, then closes the
 * dialog.
 */
package com.selmetec.youla.core_item.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.core_item.R;
import com.selmetec.youla.interfaces.SubscribtionButtonListener;
import com.selmetec.youla.providers.ImageLoaderProvider;

public class UnsubscribeDialog extends Dialog {

	private TextView nameTextView;
	private TextView unsubscribeButton;
	private TextView cancelButton;
	private ImageView avatarImageView;

	private ImageLoaderProvider imageLoaderProvider;
	private SubscribtionButtonListener listener;

	private String name;
	private String imageLink;
	private String userId;

	public UnsubscribeDialog(Context context, String userId, String name, String imageLink,
							 ImageLoaderProvider imageLoaderProvider, SubscribtionButtonListener listener) {
		super(context);
		this.userId = userId;
		this.name = name;
		this.imageLink = imageLink;
		this.listener = listener;
		this.imageLoaderProvider = imageLoaderProvider;

		prepare();
	}

	private void prepare() {
		setCancelable(true);
		// This must run before setContentView on the next line, because Android rejects window
		// feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.unsubscribe_dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind();

		nameTextView.setText(name);

		// With no link, the avatar keeps whatever the layout shows by default.
		if (imageLink != null) {
			imageLoaderProvider.loadImageRounded(avatarImageView, imageLink);
		}

		cancelButton.setOnClickListener(view -> dismiss());

		unsubscribeButton.setOnClickListener(view -> {
			if (listener != null) {
				listener.unsubscribe(userId);
			}

			dismiss();
		});
	}

	private void bind() {
		nameTextView = (TextView) findViewById(R.id.nameTextView);
		avatarImageView = (ImageView) findViewById(R.id.avatarImageView);
		cancelButton = (TextView) findViewById(R.id.cancelButton);
		unsubscribeButton = (TextView) findViewById(R.id.unsubscribeButton);
	}
}
