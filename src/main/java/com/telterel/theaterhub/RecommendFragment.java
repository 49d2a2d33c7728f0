/*
 * Hosts a drama feed fragment, obtained from DramaManager, inside this fragment's lay_fl container
 * and relays the host's resume, pause and visibility changes to it. The widget is created in
 * onViewCreated, so each lifecycle relay first checks that it exists.
 */
package com.telterel.theaterhub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import utils.ADManager;

public class RecommendFragment extends Fragment {
    public RecommendFragment(){

    }

    Common.DrawDramaWidget drawWidget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recommend, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // Obtains the ADManager singleton with the application context before the drama widget is
        // requested; the returned instance is not kept.
        ADManager.getInstance(getContext().getApplicationContext());
        drawWidget = DramaManager.getInst(getContext().getApplicationContext()).getCSJDrawDrama(0,getActivity());
        // Replace removes any fragment already in lay_fl, so recreating the view does not stack a
        // second feed.
        getChildFragmentManager().beginTransaction().replace(R.id.lay_fl,drawWidget.getFragment()).show(drawWidget.getFragment()).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while drawWidget is still null, as before onViewCreated, or when the widget
        // holds no fragment.
        if(drawWidget != null && drawWidget.getFragment() != null){
            drawWidget.getFragment().onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(drawWidget != null && drawWidget.getFragment() != null){
            drawWidget.getFragment().onPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(drawWidget != null && drawWidget.getFragment() != null){
            drawWidget.getFragment().onHiddenChanged(hidden);
        }
    }
}
