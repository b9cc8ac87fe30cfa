/*
 * Assigns the category screen's dependencies straight into its package-private @Inject fields, one
 * field per static method.
 */
package com.selmetec.youla.fragments.add_product;

import com.selmetec.youla.interactor.ChooseCategoryInteractor;
import com.selmetec.youla.providers.ImageLoaderProvider;

public final class ChooseCategoryFragment_MembersInjector {
    public static void injectChooseCategoryInteractor(ChooseCategoryFragment instance, ChooseCategoryInteractor chooseCategoryInteractor) {
        instance.chooseCategoryInteractor = chooseCategoryInteractor;
    }

    public static void injectImageLoader(ChooseCategoryFragment fragment, ImageLoaderProvider imageLoader) {
        fragment.imageLoader = imageLoader;
    }
}
