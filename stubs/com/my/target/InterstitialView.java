// Stand-in for the myTarget SDK (com.my.target.InterstitialView): an interstitial's view: image, texts, age mark, choices badge and close button.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.target.common.models.ImageData;

public class InterstitialView extends FrameLayout {
    private final NativeImageView imageView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final TextView ageView;
    private final TextView closeButton;
    private final NativeImageView adChoicesView;

    public InterstitialView(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        imageView = new NativeImageView(context);
        titleView = new TextView(context);
        descriptionView = new TextView(context);
        ageView = new TextView(context);
        column.addView(imageView);
        column.addView(titleView);
        column.addView(descriptionView);
        column.addView(ageView);
        addView(column);
        closeButton = new TextView(context);
        closeButton.setText("\u2715");
        addView(closeButton);
        adChoicesView = new NativeImageView(context);
        adChoicesView.setVisibility(View.GONE);
        addView(adChoicesView);
    }

    public View getCloseButton() { return closeButton; }

    public View getImageView() { return imageView; }

    public void setBanner(String title, String description, ImageData image) {
        titleView.setText(title);
        descriptionView.setText(description);
        ImageLoader2.load(image, imageView, null);
    }

    public void setAgeRestrictions(String ageRestrictions) {
        ageView.setText(ageRestrictions);
    }

    public void setAdChoices(PolylineSourceWriter adChoices, View.OnClickListener listener) {
        adChoicesView.setVisibility(View.VISIBLE);
        adChoicesView.setOnClickListener(listener);
        ImageLoader2.load(adChoices.getImage(), adChoicesView, null);
    }
}
