/*
 * Wires the create-disput screen the same way as the add-product screen: an ImagePicker, then a
 * repository, then an interactor, then a CreateDisputPresenter. The picker and presenter are
 * stored in the activity's fields.
 */
package com.selmetec.youla.activities.events.di;

import android.os.Bundle;

import com.selmetec.youla.activities.CreateDisputActivity;
import com.selmetec.youla.activities.events.domain.add_product.ImagePickerInteractor;
import com.selmetec.youla.activities.events.presentation.create_disput.CreateDisputPresenter;
import com.selmetec.youla.activities.events.repository.add_product.ImagePickerRepository;
import com.selmetec.youla.activities.gallery.ImagePicker;
import com.squareup.picasso.Picasso;

public class CreateDisputDI {

    public static void inject(CreateDisputActivity activity, Bundle savedInstanceState){
        ImagePicker imagePicker = new ImagePicker(activity,
                Picasso.with(activity),activity.getContentResolver(), activity.getMaxPhotoCount(), savedInstanceState);

        ImagePickerRepository imagePickerRepository = new ImagePickerRepository(imagePicker);
        ImagePickerInteractor imagePickerV2Interactor = new ImagePickerInteractor(imagePickerRepository);

        CreateDisputPresenter createDisputPresenter = new CreateDisputPresenter(imagePickerV2Interactor);

        activity.imagePicker = imagePicker;
        // The presenter lands in a field named productPresenter, the same name the add-product
        // wiring fills.
        activity.productPresenter = createDisputPresenter;
    }
}
