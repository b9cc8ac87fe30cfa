/*
 * Builds the content of a bottom-sheet dialog listing a contact's seller name, full address and
 * one row per phone number. show creates the dialog, fills a new view through setData and sets it
 * as the dialog's content. Only then does it read the sheet behavior from the view's parent.
 * Tapping a row hands that row's bare phone string to the listener.
 */
package ru.albenix.amru.ui.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import ru.albenix.amru.R;
import ru.albenix.amru.model.Contact;
import ru.albenix.amru.model.Phone;
import ru.albenix.amru.ui.listener.OnPhoneActionListener;
import ru.albenix.amru.utils.Util;

/**
 * Виджет на основе BottomSheet для отображения телефонов продавца.
 */
public final class SellerPhonesView extends LinearLayout {

	private final TextView nameSellerForPhoneView;
	private final TextView addressSellerForPhoneView;
	private final LinearLayout phonesContainer;
	private final LinearLayout phonesLayout;

	SellerPhonesView(Context context) {
		super(context);

		inflate(getContext(), R.layout.view_display_seller_phones, this);

		phonesContainer = this.findViewById(R.id.phonesContainer);
		phonesLayout = this.findViewById(R.id.phonesLayout);

		nameSellerForPhoneView = this.findViewById(R.id.nameSellerForPhoneView);
		addressSellerForPhoneView = this.findViewById(R.id.addressSellerForPhoneView);
	}

	public static void show(final Context context, final Contact contact, final OnPhoneActionListener listener) {
		final BottomSheetDialog dialog = new BottomSheetDialog(context);

		Util.setDialogStatusFlagsIfKitKat(dialog);

		final SellerPhonesView sellerPhonesView = new SellerPhonesView(context);
		sellerPhonesView.setData(contact, listener);

		dialog.setContentView(sellerPhonesView);

		// getParent only returns the sheet container after setContentView has run, so this step
		// must follow it.
		final BottomSheetBehavior<?> behavior = BottomSheetBehavior.from((View) sellerPhonesView.getParent());

		// The peek height is set when the dialog is shown, by which point the view has a measured
		// height, so the collapsed sheet shows the whole view.
		dialog.setOnShowListener(dialogInterface -> behavior.setPeekHeight(sellerPhonesView.getHeight()));

		dialog.show();
	}

	/**
	 * A null contact leaves the inflated layout unchanged. Rows are appended to phonesContainer,
	 * so a second call on the same view adds new rows after the earlier ones.
	 */
	public void setData(final Contact contact, final OnPhoneActionListener listener) {
		if(contact != null) {
			// A null or empty seller hides the name view, and nothing here makes it visible again
			// on this instance.
			if(contact.getSeller() == null || contact.getSeller().isEmpty())
				nameSellerForPhoneView.setVisibility(GONE);
			else
				nameSellerForPhoneView.setText(contact.getSeller());

			addressSellerForPhoneView.setText(contact.getFullAddress());

			final ArrayList<Phone> phones = contact.getPhones();

			if(phones != null && phones.size() > 0) {
				for(Phone phone : phones) {
					// Inflating with attachToRoot false takes the layout parameters from the
					// container but leaves the actual adding to the addView call below.
					final View phoneItem = LayoutInflater.from(getContext()).inflate(R.layout.item_phone, phonesContainer, false);

					final String phoneString = phone.getPhone();
					final String phoneString_time = phone.getTime();
					final String phoneString_ex = phone.getExt();

					final StringBuilder sb = new StringBuilder(phoneString);

					// When an extension exists, the ext_number text formatted with it is appended
					// after the number for display only. The click still passes just the bare
					// number.
					if(phoneString_ex != null)
						sb.append(getContext().getString(R.string.ext_number, phoneString_ex));

					((TextView) phoneItem.findViewById(R.id.phoneNumberView)).setText(sb.toString());

					// The time view is made visible only here, and only when the phone has a time.
					if(phoneString_time != null) {
						final TextView timeWorkView = phoneItem.findViewById(R.id.timeWorkView);
						timeWorkView.setText(phoneString_time);
						timeWorkView.setVisibility(VISIBLE);
					}

					phoneItem.setOnClickListener(v -> {
						if(listener != null)
							listener.onPhoneClick(phoneString);
					});

					// Each row is added in list order, so rows appear in the same order as
					// contact.getPhones().
					phonesContainer.addView(phoneItem);
				}
			}
		}
	}
}
