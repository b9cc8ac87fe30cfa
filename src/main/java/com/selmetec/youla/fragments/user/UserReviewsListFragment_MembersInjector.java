/*
 * Writes the three injected fields of UserReviewsListFragment by direct assignment, which works
 * because those fields are package-private and this class is in the same package.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.reviews.ReviewRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class UserReviewsListFragment_MembersInjector {
    public static void injectReviewRepository(UserReviewsListFragment instance, ReviewRepository reviewRepository) {
        instance.reviewRepository = reviewRepository;
    }

    public static void injectSchedulersFactory(UserReviewsListFragment instance, SchedulersFactory schedulersFactory) {
        instance.schedulersFactory = schedulersFactory;
    }

    public static void injectAppRouter(UserReviewsListFragment instance, YAppRouter appRouter) {
        instance.appRouter = appRouter;
    }
}
