/*
 * A Dialog whose title, message, button and rocket container fields are filled from the layout by
 * the matching ButterKnife binding.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.selmetec.youla.R;

public class BonusPopupDialog extends Dialog {

    @BindView(R.id.popup_title)
    TextView titleTextView;

    @BindView(R.id.popup_message)
    TextView messageTextView;

    @BindView(R.id.popup_button)
    TextView button;

    @BindView(R.id.rocket_container)
    ViewGroup rocketContainerView;

    /**
     * Protected, so only subclasses or same-package code can create it.
     */
    protected BonusPopupDialog(Context context) {
        super(context);
    }

}
