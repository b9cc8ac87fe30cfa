/*
 * Declares a single callback through which an implementer receives WindowInsets.
 */
package com.selmetec.youla.interfaces;

import android.view.WindowInsets;

public interface InsetsAdapter {
    void setInsets(WindowInsets insets);
}
