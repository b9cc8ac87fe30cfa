/*
 * Static setters that fill MyReviewsListFragment's four package-visible @Inject fields. They must
 * run before onActivityCreated, which uses schedulersFactory, resetCountersRepository and
 * reviewRepository straight away; appRouter is needed later, when a review is clicked. Each setter
 * only assigns its argument.
 */
package com.selmetec.youla.fragments.user;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.repository.ResetCountersRepository;
import com.selmetec.youla.reviews.ReviewRepository;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class MyReviewsListFragment_MembersInjector {
    public static void injectReviewRepository(MyReviewsListFragment fragment, ReviewRepository reviewRepository) {
        fragment.reviewRepository = reviewRepository;
    }

    public static void injectResetCountersRepository(MyReviewsListFragment fragment, ResetCountersRepository resetCountersRepository) {
        fragment.resetCountersRepository = resetCountersRepository;
    }

    public static void injectSchedulersFactory(MyReviewsListFragment fragment, SchedulersFactory schedulersFactory) {
        fragment.schedulersFactory = schedulersFactory;
    }

    public static void injectAppRouter(MyReviewsListFragment fragment, YAppRouter appRouter) {
        fragment.appRouter = appRouter;
    }
}
