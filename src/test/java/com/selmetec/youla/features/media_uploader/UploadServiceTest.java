package com.selmetec.youla.features.media_uploader;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.graph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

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
 *  reports the upload back to it. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UploadServiceTest {

    @Test
    public void pickedPhotoIsUploadedByTheService() throws Exception {
        Application app = app();
        File photo = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FeatureImage image = new FeatureImage();
        image.link = photo.getPath();
        image.setHash("5f1e2d3c4b5a69785f1e2d3c4b5a6978");

        // the running service, as Android binds it
        UploadService service = Robolectric.buildService(UploadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UploadService.class), service.onBind(new Intent()));

        MediaUploadManagerProvider uploads = graph("provideImageUploadManagerProvider");
        List<MediaUploadManagerProvider.Action> reported = new ArrayList<>();
        uploads.getUpdates().subscribe(reported::add);
        uploads.upload(image, ImageSource.PRODUCT);
        Intent start = shadowOf(app).getNextStartedService();
        while (start != null && start.getAction() == null) start = shadowOf(app).getNextStartedService(); // the bind
        assertNotNull("the upload starts the service", start);
        assertEquals(UploadService.class.getName(), start.getComponent().getClassName());

        service.onStartCommand(start, 0, 1);
        for (int i = 0; i < 100 && reported.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        // the service uploads the file and reports back; with no server the upload ends in an error
        assertEquals(1, reported.size());
        assertTrue(reported.get(0) instanceof MediaUploadManagerProvider.Action.Error);
        assertEquals(image.getHash(), reported.get(0).getId());
    }
}
