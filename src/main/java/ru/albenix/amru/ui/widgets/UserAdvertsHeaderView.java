/*
 * A header for the user's adverts list that inflates header_user_adverts into itself and exposes
 * the add-advert button inside it. Every constructor funnels into init, so the button reference
 * and the elevation are set whether the view is created from code or from XML. Callers attach the
 * click handler afterwards through setAddAdvertClickListener.
 */
package ru.albenix.amru.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import ru.albenix.amru.R;

/**
 * Хедер с кнопкой {@link UserAdvertsHeaderView#btnAddAdvert} на добавление обьявлений.
 */
public class UserAdvertsHeaderView extends LinearLayout {

	private TextView btnAddAdvert;

	/**
	 * Stored by init but not read anywhere in this class.
	 */
	private Context context;

	public UserAdvertsHeaderView(final Context context) {
		super(context);

		init(context);
	}

	public UserAdvertsHeaderView(final Context context, final AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public UserAdvertsHeaderView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public UserAdvertsHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);

		init(context);
	}

	private void init(Context context) {
		this.context = context;

		// With attachToRoot true, the inflated views become children of this LinearLayout and the
		// call returns this view. The lookups below therefore search the tree that was just added.
		View view = ((LayoutInflater) context.
				getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.header_user_adverts, this, true);

		btnAddAdvert = view.findViewById(R.id.b_add_advert);

		// ViewCompat applies the elevation on platforms that support it and does nothing on older
		// ones.
		ViewCompat.setElevation(view.findViewById(R.id.fl_add_advert), getResources().getDimension(R.dimen.shadow_height_small));
	}

	/**
	 * This depends on init having set btnAddAdvert. A button holds only one click listener, so
	 * each call replaces the previous one.
	 */
	public void setAddAdvertClickListener(View.OnClickListener onClickListener) {
		btnAddAdvert.setOnClickListener(onClickListener);
	}

	/**
	 * Returns the button itself, so callers can change its text or state as well as its click
	 * handling.
	 */
	public TextView getBtnAddAdvert() {
		return btnAddAdvert;
	}
}
