/*
 * Turns two separate signals into up/down callbacks for a subclass. List scrolling is compared by
 * the index of the first visible row, and touch gestures by the finger's vertical position at
 * press and at release. Both paths call the same two abstract methods.
 */
package ru.albenix.amru.ui.widgets;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;

public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener, View.OnTouchListener {

	private int mLastFirstVisibleItem;
	private float height;

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
	                     int visibleItemCount, int totalItemCount) {
		// Moving from row 3 to row 5 reports down, while an unchanged index reports nothing, so
		// scrolling within one row stays silent.
		if (this.mLastFirstVisibleItem < firstVisibleItem) {
			onScrollDown();
		}
		if (this.mLastFirstVisibleItem > firstVisibleItem) {
			onScrollUp();
		}
		this.mLastFirstVisibleItem = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();
		float y = event.getY();
		// Y grows downward, so a finger that is released lower than it was pressed reports up, and
		// one released higher reports down.
		if(action == MotionEvent.ACTION_DOWN)
			this.height = y;
		else if(action == MotionEvent.ACTION_UP)
			if(this.height < y)
				onScrollUp();
			else if(this.height > y)
				onScrollDown();
		// Returning false leaves the touch unconsumed, so the view still scrolls normally.
		return false;
	}

	public abstract void onScrollUp();

	public abstract void onScrollDown();
}
