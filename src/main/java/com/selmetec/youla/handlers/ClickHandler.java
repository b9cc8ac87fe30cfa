package com.selmetec.youla.handlers;

import android.os.Handler;

public class ClickHandler {
    private final int requiredClicksCount;
    private final int timeIntervalBetweenClicks;
    private final Handler handler;
    private final Runnable clearRunnable;
    private int clicksCount = 0;

    public ClickHandler(Handler handler, int requiredClicksCount, int timeIntervalBetweenClicks) {
        this.handler = handler;
        this.requiredClicksCount = requiredClicksCount;
        this.timeIntervalBetweenClicks = timeIntervalBetweenClicks;
        clearRunnable = () -> clicksCount = 0;
    }

    /**
     * Each click restarts the reset timer. For example, with required 3 and interval 500 ms, three
     * clicks under 500 ms apart run the action.
     */
    public void click(Runnable runnable) {
        clicksCount++;
        handler.removeCallbacks(clearRunnable);
        handler.postDelayed(clearRunnable, timeIntervalBetweenClicks);
        // The check is for equality, so extra clicks in the same burst never rerun the action.
        // The reset timer stays posted, so the count restarts after the burst.
        if (clicksCount == requiredClicksCount) {
            handler.post(runnable);
        }
    }
}
