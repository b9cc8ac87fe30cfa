/*
 * Defines the comparison screen's two tabs. Each tab has a title resource and a way to iterate
 * categories and fields taken from the registry's advert comparator. ALL iterates every category
 * and field. DIFFERENT iterates only those the comparator reports as differing. fromTitle maps a
 * displayed title back to its tab.
 */
package ru.albenix.amru.ui.fragments.comparison;

import android.content.Context;
import android.text.TextUtils;

import ru.albenix.amru.R;
import ru.albenix.amru.net.clear.Registry;
import ru.albenix.amru.ui.widgets.ComparisonContentView;

public enum ComparisonTab implements ComparisonContentView.ComparatorIterable {
    ALL(R.string.comparison_tab_all) {
        @Override
        public Iterable<String> iterateCategories() {
            return Registry.registry().getAdvertComparator().getCategories();
        }

        @Override
        public Iterable<String> iterateFields(String category) {
            return Registry.registry().getAdvertComparator().iterateFields(category);
        }
    },
    DIFFERENT(R.string.comparison_tab_different) {
        @Override
        public Iterable<String> iterateCategories() {
            return Registry.registry().getAdvertComparator().getCategoriesWithDifferentFields();
        }

        @Override
        public Iterable<String> iterateFields(String category) {
            return Registry.registry().getAdvertComparator().iterateDifferentFields(category);
        }
    };

    private final int titleId;

    ComparisonTab(int titleId) {
        this.titleId = titleId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * Resolves each tab's title through the context and compares it with TextUtils.equals, which
     * accepts null. Tabs are checked in declaration order, so ALL is checked before DIFFERENT. An
     * unmatched title throws IllegalArgumentException.
     */
    public static ComparisonTab fromTitle(Context context, CharSequence title) {
        for (ComparisonTab tab : values()) {
            if (TextUtils.equals(context.getString(tab.titleId), title)) {
                return tab;
            }
        }
        throw new IllegalArgumentException("There is no tab for title: " + title);
    }
}
