/*
 * Binds the fragment_profile layout: a LinearLayout root with four ConstraintLayout children and a
 * TextView. inflate builds the tree and passes it to bind. bind looks up lay_about, lay_help,
 * lay_history, lay_share and text_help in that order, stops at the first one missing, and throws a
 * NullPointerException with its resource name. Only when all five are found does it build the
 * instance, so none of its public fields is null.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telterel.theaterhub.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layAbout;

  @NonNull
  public final ConstraintLayout layHelp;

  @NonNull
  public final ConstraintLayout layHistory;

  @NonNull
  public final ConstraintLayout layShare;

  @NonNull
  public final TextView textHelp;

  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layAbout, @NonNull ConstraintLayout layHelp,
      @NonNull ConstraintLayout layHistory, @NonNull ConstraintLayout layShare,
      @NonNull TextView textHelp) {
    this.rootView = rootView;
    this.layAbout = layAbout;
    this.layHelp = layHelp;
    this.layHistory = layHistory;
    this.layShare = layShare;
    this.textHelp = textHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; addView below attaches only when the
    // flag is true, and a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lay_about;
      // The search covers the root's children and their subtrees, and returns null when the id is
      // absent.
      ConstraintLayout layAbout = ViewBindings.findChildViewById(rootView, id);
      if (layAbout == null) {
        break missingId;
      }

      // Example: if both lay_help and text_help are absent, lay_about is found, this lookup
      // returns null, and the break leaves id as R.id.lay_help, so text_help is never checked or
      // reported.
      id = R.id.lay_help;
      ConstraintLayout layHelp = ViewBindings.findChildViewById(rootView, id);
      if (layHelp == null) {
        break missingId;
      }

      id = R.id.lay_history;
      ConstraintLayout layHistory = ViewBindings.findChildViewById(rootView, id);
      if (layHistory == null) {
        break missingId;
      }

      id = R.id.lay_share;
      ConstraintLayout layShare = ViewBindings.findChildViewById(rootView, id);
      if (layShare == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new FragmentProfileBinding((LinearLayout) rootView, layAbout, layHelp, layHistory,
          layShare, textHelp);
    }
    // id always holds the id of the lookup that just failed, so the resource name matches the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
