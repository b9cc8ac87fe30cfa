/*
 * Callback that receives the picked images, or onCancel when nothing was picked.
 */
package com.selmetec.youla.activities.gallery.picker;

import java.util.List;

public interface PickListener {

    void onPickedSuccessfully(List<ImageEntry> images);

    void onCancel();
}
