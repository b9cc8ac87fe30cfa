/*
 * Sends comparison-feature events to the analytics tracker under the category "comparison". The
 * add and delete entry points each funnel into one private sender and differ only in a label that
 * names the screen where the action happened. On the search results screen, labelFrom turns the
 * display type into that label. The view event carries a count as its label, and the tabs event
 * carries a tab label.
 */
package ru.albenix.amru.utils.analytics;

import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.adapter.serp.DisplaySearchType;
import ru.albenix.amru.ui.fragments.comparison.ComparisonTab;

public class AnalyticsComparisonOld {
    private static final String CATEGORY = "comparison";

    /**
     * Each display type maps to a label: CARD to "1serp", LIST to "2serp" and GRID to "3serp".
     */
    public static void comparisonAddSerp(DisplaySearchType displaySearchResultType) {
        comparisonAdd(labelFrom(displaySearchResultType));
    }

    public static void comparisonAddFavourite() {
        comparisonAdd("favorites");
    }

    public static void comparisonAddAdvertDetail() {
        comparisonAdd("advert");
    }

    public static void comparisonAddPriceStat() {
        comparisonAdd("price_stat");
    }

    /**
     * All four add entry points pass through here, and the label alone tells them apart.
     */
    private static void comparisonAdd(String labelForAnalytics) {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_add", labelForAnalytics);
    }

    public static void comparisonDeleteSerp(DisplaySearchType displaySearchResultType) {
        comparisonDelete(labelFrom(displaySearchResultType));
    }

    public static void comparisonDeleteFavorite() {
        comparisonDelete("favorites");
    }

    public static void comparisonDeleteAdvertDetail() {
        comparisonDelete("advert");
    }

    public static void comparisonDeletePriceStat() {
        comparisonDelete("price_stat");
    }

    private static void comparisonDelete(String labelForAnalytics) {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_delete", labelForAnalytics);
    }

    public static void comparisonView(int countAdsInComparisonList) {
        // The count is sent as the text label; for example, 3 is sent as "3".
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_view", String.valueOf(countAdsInComparisonList));
    }

    public static void comparisonClose() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_close");
    }

    public static void comparisonViewAdsDelete() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_view_ads_delete");
    }

    public static void comparisonTabs(ComparisonTab comparisonTab) {
        // ALL is sent as "all" and DIFFERENT as "exclusive".
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_tabs", AnalyticsComparisonOld.labelFrom(comparisonTab));
    }

    public static void comparisonAdsView() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "comparison_ads_view");
    }

    private static String labelFrom(DisplaySearchType sType) {
        switch (sType) {
            case CARD:
                return "1serp";
            case LIST:
                return "2serp";
            case GRID:
                return "3serp";
        }
        // This is reached only for a DisplaySearchType constant that the switch does not list. A
        // null argument fails earlier, with a NullPointerException from the switch.
        throw new IllegalArgumentException("There is no anal.label for searh type " + sType);
    }

    private static String labelFrom(ComparisonTab tab) {
        switch (tab) {
            case ALL:
                return "all";
            case DIFFERENT:
                return "exclusive";
        }
        // This throws IllegalStateException, not IllegalArgumentException like the other
        // labelFrom, so a catch written for one will not catch the other.
        throw new IllegalStateException("There is no anal.label for tab type " + tab);
    }
}
