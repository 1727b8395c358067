/*
 * Binds the lang_item layout, a RelativeLayout root holding two TextViews, itemInput and
 * itemResult. Its inflate and bind follow the same order and failure rule as the other bindings.
 */
package com.lanlevio.language.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlevio.language.R;

public final class LangItemBinding implements ViewBinding {
  /**
   * Unlike the other bindings, the root here is a RelativeLayout, which getRoot returns without a
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemInput;

  @NonNull
  public final TextView itemResult;

  private LangItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView itemInput,
      @NonNull TextView itemResult) {
    this.rootView = rootView;
    this.itemInput = itemInput;
    this.itemResult = itemResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. The parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.lang_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LangItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // item_input is checked first, so if both ids are missing the message names item_input.
      id = R.id.item_input;
      TextView itemInput = ViewBindings.findChildViewById(rootView, id);
      if (itemInput == null) {
        break missingId;
      }

      id = R.id.item_result;
      TextView itemResult = ViewBindings.findChildViewById(rootView, id);
      if (itemResult == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens only after both lookups succeed. A root of
      // another type throws a ClassCastException here.
      return new LangItemBinding((RelativeLayout) rootView, itemInput, itemResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
