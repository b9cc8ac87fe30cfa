/*
 * Turns a category entity into analytics property values keyed by DorsalinProperty. It records the
 * top category's id and name and, when there is one, its non-default subcategory as the second
 * level.
 */
package com.selmetec.youla.models.dorsalin;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.dorsalin.DorsalinProperty;
import com.selmetec.youla.models.entity.CategoryEntity;

import java.util.EnumMap;
import java.util.Map;

public class DorsalinCategoryModel {
    private final Map<DorsalinProperty, Object> propertiesMap = new EnumMap<>(DorsalinProperty.class);

    public DorsalinCategoryModel(@NonNull CategoryEntity category) {
        propertiesMap.put(DorsalinProperty.CATEGORY_1_ID, category.getId());
        propertiesMap.put(DorsalinProperty.CATEGORY_1_NAME, category.getName());

        // The second-level keys are always put, with null values when there is no subcategory, so
        // the map holds all four keys either way; EnumMap accepts null values.
        CategoryEntity subcategory = category.getNotDefaultSubcategory();
        if (subcategory != null) {
            propertiesMap.put(DorsalinProperty.CATEGORY_2_ID, subcategory.getId());
            propertiesMap.put(DorsalinProperty.CATEGORY_2_NAME, subcategory.getName());
        } else {
            propertiesMap.put(DorsalinProperty.CATEGORY_2_ID, null);
            propertiesMap.put(DorsalinProperty.CATEGORY_2_NAME, null);
        }
    }

    public Map<DorsalinProperty, Object> getPropertiesMap() {
        return propertiesMap;
    }
}
