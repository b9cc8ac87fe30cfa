/*
 * Reports progress through the ad-adding form to the analytics tracker, sending each step at most
 * once and only going forward. The static lastStep field remembers the highest step reported, and
 * needToSkip drops repeated or backward steps. Both startNewAdvert and a finished ad reset it to
 * zero. A finished ad is also sent to the Registry's KonevAnalytics as two events.
 */
package ru.albenix.amru.utils.analytics;

import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.net.response.ChangeAdvertResponse;

@Deprecated
public class AnalyticsAdAddingFormOld {
    private static final String CATEGORY = "adAddingForm";
    /**
     * This value is shared by every call in the process, not kept per form.
     */
    private static int lastStep = 0;

    public static void adAddingFormStep1() {
        if (needToSkip(1)) return;
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "step1");
    }

    public static void adAddingFormStep2() {
        if (needToSkip(2)) return;
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "step2");
    }

    public static void adAddingFormStep3() {
        if (needToSkip(3)) return;
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "step3");
    }

    public static void adAddingFormStep4() {
        if (needToSkip(4)) return;
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "step4");
    }

    public static void adAddingFormAdDone(ChangeAdvertResponse changeAdvertResponse) {
        // The reset happens first, so the next advert's step 1 is reported.
        clearLastStep();
        Registry.registry().getKonevAnalytics().event("add_advert", changeAdvertResponse);
        Registry.registry().getKonevAnalytics().event("adAddingForm", "ad_done", "", changeAdvertResponse);
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "AdCreateNewAuto");
    }

    public static void startNewAdvert() {
        lastStep = 0;
    }

    private static void clearLastStep() {
        lastStep = 0;
    }

    private static boolean needToSkip(int step) {
        // After step 3, calls for step 2 or step 3 are skipped, but step 4 passes. Steps can be
        // jumped: if step 1 is followed by step 3, both are sent, and a later step 2 is skipped.
        if (lastStep >= step) return true;
        lastStep = step;
        return false;
    }
}
