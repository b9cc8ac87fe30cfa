/*
 * Drives the reviews flow end to end under Robolectric against a server seeded from DATA. It opens
 * a user's profile through the main screen's action handler, taps the rating to reach the reviews
 * list, and keeps reading every TextView in the list until an expected string shows. From the list
 * it opens the reviewer's profile and checks that the toolbar back icon both draws and closes that
 * screen. It then builds an add-review intent as a chat would, checks that sending with no marks
 * stores nothing, sets every rating row and a comment, and waits for the Store to hold a second
 * review before listing again. The Store returned by server(DATA) is read directly to check what
 * was sent, and shownList carries the latest list fragment from reviewsOf back to the test.
 */
package com.selmetec.youla.reviews;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.item;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static com.selmetec.youla.main.start.JobHost.returningUser;
import static com.selmetec.youla.main.start.JobHost.server;
import static com.selmetec.youla.main.start.JobHost.showing;
import static com.selmetec.youla.main.start.JobHost.signIn;
import static com.selmetec.youla.main.start.JobHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selmetec.youla.R;
import com.selmetec.youla.appactions.YActionBuilder;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity;
import com.selmetec.youla.features.user_profile.presentation.UserProfileFragment;
import com.selmetec.youla.main.casa.CasaActivity;
import com.selmetec.youla.main.start.StartTest;
import com.selmetec.youla.review.AddReviewActivity;
import com.selmetec.youla.review.AddReviewActivityKt;
import com.selmetec.youla.review.presentation.AddReviewFragment;
import com.selmetec.youla.review.presentation.AddReviewInitData;
import com.selmetec.youla.review.presentation.AddReviewMode;
import com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

/** A user's stored reviews are listed; a review left for them is stored and listed, and one the form's
 *  validator refuses (no marks) is not sent. */
