/*
 * Reads categories from the content provider on a background thread: either the children of one
 * parent or an explicit list of ids. For each category it fills in the child count and,
 * optionally, the only child. The main cursor stays open with a content observer registered on it,
 * so a data change triggers a reload. The last list is cached and delivered again when the loader
 * restarts.
 */
package com.selmetec.youla.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import com.selmetec.youla.database.DIRECTION;
import com.selmetec.youla.database.OPERATOR;
import com.selmetec.youla.database.Selection;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.models.Presentation;
import com.selmetec.youla.models.category.Category;
import com.selmetec.youla.models.category.CursorToCategoryMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Загружает категории из базы и перезагружает их при изменении данных.
 */

public class CategoryLoader extends AsyncTaskLoader<List<Category>> {
    private final Uri uri = DBUri.getCategories();
    /**
     * Kept open between loads because the content observer is registered on it; closed when it is
     * replaced or on reset.
     */
    private Cursor categoryCursor;
    private ContentObserver contentObserver;
    /**
     * Last list delivered, cached even while stopped; null means nothing has been loaded yet,
     * which forces a load on start.
     */
    private List<Category> cachedData = null;
    private String parentId;
    private boolean loadChild;
    private final String presentation;
    private final List<String> customCategoryIds;
    private final CursorToCategoryMapper cursorToCategoryMapper;

    public CategoryLoader(
            Context context,
            String parentId,
            List<String> customCategoryIds,
            String presentation,
            boolean loadChild,
            CursorToCategoryMapper cursorToCategoryMapper) {

        super(context);
        // ForceLoadContentObserver calls onContentChanged, which reloads when the loader is
        // started and otherwise marks the content as changed for the next start.
        this.contentObserver = new ForceLoadContentObserver();
        this.parentId = parentId;
        this.loadChild = loadChild;
        this.presentation = presentation;
        this.customCategoryIds = customCategoryIds;
        this.cursorToCategoryMapper = cursorToCategoryMapper;
    }

    @Override
    public List<Category> loadInBackground() {
        List<Category> categories = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();

        //надо закрывать курсор
        if (categoryCursor != null && !categoryCursor.isClosed()) {
            categoryCursor.close();
        }

        Selection selection = createSelection();
        Cursor cursor = cr.query(uri,
                null,
                selection.selection(),
                selection.selectionArgs(),
                getSortOrder());

        if (cursor != null) {
            cursor.registerContentObserver(contentObserver);
            categoryCursor = cursor;

            while (categoryCursor.moveToNext()) {
                // The mapper reads the current row of the same cursor that the loop advances.
                Category category = cursorToCategoryMapper.apply(cursor);

                //считаем дочерние категории
                Selection sel = new Selection();
                sel.addCondition("parent_id", OPERATOR.EQUAL, category.id);
                Cursor cursorGetCounts =
                        cr.query(uri, null, sel.selection(), sel.selectionArgs(), null);

                if (cursorGetCounts != null) {
                    // Counts the rows whose parent_id equals this category's id; for example, 3
                    // children give savedChildCount 3, and no child is attached.
                    category.savedChildCount = cursorGetCounts.getCount();

                    //если дочерняя категория одна, сразу добавляем её
                    if (loadChild && cursorGetCounts.getCount() == 1 && cursorGetCounts
                            .moveToFirst()) {
                        category.addChild(cursorToCategoryMapper.apply(cursorGetCounts));
                    }

                    cursorGetCounts.close();
                }

                // The presentation filter runs after the child query, so excluded categories still
                // cost one query each.
                if (!Presentation.excludeForPresentation(presentation, category.excludePresentations)) {
                    categories.add(category);
                }
            }
        }

        // Returns an empty list when the query yields no cursor.
        return categories;
    }

    @Override
    public void deliverResult(List<Category> categories) {
        // The list is cached even while stopped, so the next start can deliver it at once.
        cachedData = categories;
        if (isStarted()) {
            super.deliverResult(categories);
        }
    }

    @Override
    protected void onStartLoading() {

        if (cachedData != null) {
            deliverResult(cachedData);
        }

        // After delivering the cache, the loader still reloads if the data changed while it was
        // stopped.
        if (takeContentChanged() || cachedData == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Cancels any running load, then unregisters the observer before closing the cursor, so no
        // further changes trigger reloads.
        onStopLoading();
        cachedData = null;
        if (categoryCursor != null && !categoryCursor.isClosed()) {
            categoryCursor.unregisterContentObserver(contentObserver);
            categoryCursor.close();
        }
        categoryCursor = null;
    }

    private Selection createSelection() {
        Selection selection = new Selection();
        // A non-empty id list overrides parentId; customCategoryIds must not be null.
        if (!customCategoryIds.isEmpty()) {
            selection.multiplyEquals("id", customCategoryIds);
        } else {
            selection.addCondition("parent_id", OPERATOR.EQUAL, parentId);
        }
        return selection;
    }

    /**
     * Для заданных id — в порядке списка, иначе по local_order.
     */
    public String getSortOrder() {
        if(!customCategoryIds.isEmpty()) {
            SortOrder sortOrder = new SortOrder();

            for(String id : customCategoryIds){
                // For ids 5 and 9 this adds the terms id=5 and id=9, both descending and in list
                // order; the ids go into the text unquoted.
                sortOrder.addBy(String.format("%s=%s", "id", id), DIRECTION.DESC);
            }

            return sortOrder.sortOrder();
        } else {
            SortOrder sortOrder = new SortOrder();
            sortOrder.addBy("local_order", DIRECTION.ASC);
            return sortOrder.sortOrder();
        }
    }
}
