/*
 * Binds the fragment_history layout, which has a LinearLayout root, a PageRefreshLayout, a
 * RecyclerView and a StateLayout. Either inflate overload creates the tree and calls bind. bind
 * looks up lay_history, lv_history and state in that order and builds an instance only after all
 * three are found. Otherwise it throws a NullPointerException with the first missing resource
 * name, so the public fields are never null.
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

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout layHistory;

  @NonNull
  public final RecyclerView lvHistory;

  @NonNull
  public final StateLayout state;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout layHistory, @NonNull RecyclerView lvHistory,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.layHistory = layHistory;
    this.lvHistory = lvHistory;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attachment happens only through the explicit
    // addView, which needs a parent.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_history;
      // Only descendants under the root's children are searched; a null result sends control to
      // the throw below.
      PageRefreshLayout layHistory = ViewBindings.findChildViewById(rootView, id);
      if (layHistory == null) {
        break missingId;
      }

      id = R.id.lv_history;
      RecyclerView lvHistory = ViewBindings.findChildViewById(rootView, id);
      // With lay_history present and lv_history missing, id is R.id.lv_history when the break
      // happens, so state is never looked up.
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentHistoryBinding((LinearLayout) rootView, layHistory, lvHistory, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
