/*
 * Builds the add-product screen's objects by hand: an ImagePicker tied to the activity is wrapped
 * by a repository, then an interactor, then the presenter. The picker and presenter are then
 * stored in the activity's fields.
 */
package com.selmetec.youla.activities.events.di;

import android.os.Bundle;

import com.selmetec.youla.activities.events.domain.add_product.ImagePickerInteractor;
import com.selmetec.youla.activities.events.presentation.add_product.AddProductPresenter;
import com.selmetec.youla.activities.events.repository.add_product.ImagePickerRepository;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.selmetec.youla.activities.product.AddProductActivity;
import com.squareup.picasso.Picasso;

public class AddProductDI {

    public static void inject(AddProductActivity activity, Bundle savedInstanceState){
        // savedInstanceState goes to the picker, and the activity must already report its maximum
        // photo count when inject runs.
        ImagePicker imagePicker = new ImagePicker(activity, Picasso.with(activity),activity.getContentResolver(), activity.getMaxPhotoCount(), savedInstanceState);

        ImagePickerRepository imagePickerRepository = new ImagePickerRepository(imagePicker);
        ImagePickerInteractor imagePickerV2Interactor = new ImagePickerInteractor(imagePickerRepository);

        AddProductPresenter addProductPresenter = new AddProductPresenter(imagePickerV2Interactor);

        activity.imagePicker = imagePicker;
        activity.productPresenter = addProductPresenter;
    }
}
