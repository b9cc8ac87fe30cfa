/*
 * Loads an image into an ImageView as a centre-cropped circle through the gallery's shared Picasso
 * instance. The default overload uses the empty-photo drawable for errors.
 */
package ru.am.gallery;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.squareup.picasso.RequestCreator;

import ru.am.kutils.picasso.graphics.CircleTransformation;

public class BindingAdapterHelper {
    public static void loadCircleImage(ImageView iv, String uri) {
        loadCircleImage(iv, uri, R.drawable.ic_photos_empty);
    }

    public static void loadCircleImage(ImageView iv, String uri, @DrawableRes int error) {
        RequestCreator creator;
        // TextUtils.isEmpty covers both null and "", so a missing URI loads the error drawable and
        // still produces a circular placeholder.
        if (TextUtils.isEmpty(uri)) {
            creator = AmGallery.getInstance().getPicasso()
                    .load(error);
        } else {
            creator = AmGallery.getInstance().getPicasso()
                    .load(uri);
        }
        creator.centerCrop();
        creator.transform(CircleTransformation.circleTransformation());

        // Before layout the view reports zero size, so fit() defers sizing until the view is
        // measured; after layout the known size is used directly.
        if (iv.getWidth() != 0 && iv.getHeight() != 0) {
            creator.resize(iv.getWidth(), iv.getHeight());
        } else {
            creator.fit();
        }

        creator.into(iv);
    }
}
