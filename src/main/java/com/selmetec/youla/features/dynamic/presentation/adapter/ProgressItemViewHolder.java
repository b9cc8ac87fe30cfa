/*
 * Draws a ring progress chart with a percentage label for a ProgressItem. Each bind redraws the
 * ring at the previous progress and then animates it to the current one. The label follows the
 * animation, and the previous value is replaced by the current one when the animation ends. A
 * rebind after that starts from the value already reached.
 */
package com.selmetec.youla.features.dynamic.presentation.adapter;

import android.annotation.SuppressLint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.features.dynamic.presentation.model.ProgressItem;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class ProgressItemViewHolder extends AbsDynamicViewHolder {
	private DecoView progressView;
	private TextView progressLabel;

	public ProgressItemViewHolder(View itemView, DynamicAdapter.OnItemActionListener listener) {
		super(itemView, listener);
	}

	@Override
	public void bind(View itemView) {
		progressView = itemView.findViewById(R.id.progress);
		progressLabel = itemView.findViewById(R.id.progress_label);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void showData(Object data) {
		if (data instanceof ProgressItem) {
			ProgressItem progressItem = (ProgressItem) data;

			// The cast truncates, so 42.9 shows as "42%" until the animation starts.
			progressLabel.setText((int) progressItem.getPreviousProgress() + "%");

			// Removes the series from an earlier bind, so rings do not pile up on a recycled view.
			progressView.deleteAll();
			float progressLineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, itemView.getContext().getResources().getDisplayMetrics());

			// A full 0 to 100 grey ring drawn behind the coloured progress series.
			SeriesItem backSeriesItem = new SeriesItem.Builder(ContextCompat.getColor(itemView.getContext(), R.color.inactive_progress))
					.setRange(0, 100, 100)
					.setLineWidth(progressLineWidth)
					.build();
			progressView.addSeries(backSeriesItem);

			SeriesItem progressSeriesItem = new SeriesItem.Builder(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary))
					.setRange(0, 100, progressItem.getPreviousProgress())
					.setLineWidth(progressLineWidth)
					.setCapRounded(true)
					.build();

			int progressIndex = progressView.addSeries(progressSeriesItem);
			// The listener is attached before the event is queued, so the label follows the whole
			// animation.
			addProgressListener(progressSeriesItem);
			// Starts after 500 ms and runs for 500 ms, moving from the previous value to
			// getProgress().
			addProgressEvent(progressView, progressIndex, progressItem.getProgress(), 500, progressItem);
		}
	}

	private void addProgressEvent(DecoView progressView, int progressIndex, float progress, int delay, ProgressItem progressItem) {
		progressView.addEvent(new DecoEvent.Builder(progress)
				.setIndex(progressIndex)
				.setDelay(delay)
				.setDuration(500)
				.setListener(new DecoEvent.ExecuteEventListener() {
					@Override
					public void onEventStart(DecoEvent decoEvent) {

					}

					@Override
					public void onEventEnd(DecoEvent decoEvent) {
						// Saves the reached value so the next showData starts here and does not
						// replay the same animation.
						progressItem.setPreviousProgress(progressItem.getProgress());
					}
				})
				.setColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary))
				.build());
	}

	private void addProgressListener(SeriesItem series) {
		series.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
			@SuppressLint("SetTextI18n")
			@Override
			public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
				// Turns the series position into a whole percentage of its maximum. For example,
				// position 37.5 with maximum 100 gives "37%".
				progressLabel.setText((int) (currentPosition / series.getMaxValue() * 100) + "%");
			}

			@Override
			public void onSeriesItemDisplayProgress(float percentComplete) {

			}
		});
	}
}
