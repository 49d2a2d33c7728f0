/*
 * Binds the dlg_private layout: a LinearLayout root with btn_agree and btn_refuse buttons and a
 * text_private TextView. Both inflate overloads funnel into bind. bind checks the children one by
 * one and returns a fully populated instance, or throws a NullPointerException carrying the
 * resource name of the first child it could not find. Callers therefore never see a partly bound
 * object.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telterel.theaterhub.R;

public final class DlgPrivateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAgree;

  @NonNull
  public final AppCompatButton btnRefuse;

  @NonNull
  public final TextView textPrivate;

  private DlgPrivateBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAgree,
      @NonNull AppCompatButton btnRefuse, @NonNull TextView textPrivate) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnRefuse = btnRefuse;
    this.textPrivate = textPrivate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater only borrows the parent's layout params; the
    // manual addView then attaches only on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dlg_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgPrivateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree;
      // Returns null both when the id is absent and when it sits only on the root, because the
      // search starts at the root's children.
      AppCompatButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      AppCompatButton btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      // If only text_private is missing, both buttons are found first, id is then set to
      // R.id.text_private, and that name ends up in the thrown message.
      id = R.id.text_private;
      TextView textPrivate = ViewBindings.findChildViewById(rootView, id);
      if (textPrivate == null) {
        break missingId;
      }

      // Casting fails with ClassCastException unless the layout's root is a LinearLayout.
      return new DlgPrivateBinding((LinearLayout) rootView, btnAgree, btnRefuse, textPrivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
