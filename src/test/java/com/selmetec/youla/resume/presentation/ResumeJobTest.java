/*
 * Drives the resume form in Robolectric against a store seeded before the app starts, and reads
 * the saved resume back from that store. The first flow loads the form, picks a nationality from
 * its list, saves, and then reopens the form to check the avatar again. The second flow fakes free
 * storage, a gallery activity and a bound upload service. It grants the photo permission, feeds
 * back a picked JPEG and pumps the started upload commands until an image is stored. Shared
 * helpers poll the view tree with bounded idle loops, and they check the avatar by rendering it
 * and reading its centre pixel.
 */
package com.selmetec.youla.resume.presentation;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.selmetec.youla.design.component.circular_progress.CircularProgressComponent;
import com.selmetec.youla.features.media_uploader.UploadService;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.resume.R;
import com.selmetec.youla.resume.intent.ResumeIntent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

/** The resume form loads the stored resume (RequestCv), the nationality list (Nationality) picks one, and
 *  saving sends the resume (SaveDraft), which the stand-in stores as the user's published resume; the form draws the
 *  resume's photo as its avatar, when opened again too; a tap on the avatar picks a new photo from the gallery, which the
 *  form draws, uploads and sends with the resume. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ResumeJobTest {

    @Test
    public void aNationalityChosenFromTheListIsSavedWithTheResume() throws Exception {
        // The seeded resume has an imageId, which the avatar check draws, and the nationalities
        // with ids 1 and 2 fill the list. Georgian's id of 2 is what the save must store.
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"cvs\":[{\"id\":\"" + USER_ID + "\",\"firstName\":\"Anna\",\"lastName\":\"Orlova\",\"birthDate\":631152000,"
                + "\"location\":{\"description\":\"Moscow\",\"latitude\":55.75,\"longitude\":37.62},\"candidateStatus\":\"CANDIDATE_ACTIVE\",\"imageId\":\"anna.png\"}],"
                + "\"nationalities\":[{\"id\":1,\"name\":\"Armenian\",\"order\":1},{\"id\":2,\"name\":\"Georgian\",\"order\":2}],"
                + "\"products\":[{\"id\":\"6b0000000000000000000001\",\"name\":\"Lamp\",\"price\":90000,\"owner\":{\"id\":\"" + USER_ID + "\"}}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();

        // ResumeIntent starts the form from the main screen, and next returns the started intent
        // so that the activity can be built from it.
        new ResumeIntent().execute(casa);
        Intent intent = next(ResumeActivity.class);
        assertNotNull("ResumeIntent opens ResumeActivity", intent);
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, intent).setup().get();
        View form = resume.getWindow().getDecorView();
        // "Moscow" is the seeded location's description, so finding it shows that the stored
        // resume reached the form.
        assertNotNull("the form shows the stored resume", await(form, "Moscow"));
        assertAvatarDrawn(form);

        String nationality = resume.getString(R.string.resume_nationality_label);
        // Tapping the nationality label opens the list, and tapping "Georgian" in it makes the
        // choice. Each tap waits for its text through await, which fails the tap with null after
        // 100 rounds.
        JobHost.tap(await(form, nationality));
        JobHost.tap(await(form, "Georgian"));
        // the form's list shows the choice once it has laid out its changed row
        TextView chosen = null;
        // The label is found again each round because the list may rebind its rows. The chosen
        // value is read from title_tv inside the label's parent row, and the loop ends once it
        // reads "Georgian".
        for (int i = 0; i < 100 && (chosen == null || !"Georgian".contentEquals(chosen.getText())); i++) {
            idle();
            TextView label = find(form, nationality);
            chosen = label == null ? null : ((View) label.getParent()).findViewById(R.id.title_tv);
        }
        assertEquals("the chosen nationality is on the form", "Georgian", chosen.getText().toString());
        JobHost.tap(form.findViewById(R.id.send_bc));
        // Saving is asynchronous, and the form finishes itself only after the save has completed,
        // so the loop waits for isFinishing for up to 100 idle rounds.
        for (int i = 0; i < 100 && !resume.isFinishing(); i++) idle();
        assertTrue("the form closes once the resume is saved", resume.isFinishing());

        JsonObject cv = server().store().require("cvs", USER_ID);
        // The stored resume now holds nationality id 2, and its unchanged first name shows that
        // the rest of the resume was sent along with it.
        assertEquals(2, cv.get("nationalityId").getAsInt());
        assertEquals("Anna", cv.get("firstName").getAsString());
        assertEquals("published", server().store().require("users", USER_ID).get("cv_status").getAsString());

        // opened again, the form has the photo from the image loader's memory cache
        new ResumeIntent().execute(casa);
        // A second form is built from the second intent that ResumeIntent started.
        View again = Robolectric.buildActivity(ResumeActivity.class, next(ResumeActivity.class)).setup().get().getWindow().getDecorView();
        assertNotNull("the form opened again shows the resume", await(again, "Moscow"));
        assertAvatarDrawn(again);
    }

    /** A tap on the avatar (it reaches the overlay lying over it) opens the picker: the photo she picks in the gallery is
     *  drawn as the avatar while it uploads (POST images), and the sent resume keeps the uploaded photo. */
    @Test
    public void aPhotoPickedWithATapOnTheAvatarIsDrawnAndSentWithTheResume() throws Exception {
        server("{\"users\":[{\"id\":\"" + USER_ID + "\",\"name\":\"Anna\",\"first_name\":\"Anna\",\"last_name\":\"Orlova\",\"phone\":\"79990000001\"}],"
                + "\"cvs\":[{\"id\":\"" + USER_ID + "\",\"firstName\":\"Anna\",\"lastName\":\"Orlova\",\"birthDate\":631152000,\"nationalityId\":1,"
                + "\"location\":{\"description\":\"Moscow\",\"latitude\":55.75,\"longitude\":37.62},\"candidateStatus\":\"CANDIDATE_ACTIVE\"}],"
                + "\"nationalities\":[{\"id\":1,\"name\":\"Armenian\",\"order\":1}]}");
        app();
        CasaActivity casa = mainScreen();
        signIn();
        new ResumeIntent().execute(casa);
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class, next(ResumeActivity.class)).setup().get();
        View form = resume.getWindow().getDecorView();
        assertNotNull("the form shows the stored resume", await(form, "Moscow"));
        // the phone: free space, a gallery that picks images, and the upload service
        ShadowStatFs.registerStats(resume.getCacheDir(), 1000, 1000, 1000);
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        IntentFilter picks = new IntentFilter(Intent.ACTION_GET_CONTENT);
        picks.addCategory(Intent.CATEGORY_DEFAULT);
        picks.addDataType("image/*");
        shadowOf(resume.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(resume.getPackageManager()).addIntentFilterForActivity(gallery, picks);
        UploadService uploads = Robolectric.buildService(UploadService.class).create().get();
        // bindService on the upload service's component returns the binder of the service built
        // above, so that the form's binding reaches this instance.
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), UploadService.class), uploads.onBind(new Intent()));

        JobHost.tap(form.findViewById(R.id.avatar_iv), form.findViewById(R.id.overlay_v)); // the overlay lying over the avatar takes her tap
        // The two visible rectangles are compared exactly, so the overlay must match the avatar's
        // position and size.
        Rect avatarAt = new Rect(), overlayAt = new Rect();
        form.findViewById(R.id.avatar_iv).getGlobalVisibleRect(avatarAt);
        form.findViewById(R.id.overlay_v).getGlobalVisibleRect(overlayAt);
        assertEquals("the overlay that takes a tap lies over the avatar at its size", avatarAt, overlayAt);
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(resume).getLastRequestedPermission(); // the phone asks for the photos: allowed
        shadowOf(app()).grantPermissions(asked.requestedPermissions);
        // The last permission request is granted in the shadow application. The result array is
        // new int[n], which is all zeros, and 0 is PERMISSION_GRANTED for each requested
        // permission.
        resume.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // The picker's option dialog appears asynchronously, so the loop waits until the latest
        // dialog exists and is showing.
        for (int i = 0; i < 100 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) idle();
        JobHost.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), resume.getString(com.selmetec.youla.R.string.image_picker_open_gallery));
        // Started activities are drained until one carries ACTION_GET_CONTENT, and pick is null if
        // none does.
        ShadowActivity.IntentForResult pick = shadowOf(resume).getNextStartedActivityForResult();
        while (pick != null && !Intent.ACTION_GET_CONTENT.equals(pick.intent.getAction())) pick = shadowOf(resume).getNextStartedActivityForResult();
        File photo = new File(resume.getCacheDir(), "photo.jpg");
        Bitmap blue = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // JPEG compression is lossy, so the expected colour is the centre pixel of the decoded
        // file rather than Color.BLUE. (60, 60) is the centre of the 120 by 120 image.
        int picked = BitmapFactory.decodeFile(photo.getPath()).getPixel(60, 60);
        // The gallery's result is delivered as a content URI for the photo file from FileProvider,
        // under the app's provider authority.
        shadowOf(resume).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(resume, "com.selmetec.youla.provider", photo)));
        assertAvatarDrawn(form, picked); // the form draws the picked photo while it uploads
        // Services started by the upload are not run on their own, so each round hands every
        // started intent that has an action to the bound service's onStartCommand. This repeats
        // until the store lists an image, or for up to 100 rounds.
        for (int i = 0; i < 100 && server().store().list("images").size() == 0; i++) {
            for (Intent start; (start = shadowOf(app()).getNextStartedService()) != null; ) if (start.getAction() != null) uploads.onStartCommand(start, 0, 1);
            idle();
        }
        assertEquals("the picked photo is uploaded", 1, server().store().list("images").size());
        // the upload's answer reaches the form: its progress, shown, no longer turns, and has not failed
        CircularProgressComponent progress = null;
        // The progress view is looked up again each round. The wait ends once it is shown and has
        // left its indeterminate state.
        for (int i = 0; i < 100 && (progress == null || !progress.isShown() || progress.getCurrState() == CircularProgressComponent.CircularProgressState.STATE_INDETERMINATE); i++) {
            idle();
            progress = form.findViewById(R.id.progress_v);
        }
        assertTrue("the form shows the upload done: " + progress.getCurrState(), progress.isShown()
                && progress.getCurrState() != CircularProgressComponent.CircularProgressState.STATE_INDETERMINATE
                && progress.getCurrState() != CircularProgressComponent.CircularProgressState.STATE_ERROR);
        Rect progressAt = new Rect();
        progress.getGlobalVisibleRect(progressAt);
        // The centres are compared as "x,y" strings so that a failure prints both points.
        assertEquals("the upload's progress lies over the avatar's centre", avatarAt.centerX() + "," + avatarAt.centerY(), progressAt.centerX() + "," + progressAt.centerY());
        JobHost.tap(form.findViewById(R.id.send_bc));
        for (int i = 0; i < 100 && !resume.isFinishing(); i++) idle();
        assertTrue("the form closes once the resume is saved", resume.isFinishing());
        // The resume's imageId must equal the id of the one stored image, so the uploaded photo is
        // what was sent.
        assertEquals("the sent resume keeps the uploaded photo", server().store().list("images").get(0).getAsJsonObject().get("id").getAsString(),
                server().store().require("cvs", USER_ID).get("imageId").getAsString());
    }

    /** The avatar is shown at a size and draws the resume's photo: the stand-in draws "anna.png" in one colour made from its name. */
    private static void assertAvatarDrawn(View form) throws InterruptedException {
        // The expected colour is java.awt's HSB colour, with hue equal to the low byte of
        // "anna.png".hashCode() divided by 255, saturation 0.5 and brightness 0.8, as an ARGB int.
        // For example, a low byte of 0x80 would give a hue of 128/255.
        assertAvatarDrawn(form, java.awt.Color.getHSBColor(("anna.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB());
    }

    /** The avatar is shown at a size and draws the photo of the given colour. */
    private static void assertAvatarDrawn(View form, int photo) throws InterruptedException {
        // The round is skipped until the avatar is shown, has a non-zero size and holds a
        // drawable. The avatar is then drawn into a bitmap of its size, and the centre pixel is
        // read. Polling stops on a match or after 100 rounds.
        int centre = 0;
        for (int i = 0; i < 100 && centre != photo; i++) {
            idle();
            ImageView avatar = form.findViewById(R.id.avatar_iv);
            if (!avatar.isShown() || avatar.getWidth() == 0 || avatar.getHeight() == 0 || avatar.getDrawable() == null) continue;
            Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(drawn));
            centre = drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        }
        // Hex strings make a mismatch readable as colours in the failure message.
        assertEquals("the avatar draws the resume's photo", Integer.toHexString(photo), Integer.toHexString(centre));
    }

    /**
     * Advances the main looper by 100 ms, then sleeps 20 ms of real time so that work off the main
     * looper can make progress. The other waits loop around it.
     */
    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }

    /** The shown text view with the given text, once there is one. */
    private static TextView await(View root, String text) throws InterruptedException {
        // Up to 100 idle rounds are tried, and the result is null when the text never shows.
        for (int i = 0; i < 100; i++) {
            idle();
            TextView found = find(root, text);
            if (found != null) return found;
        }
        return null;
    }

    private static TextView find(View v, String text) {
        // Depth first, it returns the first shown TextView whose text equals the given one.
        // contentEquals compares the text as a CharSequence, so styled text matches too. It
        // returns null when nothing matches.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
