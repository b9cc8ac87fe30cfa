/*
 * Seek bar listener that shows the label for the chosen radius step and takes focus away from text
 * input.
 */
package com.selmetec.youla.activities.filters;

import android.widget.SeekBar;

class FiltersActivity$4
		implements SeekBar.OnSeekBarChangeListener {

	final FiltersActivity activity;

	FiltersActivity$4(FiltersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

		// progress is used directly as an index into radiusLabels, so the bar's maximum must not
		// be more than the array's last index. For example, progress 3 shows radiusLabels[3].
		activity.radiusTv.setText(activity.radiusLabels[progress]);
		if (activity.rootLayout != null) {
			activity.rootLayout.requestFocus();
			activity.hideKeyboard();
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
