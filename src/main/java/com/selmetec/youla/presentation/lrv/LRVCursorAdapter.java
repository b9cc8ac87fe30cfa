/*
 * Adapter whose rows come from a YCursor that subclasses build. The cursor is created in the
 * constructor through onGetCursor. It is registered for change callbacks and queried only once the
 * adapter is attached to an LRV. After that, each change sets isCursorChanged and, unless
 * notifications are disabled, reloads the whole list.
 */
package com.selmetec.youla.presentation.lrv;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.base.database.api.utils.Projection;
import com.selmetec.youla.base.database.api.utils.Selection;
import com.selmetec.youla.base.database.api.utils.SortOrder;
import com.selmetec.youla.base.database.api.utils.YCursor;

public abstract class LRVCursorAdapter<T extends LRVViewHolder, C extends YCursor> extends LRVAdapter<T> implements YCursor.OnChangeListener{

    public C cursor;
    String stableIdField;
    protected boolean isCursorChanged = false;
    protected boolean disableNotify = false;

    /**
     * onGetCursor runs during this constructor, before any subclass field initializers, so
     * implementations must not rely on subclass fields.
     */
    public LRVCursorAdapter(@NonNull Context context, @NonNull Uri uri, @Nullable Projection projection, @Nullable Selection selection, @Nullable SortOrder sortOrder) {
        super(context);
        cursor = onGetCursor(context, uri, projection, selection, sortOrder);
    }

    public void close(){
         cursor.close();
    }
    public C getCursor(){
        return cursor;
    }

    @Override
    public int getItemCount() {
        return cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        // Falls back to the base id when the position is outside the cursor.
        if(cursor.moveToPositionSafely(position)){
            return cursor.getLong(stableIdField);
        }else{
            return super.getItemId(position);
        }
    }

    @Override
    public void onCursorChange() {
        // The flag is set even while notifications are disabled, so subclasses that read it still
        // see the change.
        isCursorChanged = true;
        if(!disableNotify){
            notifyDataSetChanged();
        }
    }

    @Override
    public void onSetToLRV() {
        super.onSetToLRV();
        cursor.setOnChangeListener(this);
        cursor.query();
    }

    /**
     * Closes the current cursor before replacing it, then registers and queries the new one
     * through onSetToLRV.
     */
    public void setCursor(@NonNull Context context, @NonNull Uri baseUri, @Nullable Projection projection, @Nullable Selection selection, @Nullable SortOrder sortOrder){
        cursor.close();
        cursor = onGetCursor(context, baseUri, projection, selection, sortOrder);
        onSetToLRV();
    }

    public void setDisableNotify(boolean disableNotify) {
        this.disableNotify = disableNotify;
    }

    public void setOnChange(){
        cursor.setOnChangeListener(this);
        cursor.query();
    }

    public void setStableIdField(String stableIdField) {
        // A null field name is ignored and leaves stable ids off.
        if(stableIdField != null){
            this.stableIdField = stableIdField;
            setHasStableIds(true);
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        // Positions the cursor cannot reach are left unbound.
        if(cursor.moveToPositionSafely(position)){
            onBindViewHolder(holder, cursor, position);
        }
    }

    public abstract C onGetCursor(@NonNull Context context, @NonNull Uri baseUri, @Nullable Projection projection, @Nullable Selection selection, @Nullable SortOrder sortOrder);

    public abstract void onBindViewHolder(T holder, C cursor, int position);
}
