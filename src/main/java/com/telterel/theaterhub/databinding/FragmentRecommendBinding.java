/*
 * Binds the fragment_recommend layout: a FrameLayout root with one required FrameLayout child,
 * lay_fl. inflate builds the tree and bind resolves that single child. With only one lookup, bind
 * throws directly rather than breaking out of a labelled block.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telterel.theaterhub.R;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layFl;

  private FragmentRecommendBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layFl) {
    this.rootView = rootView;
    this.layFl = layFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    int id = R.id.lay_fl;
    // The child is searched for below the root; an id carried by the root itself would yield null.
    FrameLayout layFl = ViewBindings.findChildViewById(rootView, id);
    if (layFl == null) {
      // The message carries the package:type/entry name of lay_fl, so it ends in id/lay_fl.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // ClassCastException if the root is not a FrameLayout.
    return new FragmentRecommendBinding((FrameLayout) rootView, layFl);
  }
}
