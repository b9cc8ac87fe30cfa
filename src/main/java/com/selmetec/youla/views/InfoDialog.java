/*
 * Builds a cancelable popup with no title bar from InfoDialogData. The constructor sets the
 * content, so the views exist when onCreate looks them up and fills them. The button opens the url
 * through a new SupportHelper and then closes the popup.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.InfoDialogData;
import com.selmetec.youla.utils.SupportHelper;
import com.selmetec.youla.utils.support.SupportLinkProvider;

/**
 * Info popup on the info_popup layout: picture, optional title, description and one button. The
 * button carries the data's link text and opens its url (through SupportHelper); without a url it
 * only closes the popup.
 */
public class InfoDialog extends Dialog {
	private final InfoDialogData data;
	private final SupportLinkProvider supportLinkProvider;

	public InfoDialog(Context context, InfoDialogData data, SupportLinkProvider supportLinkProvider) {
		super(context);
		this.data = data;
		this.supportLinkProvider = supportLinkProvider;
		setCancelable(true);
		// Window features must be requested before setContentView; once content is set, the
		// request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.info_popup);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView popupTitle = findViewById(R.id.popupTitle);
		TextView popupMessage = findViewById(R.id.popupMessage);
		TextView popupButton = findViewById(R.id.popupButton);
		ImageView picImageView = findViewById(R.id.picImageView);

		// A picture id of 0 means no picture, and the image from the layout stays.
		if (data.getPicResId() != 0) {
			picImageView.setImageResource(data.getPicResId());
		}
		// A null or empty title is hidden with GONE, so it takes no space.
		popupTitle.setVisibility(TextUtils.isEmpty(data.getTitle()) ? View.GONE : View.VISIBLE);
		popupTitle.setText(data.getTitle());
		popupMessage.setText(data.getDescription());
		// Without link text, the button keeps the text from the layout.
		if (!TextUtils.isEmpty(data.getUrlText())) {
			popupButton.setText(data.getUrlText());
		}
		popupButton.setOnClickListener(v -> {
			if (!TextUtils.isEmpty(data.getUrl())) {
				new SupportHelper(getContext(), supportLinkProvider).openUrl(data.getUrl());
			}
			// Runs after openUrl on every path, so the popup closes whether or not a url was set.
			dismiss();
		});
	}
}
