/*
 * Binds the fragment_main_drama layout: a LinearLayout root with a FrameLayout and a RecyclerView
 * beneath it. The list field is the root itself rather than a looked-up child. bind searches for
 * fl_drama and then lv_cat and returns an instance only if both are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telterel.theaterhub.R;

public final class FragmentMainDramaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDrama;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final RecyclerView lvCat;

  private FragmentMainDramaBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flDrama,
      @NonNull LinearLayout list, @NonNull RecyclerView lvCat) {
    this.rootView = rootView;
    this.flDrama = flDrama;
    this.list = list;
    this.lvCat = lvCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; addView attaches when the flag is
    // set and fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_main_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDramaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_drama;
      // Searches below the root's direct children; a null result breaks out with id still set to
      // R.id.fl_drama.
      FrameLayout flDrama = ViewBindings.findChildViewById(rootView, id);
      if (flDrama == null) {
        break missingId;
      }

      // The root serves as list without any lookup, so this step cannot fail for a missing id; it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout list = (LinearLayout) rootView;

      id = R.id.lv_cat;
      RecyclerView lvCat = ViewBindings.findChildViewById(rootView, id);
      if (lvCat == null) {
        break missingId;
      }

      // list and the private root field point to the same LinearLayout.
      return new FragmentMainDramaBinding((LinearLayout) rootView, flDrama, list, lvCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
