package com.selmetec.youla.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import com.selmetec.youla.R;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.FieldTree;
import com.selmetec.youla.database.models.FieldValue;
import com.selmetec.youla.models.entity.CategoryEntity;
import com.selmetec.youla.models.field.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader for loading fields tree: parent-> children,
 * from sqlite db. Loads by category id, or the root
 * fields (parent_id IS NULL) for the category type
 */
public class FieldLoader extends AsyncTaskLoader<List<Field>> {
    /**
     * The cached result is kept in fields so that onStartLoading can hand it back without running
     * the query again. A reset clears it.
     */
    private CategoryEntity category;
    private boolean withAllField;
    private String loaderType;
    private  List<Field> fields;
    private final String[] projection = {
            FieldValue.FIELDS.imageUrl,
            "description",
            "name",
            "slug_id",
            "type",
            "field_type",
            "entity_id",
            "is_filterable",
            "parent_id"
    };
    private final Uri uri = YContentProvider.buildUri(FieldTree.URI.listUri.toString());
    public FieldLoader(Context context,
                       CategoryEntity category,
                       boolean withAllField,
                       String loaderType) {
        super(context);
        this.category = category;
        this.withAllField = withAllField;
        this.loaderType = loaderType;
    }

    @Override
    public List<Field> loadInBackground() {
        return loadFields();
    }

    @Override
    public void deliverResult(List<Field> data) {
        dispatchResult(data);

    }

    @Override
    public void onCanceled(List<Field> data) {
        cancelResult(data);
    }


    /**
     * This returns an empty list, never null, when there is no category or the provider gives no
     * cursor. In that case no "All" entry is added either.
     */
    public List<Field> loadFields(){
        List<Field> categories = new ArrayList<>();
        if(category == null){
            return categories;
        }
        Cursor cursor = getContext().getContentResolver().query(uri, projection,
                buildSelection(), buildSelectionArgs(), null);
        if(cursor != null){
            // The synthetic "All" entry is added before the rows so it is always first in the
            // list. Lists of additional fields never get one.
            if(withAllField && !"additional_field".equals(loaderType)){
                categories.add(buildAllField());
            }
            while(cursor.moveToNext()){
                categories.add(new Field(cursor, false));
            }
            cursor.close();
        }

        return categories;
    }

    /**
     * This builds the entry that stands for every item at this level. No cursor row is behind it.
     */
    private Field buildAllField(){
        Field field = new Field();
        field.setType(loaderType);
        field.setParentId(buildParentId());
        field.setSlug(buildAllSlug());
        field.setName(buildAllName());

        return field;
    }

    /**
     * Category-level lists give this entry no slug. Otherwise it is the category slug plus a
     * suffix, e.g. "cars" gives "cars-all_subcategory".
     */
    private String buildAllSlug(){
        return "category".equals(loaderType)? null :
                (category.getSlug() + "-all_subcategory");
    }

    /**
     * Root categories have no parent, so the parent id stays null to match the parent_id IS NULL
     * query.
     */
    private String buildParentId(){
        return "category".equals(loaderType)? null :
                category.getLastChildCategory().getId();
    }

    private String buildAllName(){
        return "subcategory".equals(loaderType)? getContext()
                .getString(R.string.all_subcategories) :
                getContext().getString(R.string.all_cateegories);
    }

    /**
     * This must stay paired with buildSelection. Category loads use the root selection, which has
     * no placeholder, so they pass no args. Every other type binds exactly one value to the single
     * ?.
     */
    private String[] buildSelectionArgs() {
        return "category".equals(loaderType) ? null : new String[]{category.getLastChildCategory().getId()};
    }

    private String buildSelection() {
        return "category".equals(loaderType) ? "parent_id IS NULL "
                : "parent_id =? ";
    }

    public void dispatchResult(List<Field> data){
        if (isReset()) {
            // An async query came in while the loader is reset.  We
            // don't need the result.
            onReleaseResources(data);
        } else {
            // The previous list is released only after the new one is stored and delivered. It is
            // never released when it is the same instance being redelivered.
            List<Field> oldFields = fields;
            fields = data;

            if (isStarted()) {
                // If the Loader is currently started, we can immediately
                // deliver its results.
                super.deliverResult(data);
            }

            // At this point we can release the resources associated with
            // 'oldFields' if needed; now that the new result is delivered we
            // know that it is no longer in use.
            if (oldFields != null && oldFields != data) {
                onReleaseResources(oldFields);
            }
        }
    }

    @Override
    protected void onStartLoading() {
        // A cached result is handed back at once. A new load still runs if the content changed in
        // the meantime.
        if(fields != null){
            dispatchResult(fields);
        }
        if (takeContentChanged() || fields == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }


    @Override protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated
        // with 'fields'
        if (fields != null) {
            onReleaseResources(fields);
            fields = null;
        }
    }

    /**
     * This is called for a load that was cancelled before delivery. Its result is released rather
     * than cached.
     */
    public void cancelResult(List<Field> data){
        super.onCanceled(data);

        // At this point we can release the resources associated
        // with 'data' if needed.
        onReleaseResources(data);
    }
    private void onReleaseResources(List<Field> data){

    }
}
