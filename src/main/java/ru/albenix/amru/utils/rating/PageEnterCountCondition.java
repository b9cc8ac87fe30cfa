/*
 * Asks to show rating once a page's recorded enters exceed a limit.
 */
package ru.albenix.amru.utils.rating;

public class PageEnterCountCondition implements ShowRatingCondition {

    private final GlobalPageEnterCounter.LocalEnterCounter pageEnterCounter;
    private final int max;

    public PageEnterCountCondition(int max, GlobalPageEnterCounter.LocalEnterCounter counter) {
        this.max = max;
        this.pageEnterCounter = counter;
    }

    @Override
    public boolean shouldShowRating() {
        // The comparison is strict: with max 3, counts 0 to 3 give false and the fourth enter
        // gives true.
        return pageEnterCounter.get() > max;
    }
}
