/*
 * Decides whether an item is excluded in a screen mode by testing one bit of an int: view, create,
 * edit and filter own the bits 1, 2, 4 and 8. excludeForPresentation maps a mode name to its bit
 * test. PREVIEW, STORE_FILTER and any other string have no bit, so they are never excluded.
 */
package com.selmetec.youla.models;

public final class Presentation {

    public static final String EXTRA_KEY = "CATEGORY_PRESENTATION_EXTRA_KEY";

    private static final int VIEW_MASK = 1;
    private static final int CREATE_MASK = VIEW_MASK << 1;
    private static final int EDIT_MASK = CREATE_MASK << 1;
    private static final int FILTER_MASK = EDIT_MASK << 1;

    public static final String CREATE = "create";
    public static final String EDIT = "edit";
    public static final String VIEW = "view";
    public static final String FILTER = "filter";
    public static final String PREVIEW = "preview";
    public static final String STORE_FILTER = "store_filter";

    /**
     * For example, an exclusion value of 6 (binary 110) excludes create and edit but not view or
     * filter. So ("edit", 6) gives true and ("view", 6) gives false. The string switch requires a
     * non-null presentation.
     */
    public static boolean excludeForPresentation(String presentation, int exclusionValue){
        switch (presentation){
            case VIEW:
                return excludeForView(exclusionValue);
            case CREATE:
                return excludeForCreate(exclusionValue);
            case EDIT:
                return excludeForEdit(exclusionValue);
            case FILTER:
                return excludeForFilter(exclusionValue);
        }
        return false;
    }

    public static boolean excludeForView(int presentation) {
        return (presentation & VIEW_MASK) != 0;
    }

    public static boolean excludeForCreate(int presentation) {
        return (presentation & CREATE_MASK) != 0;
    }

    public static boolean excludeForEdit(int presentation) {
        return (presentation & EDIT_MASK) != 0;
    }

    /**
     * The Integer parameter is unboxed for the bit test, so it must not be null.
     */
    public static boolean excludeForFilter(Integer presentation) {
        return (presentation & FILTER_MASK) != 0;
    }
}
