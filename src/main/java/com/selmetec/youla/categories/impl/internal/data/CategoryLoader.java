/*
 * Loads categories from the categories content URI off the main thread. It selects either the
 * listed ids in their given order or, when ids is empty, the children of parentId ordered by
 * local_order. For each row, a second query counts that category's children, a lone child may be
 * attached, and categories excluded for the requested presentation are dropped. The list is cached
 * and redelivered on restart, and an observer on the kept cursor triggers a reload when the data
 * changes.
 */
package com.selmetec.youla.categories.impl.internal.data;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.content.AsyncTaskLoader;

import com.selmetec.youla.base.database.api.DBUri;
import com.selmetec.youla.base.database.api.utils.DIRECTION;
import com.selmetec.youla.base.database.api.utils.OPERATOR;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.categories.api.presentation.CategoryPresentation;
import com.selmetec.youla.categories.impl.internal.data.mapper.CursorToCategoryMapper;
import com.selmetec.youla.data.model.category.Category;

import java.util.ArrayList;
import java.util.List;

public class CategoryLoader extends AsyncTaskLoader<List<Category>> {

    private final Uri categoriesUri;
    private final boolean fetchChildren;
    private final String parentId;
    private final List<String> ids;

    /**
     * Kept open after loadInBackground so the content observer stays attached; onReset unregisters
     * and closes it.
     */
    private Cursor cursor;
    /**
     * The last delivered list; null means nothing has loaded yet, which forces a load in
     * onStartLoading.
     */
    private List<Category> cachedResult;
    private final ContentObserver contentObserver;
    private final String presentationType;
    private final CursorToCategoryMapper cursorMapper;

    /**
     * @param ids - id, которые будут включены в ответ; если список пуст, выбираются дочерние категории parentId
     * @param presentationType - тип отображения; категории, исключённые для него, не попадают в ответ
     * @param fetchChildren - флаг, если передан, то категории с единственной дочерней категорией получают её в список детей
     * */
    public CategoryLoader(Context context,
                   String parentId,
                   @NonNull List<String> ids,
                   @NonNull String presentationType,
                   boolean fetchChildren,
                   CursorToCategoryMapper cursorMapper) {
        super(context);
        this.categoriesUri = DBUri.getCategories();
        this.cachedResult = null;
        this.cursor = null;
        // ForceLoadContentObserver, from the AsyncTaskLoader base, marks the content as changed
        // and reloads when the loader is started.
        this.contentObserver = new ForceLoadContentObserver();
        this.parentId = parentId;
        this.fetchChildren = fetchChildren;
        this.presentationType = presentationType;
        this.ids = ids;
        this.cursorMapper = cursorMapper;
    }

    private Selection buildSelection() {
        Selection selection = new Selection();
        // A non-empty ids list wins and parentId is ignored; with an empty list, only direct
        // children of parentId match.
        if (!ids.isEmpty()) {
            selection.multiplyEquals("id", ids);
        } else {
            selection.addCondition("parent_id", OPERATOR.EQUAL, parentId);
        }

        return selection;
    }

    @Nullable
    public String getSortOrder() {
        // For ids a and b the terms become id='a' DESC and then id='b' DESC. Each comparison is 1
        // only on its matching row, so rows come back in the order of the ids list.
        // sqlEscapeString quotes each id so it can sit inside the ORDER BY text.
        if (!ids.isEmpty()) {
            SortOrder sortOrder = new SortOrder();
            for (String id : ids)
                sortOrder.addBy(String.format("%s=%s", "id", DatabaseUtils.sqlEscapeString(id)), DIRECTION.DESC);
            return sortOrder.sortOrder();
        }

        return new SortOrder().addBy("local_order", DIRECTION.ASC).sortOrder();
    }

    @Override
    protected void onReset() {
        onStopLoading();
        cachedResult = null;
        if (cursor != null && !cursor.isClosed()) {
            cursor.unregisterContentObserver(contentObserver);
            cursor.close();
        }
        cursor = null;
    }

    @Override
    protected void onStartLoading() {
        // Shows the cached list at once, then reloads only if the observer flagged a change or
        // nothing has loaded yet.
        if (cachedResult != null) {
            deliverResult(cachedResult);
        }
        if (takeContentChanged() || cachedResult == null) forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void deliverResult(List<Category> result) {
        // The result is cached even while the loader is stopped, so the next onStartLoading can
        // deliver it.
        cachedResult = result;
        if (isStarted()) super.deliverResult(result);
    }

    @Override
    public List<Category> loadInBackground() {
        List<Category> result = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }

        Selection selection = buildSelection();
        Cursor cr_cursor = cr.query(categoriesUri, null, selection.selection(), selection.selectionArgs(), getSortOrder());

        if (cr_cursor != null) {
            cr_cursor.registerContentObserver(contentObserver);
            cursor = cr_cursor;

            while (cursor.moveToNext()) {
                Category category = cursorMapper.apply(cr_cursor);
                Selection childSelection = new Selection().addCondition("parent_id", OPERATOR.EQUAL, category.id);
                Cursor childCursor = cr.query(categoriesUri, null, childSelection.selection(), childSelection.selectionArgs(), null);
                if (childCursor != null) {
                    // savedChildCount counts every child row, including children that a
                    // presentation filter would hide.
                    category.savedChildCount = childCursor.getCount();
                    // With fetchChildren, a category with exactly one child gets that child
                    // attached; with two or more, only the count is set.
                    if (fetchChildren && childCursor.getCount() == 1 && childCursor.moveToFirst()) {
                        category.addChild(cursorMapper.apply(childCursor));
                    }
                    childCursor.close();
                }

                if (!CategoryPresentation.excludeForPresentation(presentationType, category.excludePresentations))
                    result.add(category);
            }

        }
        // An empty list, not null, comes back when the query yields no cursor or no rows.
        return result;
    }
}
