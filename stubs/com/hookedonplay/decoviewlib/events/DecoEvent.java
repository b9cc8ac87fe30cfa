// Stand-in for DecoView (com.hookedonplay.decoviewlib): a move of one arc to a new position.
package com.hookedonplay.decoviewlib.events;

/**
 * Every event in this stub is a move of one series, unlike DecoView, whose events also carry a
 * type such as show, hide, effect or colour change.
 */
public class DecoEvent {

    public interface ExecuteEventListener {
        void onEventStart(DecoEvent decoEvent);

        void onEventEnd(DecoEvent decoEvent);
    }

    private final float endPosition;
    private final int index;
    private final long duration;
    private final long delay;
    private final ExecuteEventListener listener;
    private final Integer color;

    private DecoEvent(Builder builder) {
        endPosition = builder.endPosition;
        index = builder.index;
        duration = builder.duration;
        delay = builder.delay;
        listener = builder.listener;
        color = builder.color;
    }

    /** The colour the series takes when the event starts; null keeps the series' own colour. */
    public Integer getColor() {
        return color;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }

    public ExecuteEventListener getListener() {
        return listener;
    }

    public static class Builder {
        private final float endPosition;
        private int index;
        private long duration = 1000L;
        private long delay;
        private ExecuteEventListener listener;
        private Integer color;

        public Builder(float endPosition) {
            this.endPosition = endPosition;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setDelay(long delay) {
            this.delay = delay;
            return this;
        }

        public Builder setListener(ExecuteEventListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public DecoEvent build() {
            return new DecoEvent(this);
        }
    }
}
