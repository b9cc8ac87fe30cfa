/*
 * Moves views between parents: it detaches a view, or puts another view into its exact slot.
 */
package com.selmetec.youla.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewGroupUtils {

    public static ViewGroup getParentGroup(View view){
        // A parent that is not a ViewGroup makes this cast throw, and a detached view gives null.
        return (ViewGroup) view.getParent();
    }

    public static void removeFromParent(View view){
        ViewGroup parent = getParentGroup(view);
        if(parent != null){
            parent.removeView(view);
        }
    }

    public static void replaceView(View viewToReplace, View newView){
        ViewGroup parent = getParentGroup(viewToReplace);
        if(parent != null){
            // The index is read before removal so newView takes the same position. newView is
            // detached first because addView rejects a child that still has a parent.
            int indexOfChild = parent.indexOfChild(viewToReplace);
            removeFromParent(viewToReplace);
            removeFromParent(newView);
            parent.addView(newView, indexOfChild);
        }
    }
}
