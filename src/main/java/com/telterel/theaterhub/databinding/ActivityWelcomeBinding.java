/*
 * Gives typed access to the four views of the activity_welcome layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each required child by id in a fixed order and builds the instance only when every child is
 * found. If one is missing, it throws with the resource name of the first missing id, so every
 * public field of a built instance is non-null.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telterel.theaterhub.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgT;

  @NonNull
  public final LinearLayout layLoad;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final TextView textTips;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null
   * before calling here.
   */
  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgT,
      @NonNull LinearLayout layLoad, @NonNull ProgressBar pro, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.imgT = imgT;
    this.layLoad = layLoad;
    this.pro = pro;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below lets the parent supply layout params during
    // inflation while the caller's flag alone decides attachment; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_t;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when no view carries the id.
      ImageView imgT = ViewBindings.findChildViewById(rootView, id);
      if (imgT == null) {
        break missingId;
      }

      id = R.id.lay_load;
      LinearLayout layLoad = ViewBindings.findChildViewById(rootView, id);
      if (layLoad == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, imgT, layLoad, pro, textTips);
    }
    // getResourceName returns the package:type/entry form, so a missing pro view yields a message
    // ending in id/pro.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
