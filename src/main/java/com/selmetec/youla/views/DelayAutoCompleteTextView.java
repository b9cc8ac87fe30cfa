/*
 * An autocomplete field that delays filtering until typing pauses. When filtering is on and the
 * text is at least searchThreshold long, each keystroke cancels the pending message 100 and posts
 * a new one mAutoCompleteDelay ms later. The Handler then runs the real filter. A manual
 * forcePerformFiltering path, dropdown sizing, show and hide callbacks, and switches to keep the
 * dropdown open or keep typed text after a pick complete the behavior.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class DelayAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    /**
     * The debounce delay, in milliseconds.
     */
    private int mAutoCompleteDelay = 1000;
    /**
     * This starts false, so no filtering runs as the user types until setFilteringEnabled(true) is
     * called.
     */
    private boolean filteringEnabled;
    private boolean manualSearchEnabled = true;
    /**
     * Whether choosing a dropdown item replaces the entered text.
     */
    private boolean handleItemClick = true;
    /**
     * Stays null until the first setCustomDropdownHeight call. That call fixes the height for
     * good.
     */
    private Integer dropdownHeight = null;
    private View dropdownOverlayView;
    /**
     * The minimum text length for delayed filtering. It is separate from the framework threshold
     * used by the manual search.
     */
    private int searchThreshold = 5;
    private DropDownListener dropDownListener;
    private boolean notDismissDropdown;

    /**
     * msg.obj carries the text, and arg1 is never set, so the keyCode passed on is 0.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DelayAutoCompleteTextView.this.forcePerformFiltering((CharSequence) msg.obj, msg.arg1);
        }
    };

    public DelayAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dismissals made by the popup itself also notify onDropdownHide through this listener.
        setOnDismissListener(this::onDissmissDropdown);
    }

    public void setCustomDropdownHeight(Integer dropdownHeight) {
        // Only the first call has effect. Calling with 400 and then 600 leaves the height at 400.
        if (this.dropdownHeight == null) {
            this.dropdownHeight = dropdownHeight;
            setDropDownHeight(this.dropdownHeight);
        }
    }

    public void setHandleItemClick(boolean handleItemClick) {
        this.handleItemClick = handleItemClick;
    }

    public void setNotDismissDropdown(boolean notDismiss) {
        this.notDismissDropdown = notDismiss;
    }

    public void setDropdownOverlayView(View dropdownOverlayView) {
        this.dropdownOverlayView = dropdownOverlayView;
    }

    public void setDropDownListener(DropDownListener listener) {
        this.dropDownListener = listener;
    }

    public void setAutoCompleteDelay(int autoCompleteDelay) {
        mAutoCompleteDelay = autoCompleteDelay;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        if (filteringEnabled) {
	        // With a threshold of 5, "abcd" posts nothing, but "abcde" schedules a filter. Typing
	        // "f" within the delay removes that message and schedules "abcdef" instead.
	        if (text.length() >= searchThreshold) {
	            mHandler.removeMessages(100);
	            mHandler.sendMessageDelayed(mHandler.obtainMessage(100, text), mAutoCompleteDelay);
	        } else {
	        	// Text shorter than the threshold turns manual search back on.
	        	setManualSearchEnabled(true);
	        }
        }
    }

    @Override
    public void onFilterComplete(int count) {
        super.onFilterComplete(count);
    }

    public void setFilteringEnabled(boolean filteringEnabled) {
        this.filteringEnabled = filteringEnabled;
    }

    public void setSearchThreshold(int threshold) {
        this.searchThreshold = threshold;
    }

    public void setManualSearchEnabled(boolean manualSearchEnabled) {
        this.manualSearchEnabled = manualSearchEnabled;
    }

    public void forcePerformFiltering() {
        CharSequence text = getText();
        // This path checks the framework's getThreshold rather than searchThreshold, and it does
        // nothing while manual search is off.
        if (manualSearchEnabled && text != null && text.length() >= getThreshold()) {
            forcePerformFiltering(getText(), 0);
        }
    }

    private void forcePerformFiltering(CharSequence text, int keyCode) {
        // This skips the override and calls the framework's filtering at once, with no delay.
        super.performFiltering(text, keyCode);
    }

    @Override
    public void showDropDown() {
        // When an overlay view is set, the dropdown takes that view's current height each time it
        // opens, replacing any custom height.
        if (dropdownOverlayView != null)
            setDropDownHeight(dropdownOverlayView.getHeight());
        setDropdownShowing(true);
        super.showDropDown();

        if (dropDownListener != null) {
            dropDownListener.onDropdownShow();
        }
    }

    @Override
    public void dismissDropDown() {
        // While notDismissDropdown is true, calls to this method leave the dropdown open and send
        // no hide callback.
        if (!notDismissDropdown) {
            setDropdownShowing(false);
            super.dismissDropDown();
            onDissmissDropdown();
        }
    }

    @Override
    protected void replaceText(CharSequence text) {
        // When this is false, choosing a suggestion leaves the typed text as it is.
        if (handleItemClick) {
            super.replaceText(text);
        }
    }

    private void setDropdownShowing(boolean flag) {
    }

    private void onDissmissDropdown() {
        if (dropDownListener != null) {
            dropDownListener.onDropdownHide();
        }
    }

    public interface DropDownListener {
        void onDropdownShow();
        void onDropdownHide();
    }
}
