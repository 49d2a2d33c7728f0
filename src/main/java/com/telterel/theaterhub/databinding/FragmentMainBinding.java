/*
 * Binds the fragment_main layout: a LinearLayout root with a search ImageView, a TabLayout and a
 * ViewPager. The list field is the root view itself, so only three children are looked up. bind
 * checks img_search, tab_cat and vp in order and throws on the first that is missing. A successful
 * bind yields final fields that are all non-null.
 */
package com.telterel.theaterhub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telterel.theaterhub.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TabLayout tabCat;

  @NonNull
  public final ViewPager vp;

  private FragmentMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSearch,
      @NonNull LinearLayout list, @NonNull TabLayout tabCat, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.list = list;
    this.tabCat = tabCat;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding manually leaves attachment to the flag; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_search;
      // findChildViewById skips the root and searches only its children's subtrees.
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      // The root is taken directly instead of being searched for, since a child search never
      // matches the root. The cast cannot take the missing-id path, but a non-LinearLayout root
      // throws ClassCastException.
      LinearLayout list = (LinearLayout) rootView;

      id = R.id.tab_cat;
      TabLayout tabCat = ViewBindings.findChildViewById(rootView, id);
      if (tabCat == null) {
        break missingId;
      }

      // If img_search and tab_cat exist but vp does not, id holds R.id.vp at the break and the
      // message names vp.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // rootView and list are the same object, so getRoot() and the list field return the same
      // view.
      return new FragmentMainBinding((LinearLayout) rootView, imgSearch, list, tabCat, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
