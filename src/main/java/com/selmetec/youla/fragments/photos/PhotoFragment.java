/*
 * Shows a single photo described by a FeatureImage and reports taps to the host activity.
 * newInstance stores the photo in the arguments under "ilink". onCreateView inflates the layout
 * and sets both image views to center-crop. onActivityCreated reads the photo back and loads it
 * into networkImageView, either from its URL or from a local file through Picasso.
 * onSaveInstanceState writes the photo under the same key so it survives recreation.
 */
package com.selmetec.youla.fragments.photos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selmetec.youla.R;
import com.selmetec.youla.fragments.YFragment;
import com.selmetec.youla.models.FeatureImage;
import com.selmetec.youla.views.NetworkImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public final class PhotoFragment extends YFragment {

    /**
     * The host activity implements this to receive photo taps; the type is checked at click time,
     * so a host without it simply ignores taps.
     */
    public interface OnPhotoClickListener {
        void onPhotoClick();
    }

    private FeatureImage photo;
    private NetworkImageView networkImageView;
    private ImageView imageView;

    public static PhotoFragment newInstance(FeatureImage photo){
        Bundle args = new Bundle();
        // The key "ilink" must match the one read in onActivityCreated and written in
        // onSaveInstanceState.
        args.putParcelable("ilink", photo);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_single_photo, container, false);
        networkImageView = (NetworkImageView) root.findViewById(R.id.network_image_view);
        imageView = (ImageView) root.findViewById(R.id.local_image_view);

        networkImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return root;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if(args != null){
            photo = args.getParcelable("ilink");
        }

        // Saved state is read after the arguments, so a restored photo replaces the one passed to
        // newInstance.
        if(savedInstanceState != null){
            photo = savedInstanceState.getParcelable("ilink");
        }

        if(photo != null) {

            // The network flag picks the loader: a URL goes through NetworkImageView.loadImage,
            // otherwise link is treated as a local file path.
            if(photo.network){
                networkImageView.loadImage(photo.link);
            }
            else {
                // NO_CACHE and NO_STORE skip Picasso's memory cache on read and write, so the file
                // is decoded from disk each time; fit() scales to the view's measured size and
                // centerInside keeps the whole image visible.
                Picasso.with(getActivity())
                        .load(new File(photo.link))
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                        .fit()
                        .centerInside()
                        .into(networkImageView);
            }
        }

        networkImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, so a late click does
                // nothing.
                if(getActivity() != null && getActivity() instanceof OnPhotoClickListener){
                    ((OnPhotoClickListener) getActivity()).onPhotoClick();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("ilink", photo);

        super.onSaveInstanceState(outState);

    }
}
