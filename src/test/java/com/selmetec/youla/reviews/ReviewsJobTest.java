package com.selmetec.youla.reviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.selmetec.youla.R;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.UserEntity;
import com.selmetec.youla.features.user.data.UserMappersKt;
import com.selmetec.youla.features.user_profile.presentation.UserProfileActivity;
import com.selmetec.youla.features.user_profile.presentation.UserProfileFragment;
import com.selmetec.youla.features.user_profile.presentation.UserProfileIntent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewsJobTest {

    private static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    private static Fragment shown(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    @Test
    public void profileRatingOpensTheReviewsListAndAReviewOpensAddReview() throws Exception {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        RuntimeEnvironment.getApplication();
        CasaActivity casa = Robolectric.buildActivity(CasaActivity.class).setup().get();
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d02\",\"name\":\"Boris\",\"rating_mark\":4.5,\"rating_mark_cnt\":2}", UserEntity.class);
        new UserProfileIntent().withUser(UserMappersKt.toLocalUser(user)).execute(casa);
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class,
                shadowOf(casa).getNextStartedActivity()).setup().get();
        idle(10);
        UserProfileFragment profile = (UserProfileFragment) shown(profileScreen, UserProfileFragment.class);

        // the profile's rating opens the reviews list through getReviewsListActivityIntent
        profile.requireView().findViewById(R.id.ratingWrapper).performClick();
        Intent reviews = shadowOf(profileScreen).getNextStartedActivity();
        assertEquals(ReviewsListActivity.class.getName(), reviews.getComponent().getClassName());
        ReviewsListActivity list = Robolectric.buildActivity(ReviewsListActivity.class, reviews).setup().get();
        idle(10);
        assertTrue(shown(list, ReviewsListFragment.class) != null);

        // a review is written from a chat's review request (its data comes from the server): the chat builds this intent
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        product.setName("Bicycle");
        Intent add = AddReviewActivityKt.getAddReviewIntent(list, new AddReviewInitData("Boris", "", "5e0a1b2c3d4e5f6a7b8c9d02",
                "5e0a1b2c3d4e5f6a7b8c9d02", product, AddReviewMode.REVIEW_MODE, "chat", "5c0a1b2c3d4e5f6a7b8c9d03", null));
        AddReviewActivity addReview = Robolectric.buildActivity(AddReviewActivity.class, add).setup().get();
        idle(10);
        assertTrue(shown(addReview, AddReviewFragment.class) != null);
    }
}
