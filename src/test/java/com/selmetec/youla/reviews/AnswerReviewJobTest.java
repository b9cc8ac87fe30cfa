package com.selmetec.youla.reviews;

import static com.selmetec.youla.main.start.JobHost.USER_ID;
import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selmetec.youla.R;
import com.selmetec.youla.appactions.MyReviewsAction;
import com.selmetec.youla.appactions.YAction;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.features.own_profile.presentation.MyProfileActivity;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.JobHost;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.reviews.presentation.answer.InputAnswerFragment;
import com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** Answer a review: on my reviews, the answer sheet refuses an empty new answer (its button stays off); an answer
 *  typed under a review is stored on it and shown under it; an answer changed to an empty text is deleted from the
 *  store and the list (no row shows it, as the list reuses its rows); an answer shows its writer's avatar, drawn again
 *  from the memory cache under the next answer. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AnswerReviewJobTest {
    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna", "image": {"url": "/images/anna.png"}},
              {"id": "5d1f2e3c4b5a69780a1b2c3f", "name": "Vera"},
              {"id": "5d1f2e3c4b5a69780a1b2c40", "name": "Oleg"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Old radio", "price": 50000, "is_sold": true,
               "owner": {"id": "5d1f2e3c4b5a69780a1b2c3d"}}],
             "reviews": [
              {"id": "r1", "author": "5d1f2e3c4b5a69780a1b2c3f", "target": "5d1f2e3c4b5a69780a1b2c3d",
               "product": {"id": "6b0000000000000000000001", "name": "Old radio"}, "mark": 5, "date_added": 1765000300,
               "comment": "Quick and polite"},
              {"id": "r2", "author": "5d1f2e3c4b5a69780a1b2c40", "target": "5d1f2e3c4b5a69780a1b2c3d", "mark": 4,
               "product": {"id": "6b0000000000000000000001", "name": "Old radio"}, "date_added": 1765000200, "comment": "Works well",
               "answer": {"id": "a2", "date_created": 1765000250, "message": "Glad it works, Oleg"}}]}
            """;

    @Test
    public void anAnswerIsStoredAndShownAndAnEmptiedOneIsDeleted() throws Exception {
        Store store = server(DATA).store();
        app();
        CasaActivity casa = mainScreen();
        signIn();
        // my reviews: the profile action carrying the reviews action, as a "my reviews" link builds it
        YAction mine = (YAction) new YActionBuilder().myProfileAction(true).build();
        mine.setAction(new MyReviewsAction(USER_ID));
        casa.appRouter.getActionHandler().handle(casa, mine);
        Intent profile = next(MyProfileActivity.class);
        assertNotNull("my reviews open over my profile", profile);
        MyProfileActivity profileScreen = Robolectric.buildActivity(MyProfileActivity.class, profile).setup().get();
        Intent reviews = next(ReviewsListActivity.class);
        assertNotNull("my profile opens my reviews", reviews);
        ReviewsListActivity screen = Robolectric.buildActivity(ReviewsListActivity.class, reviews).setup().get();
        RecyclerView list = await(screen.getSupportFragmentManager(), ReviewsListFragment.class).requireView().findViewById(R.id.reviews_rv);
        assertTrue(showing(list, "Quick and polite").contains("Vera"));
        assertAnswerAvatarDrawn(list, "Glad it works, Oleg");

        Dialog input = input(screen, JobHost.item(list, "Quick and polite").findViewById(R.id.answer_btn_tc));
        // an empty new answer can't be sent: the sheet keeps its button off until something is typed
        assertFalse("no empty answer is sent", input.findViewById(R.id.send_bc).isEnabled());
        ((EditText) input.findViewById(R.id.input_answer_et)).setText("Thank you, Vera");
        idle();
        assertTrue(input.findViewById(R.id.send_bc).isEnabled());
        JobHost.tap(input.findViewById(R.id.send_bc));
        JsonObject review = store.require("reviews", "r1");
        for (int i = 0; i < 100 && !review.has("answer"); i++) idle();
        assertTrue(review.toString(), review.toString().contains("Thank you, Vera"));
        assertTrue(showing(list, "Thank you, Vera").contains("Thank you, Vera"));
        // the same picture again, from the image loader's memory cache
        assertAnswerAvatarDrawn(list, "Thank you, Vera");

        // both answers emptied: each is deleted, and no row shows it any more (the list reuses its rows)
        delete(screen, list, "Glad it works, Oleg", store.require("reviews", "r2"));
        delete(screen, list, "Thank you, Vera", review);
        String rows = String.join(" / ", JobHost.items(list));
        for (int i = 0; i < 50 && (rows.contains("Thank you, Vera") || rows.contains("Glad it works, Oleg")); i++) {
            idle();
            rows = String.join(" / ", JobHost.items(list));
        }
        assertTrue(rows, rows.contains("Quick and polite") && rows.contains("Works well"));
        assertFalse(rows, rows.contains("Thank you, Vera") || rows.contains("Glad it works, Oleg"));
    }

    /** The answer shown under a review, changed to an empty text in its sheet, is deleted from the store. */
    private static void delete(ReviewsListActivity screen, RecyclerView list, String answer, JsonObject review) throws InterruptedException {
        Dialog input = input(screen, JobHost.item(list, answer).findViewById(R.id.change_btn_tc));
        ((EditText) input.findViewById(R.id.input_answer_et)).setText("");
        JobHost.tap(input.findViewById(R.id.send_bc));
        for (int i = 0; i < 100 && review.has("answer"); i++) idle();
        assertFalse(review.toString(), review.has("answer"));
    }

    /** The answer under a review shows at a size with Anna's picture (the stand-in draws "anna.png" in one colour). */
    private static void assertAnswerAvatarDrawn(RecyclerView list, String answer) throws InterruptedException {
        int photo = java.awt.Color.getHSBColor(("anna.png".hashCode() & 0xff) / 255f, 0.5f, 0.8f).getRGB(), centre = 0;
        for (int i = 0; i < 100 && centre != photo; i++) {
            idle();
            ImageView avatar = JobHost.item(list, answer).findViewById(R.id.answer_avatar_iv);
            if (!avatar.isShown() || avatar.getWidth() == 0 || avatar.getHeight() == 0 || avatar.getDrawable() == null) continue;
            Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
            avatar.draw(new Canvas(drawn));
            centre = drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        }
        assertEquals("the answer's avatar draws its picture", Integer.toHexString(photo), Integer.toHexString(centre));
    }

    /** The answer sheet that a review's button opens. */
    private static Dialog input(ReviewsListActivity screen, View button) throws InterruptedException {
        assertNotNull(button);
        for (int i = 0; i < 50 && JobHost.find(screen.getSupportFragmentManager(), InputAnswerFragment.class) != null; i++) idle();
        JobHost.tap(button);
        InputAnswerFragment sheet = await(screen.getSupportFragmentManager(), InputAnswerFragment.class);
        for (int i = 0; i < 20; i++) idle();
        return sheet.requireDialog();
    }

    private static void idle() throws InterruptedException {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Thread.sleep(20);
    }
}
