/*
 * Info dialog with an optional title, a message, a picture chosen by an integer type, and one
 * button that closes it. The constructor sets up the window and content view. The views are looked
 * up and filled in onCreate, which runs when the dialog is first shown. The dialog listens for its
 * own dismissal and passes it on to an optional custom listener.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PopupDialog extends Dialog implements DialogInterface.OnDismissListener {
	TextView popupTitle;
	TextView popupMessage;
	TextView popupButton;
	ImageView picImageView;
	private Context context;
	private String title;
	private String message;
	private int imageType;
	/**
	 * Set this through setCustomDismissListener. Calling setOnDismissListener on the dialog
	 * directly would replace the forwarding registered in prepare.
	 */
	private OnDismissListener customDismissListener;

	public void setCustomDismissListener(OnDismissListener customDismissListener) {
		this.customDismissListener = customDismissListener;
	}

	public PopupDialog(Context context, String title, String message, int imageType) {
		super(context);
		this.title = title;
		this.message = message;
		this.imageType = imageType;

		prepare(context);
	}

	private void prepare(Context context) {
		this.context = context;
		setCancelable(true);

		// This must come before setContentView, because window features cannot be requested once
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_popup);

		setOnDismissListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		bind();

		// A null or empty title hides the title view completely instead of showing a blank line.
		if(TextUtils.isEmpty(title)) {
			popupTitle.setVisibility(View.GONE);
		} else {
			popupTitle.setVisibility(View.VISIBLE);
			popupTitle.setText(title);
		}

		popupMessage.setText(message);

		RequestCreator requestCreator;
		// Type 100 loads the approve picture on a white placeholder. Type 200 and every other
		// value load the bonus picture on the accent placeholder.
		switch (imageType) {
			case 100: {
				requestCreator = Picasso.with(context).load(R.drawable.pic_approve_popup);
				requestCreator.fit();
				requestCreator.placeholder(R.color.white);
				requestCreator.into(picImageView);
				break;
			}
			case 200: {
				requestCreator = Picasso.with(context).load(R.drawable.pic_bonus);
				requestCreator.fit();
				requestCreator.placeholder(R.color.accent);
				requestCreator.into(picImageView);
				break;
			}
			default: {
				requestCreator = Picasso.with(context).load(R.drawable.pic_bonus);
				requestCreator.fit();
				requestCreator.placeholder(R.color.accent);
				requestCreator.into(picImageView);
			}
		}

		// Dismissing here also reaches the custom listener through onDismiss.
		popupButton.setOnClickListener(v -> dismiss());
	}

	private void bind() {
		popupTitle = (TextView) findViewById(R.id.popupTitle);
		popupMessage = (TextView) findViewById(R.id.popupMessage);
		popupButton = (TextView) findViewById(R.id.popupButton);
		picImageView = (ImageView) findViewById(R.id.picImageView);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		if(customDismissListener!=null)
			customDismissListener.onDismiss(dialog);
	}
}
