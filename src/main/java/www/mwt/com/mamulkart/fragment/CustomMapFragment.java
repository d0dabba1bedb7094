/*
 * Map fragment that wraps the map's own view in a DragTouchLayout, so a listener sees every touch
 * on the map before the map handles it. getView returns the inner map view, not the wrapper added
 * to the hierarchy.
 */
package www.mwt.com.mamulkart.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.SupportMapFragment;

import www.mwt.com.mamulkart.util.DragTouchLayout;

public class CustomMapFragment extends SupportMapFragment {

    private View view;
    private DragTouchLayout dragLayout;

    /**
     * Valid only after onCreateView has created dragLayout; called earlier, it throws
     * NullPointerException.
     */
    public void setDragListener(DragTouchLayout.DragListener listener) {
        dragLayout.setOnDragListener(listener);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        view = super.onCreateView(inflater, parent, savedInstanceState);
        dragLayout = new DragTouchLayout(getActivity());
        dragLayout.addView(view);

        return dragLayout;
    }
}
