package com.selmetec.youla.models.entity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

/**
 * Base of the entities that the app keeps in its content provider: each one knows its row
 * (getCv), its id and the table URI it is stored under.
 */
public abstract class YBaseEntity {

    /**
     * The row of this entity; position is its place in the list being saved.
     */
    public abstract ContentValues getCv(Integer position);

    public abstract String getId();

    public abstract Uri getUri();

    /**
     * Inserts the row into getUri() and returns the id. Entities with extra rows or required
     * arguments override it; an entity without a row or table saves nothing.
     */
    public String save(ContentResolver resolver, Integer position, String... args) {
        ContentValues cv = getCv(position);
        Uri uri = getUri();
        if (cv != null && uri != null) {
            resolver.insert(uri, cv);
        }
        return getId();
    }
}
