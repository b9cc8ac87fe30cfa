/*
 * Shows a popup that offers to bind a card so the user can receive an order's total price on it.
 * The constructor saves the activity, order and source screen and sets the content view. onCreate
 * then finds the views, formats the title from the order's total, and wires the two buttons. The
 * bind button builds a change-card action and starts FragmentContainerActivity for a result
 * through the host activity before closing the popup.
 */
package com.selmetec.youla.views;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.actions.YAction;
import com.selmetec.youla.actions.YActionBuilder;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.user.FragmentContainerActivity;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.utils.TypeFormatter;

public class BindCardDialog extends Dialog {
	TextView bindCardButton;
	TextView cancelButton;
	TextView popupTitleTextView;

	/**
	 * This is the host activity. It supplies strings and starts the card screen, so the result
	 * goes to this activity and not to the dialog.
	 */
	private final YActivity context;
	private final SourceScreen sourceScreen;
	private final OrderEntity order;

	public BindCardDialog(YActivity context, OrderEntity order, SourceScreen sourceScreen) {
		super(context);
		this.context = context;
		this.order = order;
		this.sourceScreen = sourceScreen;
		prepare();
	}

	/**
	 * The no-title feature must be requested before setContentView. Setting the content here, in
	 * the constructor, means the views already exist when bind runs in onCreate.
	 */
	private void prepare() {
		setCancelable(true);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bind_card_popup);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bind();
		// The total price is formatted with the short rouble suffix and inserted into the title's
		// format string.
		TypeFormatter.CostFormatter.Builder costBuilder = TypeFormatter.CostFormatter.Builder(order.getTotalPrice());
		costBuilder.withRoubleShort(context.getString(R.string.roubles_short));
		popupTitleTextView.setText(
				String.format(context.getString(R.string.get_n_roubles_on_card), costBuilder.build()));
		cancelButton.setOnClickListener(v -> dismiss());

		bindCardButton.setOnClickListener(v -> {
			// The action carries the source screen and the order's current status to the screen
			// that opens.
			final YActionBuilder actionBuilder = new YActionBuilder();
			actionBuilder.paymentChangeCardAction(sourceScreen, order.getStatus());
			final YAction changeCardAction = actionBuilder.build();
			// Request code 100 identifies this launch in the host activity's onActivityResult.
			context.startActivityForResult(
					new Intent(context, FragmentContainerActivity.class)
							.putExtra("yaction", changeCardAction),
					100
			);
			// The dialog closes right after the launch and does not wait for the result.
			dismiss();
		});
	}

	private void bind() {
		bindCardButton = (TextView) findViewById(R.id.bindCardButton);
		cancelButton = (TextView) findViewById(R.id.cancelButton);
		popupTitleTextView = (TextView) findViewById(R.id.popupTitleTextView);
	}
}
