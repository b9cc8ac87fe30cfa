/*
 * Draws a ProgressItem as a ring chart with a percentage label, animating from the previously
 * shown value to the current one. A full grey background ring is drawn first, then a green arc
 * that starts at the previous progress. After 500 ms the arc animates to the new progress over 500
 * ms, and a listener keeps the label in step with it. When the animation ends, the current
 * progress is stored as the previous value, so a later rebind starts from where this one finished.
 */
package com.selmetec.youla.adapters.baseadapter;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.models.dynamic.ProgressItem;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

public class ProgressItemViewHolder extends AbsDynamicViewHolder {

    private DecoView mProgress;
    private TextView mProgressLabel;


    public ProgressItemViewHolder(View view, DynamicAdapter.OnItemActionListener itemActionListener) {
        super(view, itemActionListener);
    }

    @Override
    public void showData(Object object) {
        if (object instanceof ProgressItem){
            final ProgressItem progress = (ProgressItem) object;
            // The label first shows the starting value, with the fraction dropped by the int cast:
            // 42.7 becomes "42%".
            mProgressLabel.setText(String.valueOf((int) progress.getPreviousProgress()) + "%");
            // Removes the series from an earlier bind, because recycled holders would otherwise
            // stack extra rings.
            mProgress.deleteAll();
            // The range 0 to 100 makes series values read directly as percentages.
            int mainCircleSize = 100;
            // The 4 dp ring width is converted to pixels for the screen density.
            float lineWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, itemView.getContext().getResources().getDisplayMetrics());
            SeriesItem.Builder seriesItem1Builder = new SeriesItem.Builder(ContextCompat.getColor(itemView.getContext(), R.color.progress_bar_circle_background));
            seriesItem1Builder.setRange(0, mainCircleSize, mainCircleSize);
            seriesItem1Builder.setLineWidth(lineWidth);
            SeriesItem seriesItem1 = seriesItem1Builder.build();
            mProgress.addSeries(seriesItem1);

            SeriesItem.Builder seriesItem2Builder = new SeriesItem.Builder(ContextCompat.getColor(itemView.getContext(), R.color.green));
            seriesItem2Builder.setRange(0, mainCircleSize, progress.getPreviousProgress());
            seriesItem2Builder.setLineWidth(lineWidth);
            seriesItem2Builder.setCapRounded(true);
            final SeriesItem seriesItem2 = seriesItem2Builder.build();

            final int index2 = mProgress.addSeries(seriesItem2);
            addFitListener(seriesItem2);
            // Animates the green arc at index2 to getProgress, starting after a 500 ms delay.
            addAnimation(mProgress, index2, progress.getProgress(), 500, progress);
        }
    }

    @Override
    public void bind(View view) {
        mProgress = (DecoView) view.findViewById(R.id.progress);
        mProgressLabel = (TextView) view.findViewById(R.id.progress_label);
    }

    private void addFitListener(final SeriesItem seriesItem){
        seriesItem.addArcSeriesItemListener(new SeriesItem.SeriesItemListener() {
            @Override
            public void onSeriesItemAnimationProgress(float percentComplete, float currentPosition) {
                // Turns the arc's current position into a percent of its maximum. With a maximum
                // of 100 and position 63.4, the label reads "63%".
                mProgressLabel.setText(String.valueOf((int) (currentPosition / seriesItem.getMaxValue() * 100f))+"%");
            }
            @Override
            public void onSeriesItemDisplayProgress(float percentComplete) {}
        });
    }

    /**
     * Despite its name, the percent parameter is the target value on the 0 to 100 series scale.
     * The duration is fixed at 500 ms whatever the delay is.
     */
    private void addAnimation(DecoView mProgress, final int index2, float percent, int delay,  final ProgressItem progressItem) {
        DecoEvent.Builder seriesItem2Builder = new DecoEvent.Builder(percent);
        seriesItem2Builder.setIndex(index2);
        seriesItem2Builder.setDelay(delay);
        seriesItem2Builder.setDuration(500);
        seriesItem2Builder.setListener(new DecoEvent.ExecuteEventListener() {
            @Override
            public void onEventStart(DecoEvent decoEvent) {
            }

            @Override
            public void onEventEnd(DecoEvent decoEvent) {
                // Saves the reached value in the item, so the next showData starts from it and
                // does not replay the whole animation.
                progressItem.setPreviousProgress(progressItem.getProgress());
            }
        });
        seriesItem2Builder.setColor(ContextCompat.getColor(itemView.getContext(), R.color.green));
        mProgress.addEvent(seriesItem2Builder.build());
    }
}
