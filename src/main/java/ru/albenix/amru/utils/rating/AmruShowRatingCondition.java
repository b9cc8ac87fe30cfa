package ru.albenix.amru.utils.rating;

import androidx.fragment.app.Fragment;

import ru.albenix.amru.annotations.Exclude;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.utils.Dates;
import ru.albenix.amru.utils.saving.ObjectKeeper;

/**
 * <p>Фасад для проверки необходимости показать диалог оценки приложения.</p>
 *
 * <p>Пока пользователь не откладывал показ, решает внутреннее условие (например, число входов
 * на страницу, см. фабричный метод).</p>
 * <ul>
 * <li><b>Позже</b> - диалог снова показывается через 14 дней.
 * <li><b>Никогда</b> - диалог снова показывается через 3 месяца.
 * <li>После оценки диалог больше не показывается.
 * </ul>
 */
public class AmruShowRatingCondition implements ShowRatingCondition, RatingInteractor {

    @Exclude
    private final ShowRatingCondition innerCondition;

    @Exclude
    private final ObjectKeeper objectKeeper;

    /**
     * Restored from the keeper when the object is built. Every change is written back through
     * save().
     */
    private final ConditionParams conditionParams;

    /**
     * Если флаг равен <code>true</code>, диалог оценки не показывается.
     */
    private boolean isRatingDisabledHard = true;

    /**
     * Both factories use this constructor, so their conditions are hard-disabled and
     * shouldShowRating always returns false.
     */
    AmruShowRatingCondition(ShowRatingCondition innerCondition, ObjectKeeper keeper) {
        this(innerCondition, keeper, true);
    }

    AmruShowRatingCondition(ShowRatingCondition innerCondition, ObjectKeeper keeper, boolean isRatingDisabledHard) {
        this.innerCondition = innerCondition;
        this.objectKeeper = keeper;
        this.conditionParams = keeper.restore(ConditionParams.class);
        this.isRatingDisabledHard = isRatingDisabledHard;
    }

    /**
     * <p>Правило первого показа задаётся здесь.</p>
     */
    public static AmruShowRatingCondition createWithFragmentEnterLimit(Fragment fragment, boolean ratingEnabled, int maxEnters) {
        GlobalPageEnterCounter enterCounter = GlobalPageEnterCounter.restore(Registry.registry().getObjectKeeper());
        GlobalPageEnterCounter.LocalEnterCounter counter = enterCounter.localCounter(fragment.getClass());

        ShowRatingCondition firstTimeCondition = new PageEnterCountCondition(maxEnters, counter);

        // count the enter only while the first-time condition is not met
        if (!ratingEnabled && !firstTimeCondition.shouldShowRating()) {
            // PageEnterCountCondition reads the shared counter on every call, so
            // firstTimeCondition sees this increment.
            counter.enter();
        }

        return new AmruShowRatingCondition(firstTimeCondition, Registry.registry().getObjectKeeper());
    }

    public static AmruShowRatingCondition createSimpleRating() {
        return new AmruShowRatingCondition(null, Registry.registry().getObjectKeeper());
    }

    @Override
    public boolean shouldShowRating() {

        // FORCE DISABLE RATING
        if (isRatingDisabledHard) return false;

        // else
        return !conditionParams.isRated && (
                conditionParams.shouldShowRating() // if one of counters has expired ...
                        || (!isUserDelayedShowing() && innerCondition.shouldShowRating()) // or inner condition is given
        );
    }

    /**
     * Once the user picks Later or Never, the inner condition is ignored. After that only the
     * 14-day or 3-month timers can bring the dialog back.
     */
    private boolean isUserDelayedShowing() {
        return conditionParams.laterTimestamp != 0 || conditionParams.neverTimestamp != 0;
    }

    @Override
    public void showRatingNever() {
        // Later and Never exclude each other. Each choice clears the other timestamp, because each
        // ConditionParams check needs the other timestamp to be 0.
        conditionParams.laterTimestamp = 0;
        conditionParams.neverTimestamp = System.currentTimeMillis();
        save();
    }

    @Override
    public void showRatingLater() {
        conditionParams.laterTimestamp = System.currentTimeMillis();
        conditionParams.neverTimestamp = 0;
        save();
    }

    /**
     * Mark that user rated the application.
     */
    @Override
    public void markRated() {
        // Once set, this flag makes shouldShowRating return false whatever the timers say.
        conditionParams.isRated = true;
        save();
    }

    private void save() {
        objectKeeper.keep(conditionParams);
    }

    /**
     * Persisted dialog state. A timestamp of 0 means that choice was not made.
     */
    static final class ConditionParams implements ShowRatingCondition {

        private long laterTimestamp;
        private long neverTimestamp;
        private boolean isRated;

        public ConditionParams(long laterTimestamp, long neverTimestamp, boolean isRated) {
            this.laterTimestamp = laterTimestamp;
            this.neverTimestamp = neverTimestamp;
            this.isRated = isRated;
        }

        @Override
        public boolean shouldShowRating() {
            return haveLaterHappened() || haveNeverHappened();
        }

        private boolean haveLaterHappened() {
            if (neverTimestamp != 0 || laterTimestamp == 0) return false;
            return daysAgoFromNow(laterTimestamp) >= 14;
        }

        private long daysAgoFromNow(long laterTimestamp) {
            // Integer division counts whole days, so 13 days 23 h gives 13 and Later fires only
            // once 14 full days have passed.
            return (System.currentTimeMillis() - laterTimestamp) / 1000 / 60 / 60 / 24;
        }

        private boolean haveNeverHappened() {
            if (laterTimestamp != 0 || neverTimestamp == 0) return false;
            return Dates.monthAgoFromNow(neverTimestamp) >= 3;
        }
    }
}
