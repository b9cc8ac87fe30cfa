/*
 * Writes one counters row through the app's ContentResolver and reads it back, after checking that
 * the counters URI resolves to YContentProvider under the expected authority. The same URI serves
 * the provider lookup, the insert and the query, so all three reach the one provider.
 */
package com.selmetec.youla.base.database.impl;

import static com.selmetec.youla.main.start.JobHost.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.net.Uri;

import com.selmetec.youla.base.database.api.model.Counters;
import com.selmetec.youla.base.database.api.utils.UriKt;
import com.selmetec.youla.features.counter.data.CounterEntity;
import com.selmetec.youla.features.counter.data.CounterEntityExtKt;
import com.selmetec.youla.main.start.StartTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

/** The app's local data provider, installed from the manifest: the counters are written and read back
 *  through the ContentResolver. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class YContentProviderTest {

    @Test
    public void countersAreWrittenAndReadThroughTheResolver() throws Exception {
        Application app = app();
        Uri counters = UriKt.buildContentUri(Counters.URI.COUNTERS);
        assertEquals("com.selmetec.youla.cp", counters.getAuthority());
        // The client is only used to reach the local provider instance; try-with-resources
        // releases it before the insert and query, which go through the resolver itself.
        try (ContentProviderClient client = app.getContentResolver().acquireContentProviderClient(counters)) {
            assertTrue(client.getLocalContentProvider() instanceof YContentProvider);
        }

        CounterEntity entity = new CounterEntity();
        entity.setChats(3);
        // getCv turns the entity into ContentValues; only the chats count is set, and that is the
        // value read back from the first row.
        app.getContentResolver().insert(counters, CounterEntityExtKt.getCv(entity));

        try (Cursor cursor = app.getContentResolver().query(counters, null, null, null, null)) {
            // Exactly one row is expected, so the counters table must be empty before this insert.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            assertEquals(3, CounterEntityExtKt.createCounterEntity(cursor).getChats());
        }
    }
}
