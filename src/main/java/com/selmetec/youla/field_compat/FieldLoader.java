package com.selmetec.youla.field_compat;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import androidx.loader.content.AsyncTaskLoader;

import com.selmetec.youla.R;
import com.selmetec.youla.database.YContentProvider;
import com.selmetec.youla.database.models.FieldTree;
import com.selmetec.youla.database.models.FieldValue;
import com.selmetec.youla.models.field.Field;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the child fields of parentField from the content provider, optionally led by an "all"
 * entry, and caches the last list for redelivery.
 */
public class FieldLoader extends AsyncTaskLoader<List<Field>> {
    private Field parentField;
    private List<Field> cachedFields;
    private boolean includeDefault;
    private String fieldType;

    private final Uri fieldsUri = YContentProvider.buildUri(FieldTree.URI.listUri.toString());
    private final String[] projection = {FieldValue.FIELDS.imageUrl, "description",
            "name", "slug_id", "type",
            "field_type", "entity_id",
            "is_filterable", "parent_id"};


    public FieldLoader(Context context, Field parentField, boolean includeDefault, String fieldType) {
        super(context);
        this.parentField = parentField;
        this.includeDefault = includeDefault;
        this.fieldType = fieldType;
    }

    @Override
    public List<Field> loadInBackground() {
        return loadFields();
    }

    public List<Field> loadFields() {
        List<Field> fields = new ArrayList<Field>();
        // A null parent gives an empty list without querying.
        if (parentField != null) {
            Cursor fieldCursor = getContext().getContentResolver().query(
                    fieldsUri, projection, getSelection(), getSelectionArgs(), null);
            if (fieldCursor != null) {
                // The default entry comes first, only when the cursor is non-null, and never for
                // "additional_field".
                if (includeDefault && !"additional_field".equals(fieldType)) {
                    fields.add(createDefaultField());
                }
                while (fieldCursor.moveToNext()) {
                    fields.add(new Field(fieldCursor, false));
                }
                fieldCursor.close();
            }
        }
        return fields;
    }

    private Field createDefaultField() {
        Field field = new Field();
        field.setType(fieldType);
        field.setParentId(getParentId());
        field.setSlug(getAllSubcategorySlug());
        field.setName(getDefaultName());
        return field;
    }

    /**
     * For example, parent slug "cars" gives "cars-all_subcategory"; the category level has no
     * slug.
     */
    private String getAllSubcategorySlug() {
        return "category".equals(fieldType) ? null : parentField.getSlug() + "-all_subcategory";
    }

    private String getParentId() {
        return "category".equals(fieldType) ? null : parentField.getId();
    }

    private String getDefaultName() {
        // "subcategory" uses filter_all_categories; every other type uses filter_category.
        return "subcategory".equals(fieldType) ? getContext().getString(R.string.filter_all_categories) : getContext().getString(R.string.filter_category);
    }

    /**
     * Must match getSelection: no args for "category", one arg for its single placeholder
     * otherwise.
     */
    private String[] getSelectionArgs() {
        return "category".equals(fieldType) ? null : new String[]{parentField.getId()};
    }

    public Field getParentField() {
        return parentField;
    }

    /**
     * "category" selects top-level rows; any other type selects the children of parentField's id.
     */
    private String getSelection() {
        return "category".equals(fieldType) ? "parent_id IS NULL " : "parent_id =? ";
    }

    @Override
    public void deliverResult(List<Field> fields) {
        if (isReset()) {
            // An async query came in while the loader is reset.  We
            // don't need the result.
            discardFields(fields);
        } else {
            List<Field> oldFields = cachedFields;
            // Cached even when not started, so onStartLoading can deliver it later.
            cachedFields = fields;

            if (isStarted()) {
                // If the Loader is in a started state, deliver the results to the
                // client.  The superclass method does this for us.
                super.deliverResult(fields);
            }

            // Invalidate the old data as we don't need it any more.
            if (oldFields != null && oldFields != fields) {
                discardFields(oldFields);
            }
        }
    }

    @Override
    protected void onStartLoading() {
        if (cachedFields != null) {
            deliverResult(cachedFields);
        }

        if (takeContentChanged() || cachedFields == null) {
            // If the data has changed since the last time it was loaded
            // or is not currently available, start a load.
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    @Override
    protected void onReset() {
        // Ensure the loader is stopped
        onStopLoading();

        // At this point we can release the resources associated with the fields
        // if needed.
        if (cachedFields != null) {
            discardFields(cachedFields);
            cachedFields = null;
        }

    }

    @Override
    public void onCanceled(List<Field> fields) {
        super.onCanceled(fields);

        // The canceled result is not used any more.
        discardFields(fields);
    }

    private void discardFields(List<Field> fields) {
        // A list of fields holds no resources that need releasing.
    }
}
