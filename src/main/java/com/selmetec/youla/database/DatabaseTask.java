/*
 * Saves a batch of entities off the main thread and then announces the change. doInBackground
 * hands the varargs to saveEntities, which calls save(resolver, index) on each one. onPostExecute
 * runs after it on the UI thread and calls notifyChanged, which notifies notifyUri through the
 * same resolver.
 */
package com.selmetec.youla.database;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.AsyncTask;

import com.selmetec.youla.models.entity.YBaseEntity;

public class DatabaseTask extends AsyncTask<YBaseEntity, Void, Void> {
    private Uri notifyUri;
    private ContentResolver resolver;

    @Override
    protected Void doInBackground(YBaseEntity... entities) {
        return saveEntities(entities);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        notifyChanged(aVoid);
    }

    private String[] projection;

    public DatabaseTask(Uri notifyUri, String[] projection, ContentResolver resolver) {
        this.notifyUri = notifyUri;
        this.resolver = resolver;
        this.projection = projection;
    }

    /**
     * Nothing is saved when the array or the resolver is null. The index passed to save is the
     * entity's position in the batch, so three entities get 0, 1 and 2.
     */
    protected Void saveEntities(YBaseEntity... entities) {
        if (entities != null && resolver != null) {
            for (int i=0; i<entities.length; i++) {
                entities[i].save(resolver, i);
            }
        }
        return null;
    }

    protected void notifyChanged(Void aVoid) {
        super.onPostExecute(aVoid);
        if (resolver != null && notifyUri != null) resolver.notifyChange(notifyUri, null);
    }

}
