package com.selmetec.youla.models.category;

import android.database.Cursor;

import com.selmetec.youla.database.models.Category;

/**
 * Immutable list row. Whether it is selected is decided once, when the item is built.
 */
public class CategoryViewItem {
    private Integer id;
    private String alias;
    private String name;
    private Integer parentId;
    private boolean selected;

    public CategoryViewItem(Integer id, String alias, String name, Integer parentId, boolean selected) {
        this.id = id;
        this.alias = alias;
        this.name = name;
        this.parentId = parentId;
        this.selected = selected;
    }

    public Integer getId() {
        return id;
    }

    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public Integer getParentId() {
        return parentId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Создает CategoryViewItem из текущей строки курсора.
     * В созданном объекте в качестве parentId сохраняется переданный parentId.
     * @param parentId            идентификатор родительской категории
     * @param selectedCategoryId  идентификатор выбранной категории
     * @param cursor              курсор
     * @return                    созданный объект
     */
    public static CategoryViewItem fromCursor(Integer parentId, int selectedCategoryId, Cursor cursor) {
        boolean isSelected;
        // Columns are looked up by name, so the query must project id, name, parent_id and the url
        // field.
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        String name = cursor.getString(cursor.getColumnIndex("name"));
        String alias = cursor.getString(cursor.getColumnIndex(Category.FIELDS.url));
        Integer itemParentId;
        // A NULL parent_id is kept as null rather than read through getInt, so root rows never
        // match a given parentId.
        if (!cursor.isNull(cursor.getColumnIndex("parent_id"))) {
            itemParentId = cursor.getInt(cursor.getColumnIndex("parent_id"));
        }
        else {
            itemParentId = null;
        }

        // если parent id не передан
        if (parentId == null) {
            // считаем что  элемент выбран 
            // если данный элемент id совпадает с текущим
            isSelected = selectedCategoryId == id;
        }
        // если parent id передан, то
        else {
            // With a parent given, a row is selected only if it belongs to that parent and has the
            // selected id. For example, with parentId 5 and selected 12, row 12 is marked only
            // when its parent_id is 5.
            isSelected = itemParentId != null &&      
                          itemParentId.equals(parentId) &&      // если полученный parent id равен парент id из аргументов,
                          selectedCategoryId == id;            // и текущий элемент равен заданном
        }

        return new CategoryViewItem(id, alias, name, parentId, isSelected);
    }
}
