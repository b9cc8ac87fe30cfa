package com.selmetec.youla.reviews;

import static com.selmetec.youla.main.start.JobHost.app;
import static com.selmetec.youla.main.start.JobHost.await;
import static com.selmetec.youla.main.start.JobHost.mainScreen;
import static com.selmetec.youla.main.start.JobHost.next;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(StartTest.ProvidersFirst.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReviewsJobTest {

    @Test
    public void profileRatingOpensTheReviewsListAndAReviewOpensAddReview() throws Exception {
        app();
        CasaActivity casa = mainScreen();
        UserEntity user = new Gson().fromJson(
                "{\"id\":\"5e0a1b2c3d4e5f6a7b8c9d02\",\"name\":\"Boris\",\"rating_mark\":4.5,\"rating_mark_cnt\":2}", UserEntity.class);
        new UserProfileIntent().withUser(UserMappersKt.toLocalUser(user)).execute(casa);
        UserProfileActivity profileScreen = Robolectric.buildActivity(UserProfileActivity.class,
                next(UserProfileActivity.class)).setup().get();
        UserProfileFragment profile = await(profileScreen.getSupportFragmentManager(), UserProfileFragment.class);

        // the profile's rating opens the reviews list through getReviewsListActivityIntent
        profile.requireView().findViewById(R.id.ratingWrapper).performClick();
        Intent reviews = next(ReviewsListActivity.class);
        assertNotNull("the rating opens ReviewsListActivity", reviews);
        ReviewsListActivity list = Robolectric.buildActivity(ReviewsListActivity.class, reviews).setup().get();
        await(list.getSupportFragmentManager(), ReviewsListFragment.class);

        // a review is written from a chat's review request (its data comes from the server): the chat builds this intent
        ProductEntity product = new ProductEntity();
        product.setId("5f0a1b2c3d4e5f6a7b8c9d0e");
        product.setName("Bicycle");
        Intent add = AddReviewActivityKt.getAddReviewIntent(list, new AddReviewInitData("Boris", "", "5e0a1b2c3d4e5f6a7b8c9d02",
                "5e0a1b2c3d4e5f6a7b8c9d02", product, AddReviewMode.REVIEW_MODE, "chat", "5c0a1b2c3d4e5f6a7b8c9d03", null));
        AddReviewActivity addReview = Robolectric.buildActivity(AddReviewActivity.class, add).setup().get();
        await(addReview.getSupportFragmentManager(), AddReviewFragment.class);
    }
}
