/*
 * Sends sort-choice events to the analytics tracker under the category "sort".
 * sortActionBySearchOrderId turns a string order id into a call to one of seven public methods.
 * Each of those methods sends one fixed action name and can also be called directly.
 */
package ru.albenix.amru.utils.analytics;

import ru.albenix.amru.net.clear.Registry;

public class AnalyticsSortOld {
    private static final String CATEGORY = "sort";
    /**
     * The ids are compared as exact strings with String.equals, so input such as "01" or " 1"
     * matches none of them.
     */
    private static final String SEARCH_ORDER_ID_CHEAPER = "1";
    private static final String SEARCH_ORDER_ID_DATE = "3";
    private static final String SEARCH_ORDER_ID_OLD_NEW = "4";
    private static final String SEARCH_ORDER_ID_SMALL = "5";
    private static final String SEARCH_ORDER_ID_NEW_OLD = "104";
    private static final String SEARCH_ORDER_ID_BIG = "105";
    private static final String SEARCH_ORDER_ID_EXPENSIVE = "101";

    /**
     * Tracks the sort action matching the given searchOrderId value.
     *
     * @param searchOrderId searchOrderId
     */
    public static void sortActionBySearchOrderId(String searchOrderId) {
        // An unknown id falls to the default branch and sends nothing; for example, "2" sends no
        // event. A null id throws NullPointerException from the string switch.
        switch (searchOrderId) {
            case SEARCH_ORDER_ID_CHEAPER:
                sortByCheaper();
                break;
            case SEARCH_ORDER_ID_DATE:
                sortByDate();
                break;
            case SEARCH_ORDER_ID_OLD_NEW:
                sortByOldNew();
                break;
            case SEARCH_ORDER_ID_SMALL:
                sortBySmall();
                break;
            case SEARCH_ORDER_ID_NEW_OLD:
                sortByNewOld();
                break;
            case SEARCH_ORDER_ID_BIG:
                sortByBig();
                break;
            case SEARCH_ORDER_ID_EXPENSIVE:
                sortByExpensive();
                break;
            default:
                break;
        }
    }

    public static void sortByCheaper() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_cheaper");
    }

    public static void sortByExpensive() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_expensive");
    }

    public static void sortByDate() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_date");
    }

    public static void sortByNewOld() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_new_old");
    }

    public static void sortByOldNew() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_old_new");
    }

    public static void sortBySmall() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_small");
    }

    public static void sortByBig() {
        Registry.registry().getAnalyticsTracker().track(CATEGORY, "sort_by_big");
    }
}
