/*
 * Places the map view from the superclass inside a MapWrapperLayout, returns that wrapper as the
 * fragment's view and forwards a drag listener to it. The listener is kept in a field, so it
 * reaches the wrapper whether it is set before or after onCreateView.
 */
package com.selmetec.youla.fragments.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selmetec.youla.views.MapWrapperLayout;
import com.androidmapsextensions.SupportMapFragment;

public final class WrappedMapFragment extends SupportMapFragment {

	private View                      mOriginalView;
	private MapWrapperLayout          mMapWrapperLayout;
	private MapWrapperLayout.OnDragListener onDragListener;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
	{
		mOriginalView = super.onCreateView(inflater, parent, savedInstanceState);
		mMapWrapperLayout = new MapWrapperLayout(getActivity());
		mMapWrapperLayout.addView(mOriginalView);
		// a listener set before the view existed is applied now
		if(onDragListener != null) {
			mMapWrapperLayout.setOnDragListener(onDragListener);
		}
		return mMapWrapperLayout;
	}

	/**
	 * Hands back the inner map view rather than the wrapper; it stays null until onCreateView has
	 * run.
	 */
	@Override
	public View getView()
	{
		return mOriginalView;
	}

	public void setOnDragListener(MapWrapperLayout.OnDragListener onDragListener){
		this.onDragListener = onDragListener;
		if(mMapWrapperLayout != null){
			mMapWrapperLayout.setOnDragListener(onDragListener);
		}
	}
}
