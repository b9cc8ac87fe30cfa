/*
 * Checks the background photo upload from start to finish. A small JPEG is written to the cache,
 * and a FeatureImage pointing at it goes to the upload manager taken from the app's graph.
 * Robolectric neither runs started services nor binds them on its own, so the test creates
 * UploadService itself and registers its binder before the upload. It then calls onStartCommand
 * with the intent the manager started. Updates are collected until the latest one is no longer
 * Progress, and that last update is checked against the image the server's store kept.
 */
package com.selmetec.youla.features.media_uploader;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.JsonObject;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.domain.model.ImageSource;
import com.selmetec.youla.domain.provider.MediaUploadManagerProvider;
import com.selmetec.youla.main.start.StartTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** A picked photo is uploaded in the background: the upload manager starts and binds UploadService, which
 *  uploads it to the stand-in and reports back the URL it is served at. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadServiceTest {

    @Test
    public void pickedPhotoIsUploadedByTheService() throws Exception {
        Application app = app();
        signIn();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A 40×30 ARGB bitmap compressed at quality 90 gives a real, decodable JPEG at the
            // path the image links to.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FeatureImage image = new FeatureImage();
        // Before the upload the link is a local file path; the completed update must carry the
        // served URL in its place.
        image.link = photo.getPath();
        // The completion update is matched to this image by this hash, returned as its id.
        image.setHash("5f1e2d3c4b5a69785f1e2d3c4b5a6978");

        // the running service, as Android binds it
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        // Robolectric hands a binder only to binds of a registered component, so the manager's
        // bind reaches this same instance that onStartCommand is later called on.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), service.onBind(new Intent()));

        MediaUploadManagerProvider uploads = graph("provideImageUploadManagerProvider");
        List<MediaUploadManagerProvider.Action> reported = new ArrayList<>();
        // Subscribing before upload is called lets reported collect the upload's updates in the
        // order they arrive.
        uploads.getUpdates().subscribe(reported::add);
        uploads.upload(image, ImageSource.PRODUCT);
        // Robolectric queues each started-service intent; intents with no action are skipped,
        // leaving the first one with an action, or null if none was started.
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && start.getAction() == null) start = shadowOf(app).getNextStartedService(); // the bind
        assertNotNull("the upload starts the service", start);
        assertEquals(UploadService.class.getName(), start.getComponent().getClassName());

        // Flags 0 and start id 1, as for a first start.
        service.onStartCommand(start, 0, 1);
        // Polls up to 100 times, running the main looper and sleeping 100 ms each round (about 10
        // s at most), until the latest update is something other than Progress; an empty list
        // keeps it waiting.
        for (int i = 0; i < 100 && (reported.isEmpty() || reported.get(reported.size() - 1) instanceof MediaUploadManagerProvider.Action.Progress); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // the service uploads the file to the stand-in, which keeps it, and reports back where it is served
        MediaUploadManagerProvider.Action done = reported.get(reported.size() - 1);
        assertTrue(done instanceof MediaUploadManagerProvider.Action.ImageComplete);
        assertEquals(image.getHash(), done.getId());
        // The first stored image is taken as this upload's: its id must name a kept file, and its
        // url must equal the link in the completion.
        JsonObject stored = server().store().list("images").get(0).getAsJsonObject();
        assertNotNull(server().store().file(stored.get("id").getAsString()));
        assertEquals(stored.get("url").getAsString(), ((MediaUploadManagerProvider.Action.ImageComplete) done).getFeatureImage().link);
    }
}
