/*
 * Names the category display modes and reads a bit mask that tells in which modes an item is
 * hidden.
 */
package com.selmetec.youla.categories.api.presentation;

import androidx.annotation.NonNull;

/**
 * Доступные виды категорий.
 * Часть методов представляют собой фильтры для комбинаций типов отображения.
 */
public final class CategoryPresentation {

    /** Extra key для сохранения значения типа отображения категории */
    public static final String EXTRA_KEY = "CATEGORY_PRESENTATION_EXTRA_KEY";
    public static final String VIEW = "view";
    public static final String EDIT = "edit";
    public static final String CREATE = "create";
    public static final String FILTER = "filter";
    public static final String PREVIEW = "preview";

    /**
     * Bits: 1 view, 2 create, 4 edit, 8 filter. For example, p = 5 excludes view and edit but not
     * create.
     */
    public static boolean excludeForView(int p) {
        return (p & 1) != 0;
    }

    public static boolean excludeForCreate(int p) {
        return (p & 2) != 0;
    }

    public static boolean excludeForEdit(int p) {
        return (p & 4) != 0;
    }

    /**
     * Takes a boxed Integer, which is unboxed for the mask test.
     */
    public static boolean excludeForFilter(Integer p) {
        return (p & 8) != 0;
    }

    /**
     * PREVIEW and any unlisted mode are never excluded. A null mode throws NullPointerException
     * from the string switch.
     */
    public static boolean excludeForPresentation(@NonNull String presentation, int p) {
        switch (presentation) {
            case VIEW: return excludeForView(p);
            case EDIT: return excludeForEdit(p);
            case CREATE: return excludeForCreate(p);
            case FILTER: return excludeForFilter(p);
        }
        return false;
    }
}
