/*
 * A tab view that inflates counter_tab_view into itself and shows a label, a numeric counter and
 * an unread indicator. setActive switches the counter's text color between the selected and
 * unselected colors. Only the three-argument constructor sets those colors; the XML constructors
 * leave both at 0.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selmetec.youla.R;

public class CounterTabView extends FrameLayout {
	private TextView labelTV;
	private TextView counterTV;
	private int selectedColor;
	private int unSelectedColor;
	private View unreadIndicator;

	/**
	 * Both colors must be resolved color values, because they are passed straight to setTextColor.
	 */
	public CounterTabView(Context context, int activeColor, int disabledColor) {
		super(context);
		this.selectedColor = activeColor;
		this.unSelectedColor = disabledColor;
		prepare(context);
	}

	public CounterTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		prepare(context);
	}

	public CounterTabView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		prepare(context);
	}

	private void prepare(Context ctx) {
		View root = inflate(ctx, R.layout.counter_tab_view, this);
		labelTV = (TextView) root.findViewById(R.id.label);
		// The child descriptions are cleared so accessibility reads the whole tab through the
		// description that setCounter sets.
		labelTV.setContentDescription("");

		counterTV = (TextView) root.findViewById(R.id.counter);
		counterTV.setContentDescription("");
		unreadIndicator = root.findViewById(R.id.unreadIndicator);
	}

	public void setLabel(String label) {
		labelTV.setText(label);
	}

	public void setIsUnread(boolean isUnread) {
		// GONE, rather than INVISIBLE, frees the indicator's space when the tab is read.
		unreadIndicator.setVisibility(isUnread ? VISIBLE : GONE);
	}

	/**
	 * setCounter reads the label's current text for the description, so call setLabel first or the
	 * description will hold a stale label.
	 */
	public void setCounter(int count, String tabType) {
		counterTV.setText(String.valueOf(count));
		setContentDescription(String.format(getContext().getString(R.string.profile_product_tab_descr),
				labelTV.getText(), count, tabType));
	}

	public void setActive(boolean active) {
		if (active) {
			counterTV.setTextColor(selectedColor);
		} else {
			counterTV.setTextColor(unSelectedColor);
		}
	}

	public void setSmallTextSize() {
	}
}