@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewsJobTest {
    /**
     * Id of the reviewed user in DATA. The profile action and the add-review target both use it,
     * so the new review and the seeded one belong to the same profile.
     */
    static final String BORIS = "5d1f2e3c4b5a69780a1b2c3e";

    /**
     * Three users, one sold product owned by BORIS, two rating types and one review of BORIS
     * written by the third user. The two rating_types entries are why the add-review form is
     * expected to show exactly 2 rating rows.
     */
    static final String DATA = """
            {"users": [
              {"id": "5d1f2e3c4b5a69780a1b2c3d", "name": "Anna"},
              {"id": "5d1f2e3c4b5a69780a1b2c3e", "name": "Boris", "image": {"url": "/images/boris.png"}},
              {"id": "5d1f2e3c4b5a69780a1b2c3f", "name": "Vera"}],
             "products": [
              {"id": "6b0000000000000000000001", "name": "Old radio", "price": 50000, "date_published": 1765000200,
               "is_sold": true, "owner": {"id": "5d1f2e3c4b5a69780a1b2c3e"}}],
             "rating_types": [{"type": "polite", "title": "Politeness"}, {"type": "accurate", "title": "Accuracy"}],
             "reviews": [
              {"id": "r1", "author": "5d1f2e3c4b5a69780a1b2c3f", "target": "5d1f2e3c4b5a69780a1b2c3e",
               "product": {"id": "6b0000000000000000000001", "name": "Old radio"}, "mark": 5, "date_added": 1765000300,
               "comment": "Quick and polite", "mark_detailed": [{"type": "polite", "title": "Politeness", "mark": 5}]}]}
            """;

    /**
     * Each round advances the main looper by 50 ms and sleeps 20 ms so background work can post
     * back. For example, idle(2) moves the looper clock by 100 ms.
     */
    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /**
     * Set on each reviewsOf call so the test can reach the list's RecyclerView after the method
     * returns. It holds only the latest list.
     */
    private static ReviewsListFragment shownList;

    /** The texts the reviews list shows, opened from the user's profile rating, once it shows the given text (or after 10 s). */
    private static String reviewsOf(UserProfileFragment profile, String text) throws InterruptedException {
        // The profile's rating area is the entry to the reviews list. next must then return the
        // started ReviewsListActivity intent, or the assertion below fails.
        tap(profile.requireView().findViewById(R.id.ratingWrapper));
        Intent reviews = next(ReviewsListActivity.class);
        assertNotNull("the rating opens ReviewsListActivity", reviews);
        // Built from the captured intent so its extras reach the list screen, and the fragment is
        // then awaited in that activity.
        ReviewsListActivity list = Robolectric.buildActivity(ReviewsListActivity.class, reviews).setup().get();
        ReviewsListFragment fragment = shownList = await(list.getSupportFragmentManager(), ReviewsListFragment.class);
        StringBuilder texts = new StringBuilder();
        // The whole list is read again on each pass because rows bind asynchronously. The loop
        // stops early once text appears; otherwise, after 100 passes (10 s of looper time), it
        // returns whatever was last read and leaves the caller's assertion to fail with those
        // texts.
        for (int i = 0; i < 100 && texts.indexOf(text) < 0; i++) {
            idle(2);
            // Cleared before each read so texts from earlier passes do not count.
            texts.setLength(0);
            texts(fragment.requireView().findViewById(R.id.reviews_rv), texts);
        }
        return texts.toString();
    }

    /**
     * Collects, depth first, the text of every TextView under v, one per line. Views that are
     * neither TextView nor ViewGroup add nothing, and callers only search the result for
     * substrings.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void storedReviewsAreListedAndAReviewLeftIsStoredAndListed() throws Exception {
        // The Store is kept to count reviews later; it starts with the single seeded review.
        Store store = server(DATA).store();
        returningUser(app());
        CasaActivity casa = mainScreen();
        signIn();
        // Opens the profile the way the app itself does, through the router's action handler. The
        // following line builds the screen from the intent the handler started.
        casa.appRouter.getActionHandler().handle(casa, new YActionBuilder().userAction(BORIS, -1).build());
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class,
                next(UserProfileActivity.class)).setup().get();
        UserProfileFragment profile = await(profileScreen.getSupportFragmentManager(), UserProfileFragment.class);

        // Waits for the seeded review's comment; the reviewer's name must appear in the same list.
        String listed = reviewsOf(profile, "Quick and polite");
        assertTrue(listed, listed.contains("Quick and polite") && listed.contains("Vera"));
        // a tap on the reviewer's header (avatar, name) opens her profile
        tap(item(shownList.requireView().findViewById(R.id.reviews_rv), "Vera").findViewById(R.id.click_vg));
        Intent vera = next(UserProfileActivity.class);
        assertNotNull("the reviewer's header opens her profile", vera);
        UserProfileActivity veraScreen = Robolectric.buildActivity(UserProfileActivity.class, vera).setup().get();
        // showing waits for the profile view to read the name and returns its texts for the
        // assertion.
        String shown = showing(await(veraScreen.getSupportFragmentManager(), UserProfileFragment.class).requireView(), "Vera");
        assertTrue(shown, shown.contains("Vera"));
        // the toolbar's back icon shows and leaves her profile
        java.util.ArrayList<View> back = new java.util.ArrayList<>();
        // Looks up the back icon by a content description equal to the back string. The code below
        // assumes at least one match, since back.get(0) throws on an empty list.
        veraScreen.findViewById(R.id.toolbar).findViewsWithText(back, veraScreen.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View root = veraScreen.getWindow().getDecorView(), icon = back.get(0);
        // Renders the whole window into a bitmap so that pixels of the icon can be compared.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(drawn));
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // Compares a pixel one step in from the icon's top-left corner with its centre pixel. If
        // they differ, the glyph is drawn in a colour other than the toolbar's behind it.
        assertTrue("the back icon draws on its toolbar",
                drawn.getPixel(at[0] + 1, at[1] + 1) != drawn.getPixel(at[0] + icon.getWidth() / 2, at[1] + icon.getHeight() / 2));
        tap(back.get(0));
        // isFinishing becomes true once finish was called, which lets the test check the tap
        // without driving the activity to destroyed.
        assertTrue("the back icon closes her profile", veraScreen.isFinishing());

        // a review is written from a chat's review request: the chat builds this intent
        ProductEntity product = new ProductEntity();
        product.setId("6b0000000000000000000001");
        product.setName("Old radio");
        // profileScreen only supplies the Context used to build the intent.
        Intent add = AddReviewActivityKt.getAddReviewIntent(profileScreen, new AddReviewInitData("Boris", "", BORIS,
                BORIS, product, AddReviewMode.REVIEW_MODE, "chat", null, null));
        AddReviewActivity addReview = Robolectric.buildActivity(AddReviewActivity.class, add).setup().get();
        AddReviewFragment form = await(addReview.getSupportFragmentManager(), AddReviewFragment.class);
        RecyclerView ratings = form.requireView().findViewById(R.id.ratings_rv);
        // getAdapter can be null until the form loads, so the loop waits for an adapter that holds
        // both rating types from DATA.
        for (int i = 0; i < 100 && (ratings.getAdapter() == null || ratings.getAdapter().getItemCount() != 2); i++) idle(2);
        assertEquals("the stand-in's rating points", 2, ratings.getAdapter().getItemCount());

        // without marks the validator refuses the review: nothing is sent
        tap(form.requireView().findViewById(R.id.send_bc));
        // A fixed 10 rounds, 500 ms of looper time, gives a review that was sent anyway time to
        // arrive; the count must still be the 1 seeded review.
        idle(10);
        assertEquals(1, store.list("reviews").size());

        // Each row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        for (int i = 0; i < ratings.getAdapter().getItemCount(); i++) {
            ratings.scrollToPosition(i);
            idle(2);
            ((RatingBar) ratings.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.star_rb)).setRating(4f);
        }
        ((EditText) form.requireView().findViewById(R.id.input_edc)).setText("Radio works");
        tap(form.requireView().findViewById(R.id.send_bc));
        // Polls until the Store holds the seeded review plus the new one.
        for (int i = 0; i < 100 && store.list("reviews").size() != 2; i++) idle(2);
        assertEquals(2, store.list("reviews").size());

        // Opens the list again from the same profile fragment. The new comment must show together
        // with its author, the signed-in user.
        listed = reviewsOf(profile, "Radio works");
        assertTrue(listed, listed.contains("Radio works") && listed.contains("Anna"));
    }
}
