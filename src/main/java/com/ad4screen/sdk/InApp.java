package com.ad4screen.sdk;

import android.widget.FrameLayout;

import com.ad4screen.sdk.common.annotations.API;
import com.ad4screen.sdk.service.modules.inapp.DisplayView;

import java.util.HashMap;

/**
 * An inapp message with its layout, template, container and custom parameters.
 *
 */
@API
public class InApp
{
    /**
     * The layout of this inapp.
     */
    private FrameLayout layout;

    /**
     * The unique ID of the inapp campaign
     */
    private String id;

    /**
     * The template of this inapp
     */
    private String displayTemplate;

    /**
     * The Container on which the inapp is displayed
     */
    private int container;

    /**
     * The custom parameters available in the campaign
     */
    private HashMap<String, String> customParameters;

    /**
     * Is the user in control group
     */
    private boolean controlGroup = false;

    /**
     * The zone that was clicked
     */
    private String clickZone;

    /**
     * Not called by any code shown here; the annotation only silences the unused warning.
     */
    @SuppressWarnings("unused")
    private InApp()
    {

    }

    /**
     * Constructor with a layout and the control group flag
     */
    public InApp(FrameLayout layout, String id, int container, String displayTemplate,
                 HashMap<String, String> customParameters, boolean control)
    {
        this.layout = layout;
        this.id = id;
        this.displayTemplate = displayTemplate;
        this.container = container;
        // The map is stored as given, not copied, so later changes by the caller show through
        // getCustomParameters.
        this.customParameters = customParameters;
        this.controlGroup = control;
    }

    /**
     * Constructor without a layout
     */
    public InApp(String id, int container, String displayTemplate, HashMap<String, String> customParameters)
    {
        // Leaves the layout null and controlGroup false, so handleClick and dismiss do nothing for
        // inapps built this way.
        this.id = id;
        this.displayTemplate = displayTemplate;
        this.container = container;
        this.customParameters = customParameters;
    }

    /**
     * Get the layout of this inapp.
     *
     * @return The layout of this inapp, or null if none was given.
     */
    public FrameLayout getLayout()
    {
        return layout;
    }

    /**
     * Get the inappmessage id
     *
     * @return the inappmessage id
     */
    public String getId()
    {
        return id;
    }

    /**
     * Get the displayTemplate for this inapp message
     *
     * @return the displayTemplate
     */
    public String getDisplayTemplate()
    {
        return displayTemplate;
    }

    /**
     * Get the container
     *
     * @return the container
     */
    public int getContainer()
    {
        return container;
    }

    /**
     * Get the custom parameters
     *
     * @return a map storing the custom parameters for this inappmessage
     */
    public HashMap<String, String> getCustomParameters()
    {
        // Returns the stored map itself, which is null if null was passed to the constructor.
        return customParameters;
    }

    /**
     * Check if the user is in the control group
     *
     * @return True if the user is in the control group, false otherwise
     */
    public boolean isControlGroup()
    {
        return controlGroup;
    }

    /**
     * @hide
     */
    public void setClickZone(String clickZone)
    {
        this.clickZone = clickZone;
    }

    /**
     * @hide
     */
    public String getClickZone()
    {
        return clickZone;
    }

    /**
     * Method to be called when this inapp view is clicked.
     */
    public void handleClick()
    {
        // Any layout passed to the constructor must be a DisplayView, because it is cast here.
        // Without a layout the click is ignored.
        if (layout != null)
        {
            ((DisplayView) layout).handleClick();
        }
    }

    /**
     * Method to be called to dismiss this inapp.
     */
    public void dismiss()
    {
        // Uses the same DisplayView cast as handleClick. With no layout, dismissing does nothing.
        if (layout != null)
        {
            ((DisplayView) layout).dismiss();
        }
    }

}
