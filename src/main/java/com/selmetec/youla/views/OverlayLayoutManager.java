/*
 * LinearLayoutManager built with a null context, creatable only within this package or by
 * subclasses.
 */
package com.selmetec.youla.views;

import androidx.recyclerview.widget.LinearLayoutManager;

public class OverlayLayoutManager extends LinearLayoutManager {

    protected OverlayLayoutManager() {
        super(null);
    }

}
