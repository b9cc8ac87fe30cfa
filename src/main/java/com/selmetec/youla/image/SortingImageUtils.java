/*
 * Places newly picked image files into slots of a caller-supplied FeatureImage list, which is
 * modified in place and returned. setProductImages must be called before work. With strongPosition
 * at -1, each file goes into the first slot whose link is empty. With a fixed position, every file
 * goes into that one slot and replaces the one before. Before a slot is overwritten, clear deletes
 * the old local file.
 */
package com.selmetec.youla.image;

import android.text.TextUtils;

import com.selmetec.youla.models.FeatureImage;

import java.io.File;
import java.util.ArrayList;

import timber.log.Timber;

public class SortingImageUtils {
    private ArrayList<FeatureImage> productImages;
    /**
     * -1 means no fixed slot; work then searches for an empty one.
     */
    private int strongPosition = -1;

    public void setStrongPosition(int strongPosition) {
        this.strongPosition = strongPosition;
    }

    public void setProductImages(ArrayList<FeatureImage> productImages) {
        this.productImages = productImages;
    }

    public ArrayList<FeatureImage> work(File... paths) {
        // With a fixed position, i stays the same for every path, so only the last of several
        // files remains in that slot.
        int i = strongPosition;
        try {
            for (File path: paths) {
                if (strongPosition == -1) {
                    i = -1;
                    // The search restarts from index 0 for each file, and a filled slot has a
                    // non-empty link. For example, slots [a, "", ""] with two files fill index 1
                    // and then index 2. With no empty slot, i stays -1 and the file is skipped.
                    for (int j = 0; j < productImages.size(); j++) {
                        if (TextUtils.isEmpty(productImages.get(j).link)) {
                            i = j;
                            break;
                        }
                    }
                }
                if (i != -1) {
                    FeatureImage feature = new FeatureImage();
                    clear(i);

                    // The id comes from hashCodeObject and the hash from the path's hashCode.
                    // Setting network to false and source to 0 marks the entry as local.
                    feature.setId(String.valueOf(feature.hashCodeObject()));
                    feature.network = false;
                    feature.link = path.toString();
                    feature.setSource(0);
                    feature.setHash(String.valueOf(path.hashCode()));

                    productImages.set(i, feature);
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unset list or an out-of-range position, is logged. The
            // list is then returned with the slots filled before the failure.
            Timber.e(e);
        }
        return productImages;
    }

    /**
     * Only a local (non-network) image with a link has its file deleted.
     */
    private void clear(int index) {
        FeatureImage image = productImages.get(index);
        // A null slot is skipped.
        if (image != null && !TextUtils.isEmpty(image.link)) {
            if (!image.network) {
                File file = new File(image.link);
                file.delete();
            }
        }
    }

}
