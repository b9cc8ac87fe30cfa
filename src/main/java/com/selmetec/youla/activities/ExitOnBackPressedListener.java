/*
 * Callback contract for one action triggered by a double back press.
 */
package com.selmetec.youla.activities;

public interface ExitOnBackPressedListener {
    void onDoubleBackPressed();
}
