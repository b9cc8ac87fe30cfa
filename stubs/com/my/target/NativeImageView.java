// Stand-in for the myTarget SDK (com.my.target.NativeImageView): the image view an ad's badge is shown in.
package com.my.target;

import android.content.Context;
import android.widget.ImageView;

public class NativeImageView extends ImageView {
    public NativeImageView(Context context) {
        super(context);
    }

    public boolean hasImage() {
        return getDrawable() != null;
    }
}
