/*
 * Binds the fragment_main_drarmcatagory layout: a LinearLayout root holding a RecyclerView, a
 * PageRefreshLayout and a StateLayout. The list field is the root itself. bind resolves
 * grid_drama, lay_dramaRefresh and state in that order and constructs the object only when all
 * three exist. A missing view ends the search with a NullPointerException carrying its resource
 * name, so every public field of a returned binding is non-null.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.telterel.theaterhub.R;

public final class FragmentMainDrarmcatagoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridDrama;

  @NonNull
  public final PageRefreshLayout layDramaRefresh;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final StateLayout state;

  private FragmentMainDrarmcatagoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView gridDrama, @NonNull PageRefreshLayout layDramaRefresh,
      @NonNull LinearLayout list, @NonNull StateLayout state) {
    this.rootView = rootView;
    this.gridDrama = gridDrama;
    this.layDramaRefresh = layDramaRefresh;
    this.list = list;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainDrarmcatagoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainDrarmcatagoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_drarmcatagory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainDrarmcatagoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_drama;
      // Only the root's children and their subtrees are searched, so the root's own id never
      // matches.
      RecyclerView gridDrama = ViewBindings.findChildViewById(rootView, id);
      if (gridDrama == null) {
        break missingId;
      }

      // The resource id keeps its mixed-case name lay_dramaRefresh, and the generated field is
      // named layDramaRefresh.
      id = R.id.lay_dramaRefresh;
      PageRefreshLayout layDramaRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layDramaRefresh == null) {
        break missingId;
      }

      // The root becomes list directly; this cast never reaches the missing-id path, but a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout list = (LinearLayout) rootView;

      // If grid_drama and lay_dramaRefresh are found but state is absent, id is R.id.state at the
      // break, so the message names state.
      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new FragmentMainDrarmcatagoryBinding((LinearLayout) rootView, gridDrama,
          layDramaRefresh, list, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
