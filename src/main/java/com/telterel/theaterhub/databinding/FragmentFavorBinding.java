/*
 * Binds the fragment_favor layout: a LinearLayout root containing a PageRefreshLayout, a
 * RecyclerView and a StateLayout. inflate produces the tree and bind fills the three public fields
 * after checking each one in a fixed order. A missing child ends the checks and triggers a
 * NullPointerException naming its id. Each public field is final, so a built binding always refers
 * to the same views it found at bind time.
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

public final class FragmentFavorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PageRefreshLayout layRefresh;

  @NonNull
  public final RecyclerView lvContent;

  @NonNull
  public final StateLayout state;

  private FragmentFavorBinding(@NonNull LinearLayout rootView,
      @NonNull PageRefreshLayout layRefresh, @NonNull RecyclerView lvContent,
      @NonNull StateLayout state) {
    this.rootView = rootView;
    this.layRefresh = layRefresh;
    this.lvContent = lvContent;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; the addView below attaches when asked, and a
    // null parent with a true flag throws there.
    View root = inflater.inflate(R.layout.fragment_favor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_refresh;
      // The search covers the root's children and their subtrees, so a lay_refresh id placed on
      // the root itself would not be found.
      PageRefreshLayout layRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layRefresh == null) {
        break missingId;
      }

      id = R.id.lv_content;
      RecyclerView lvContent = ViewBindings.findChildViewById(rootView, id);
      if (lvContent == null) {
        break missingId;
      }

      // If lay_refresh and lv_content exist but state does not, id becomes R.id.state before the
      // break, and the message reports that id.
      id = R.id.state;
      StateLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; otherwise ClassCastException.
      return new FragmentFavorBinding((LinearLayout) rootView, layRefresh, lvContent, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
