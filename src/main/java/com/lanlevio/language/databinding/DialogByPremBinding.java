/*
 * Wraps the dialog_by_prem layout in typed final fields, using the same steps as the other
 * bindings. inflate builds the view tree and calls bind, and bind looks up each required id under
 * the root in order. Only when all of them are found does bind call the private constructor. The
 * first id that is not found is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.lanlevio.language.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlevio.language.R;

/**
 * Fields are final and set only through bind, so a live instance always holds non-null references
 * to every view listed.
 */
public final class DialogByPremBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * byButton and view7 are plain View types, unlike the typed image and text fields, so setting
   * text or images on them needs a cast.
   */
  @NonNull
  public final View byButton;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final ImageView imageView39;

  @NonNull
  public final ImageView imageView41;

  @NonNull
  public final TextView payText;

  @NonNull
  public final TextView restorePr;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView49;

  @NonNull
  public final TextView textView63;

  @NonNull
  public final TextView textView64;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final View view7;

  /**
   * Private, so callers get an instance only through bind or inflate, after every lookup has
   * succeeded.
   */
  private DialogByPremBinding(@NonNull ConstraintLayout rootView, @NonNull View byButton,
      @NonNull ImageView close, @NonNull ImageView imageView26, @NonNull ImageView imageView27,
      @NonNull ImageView imageView39, @NonNull ImageView imageView41, @NonNull TextView payText,
      @NonNull TextView restorePr, @NonNull TextView textView46, @NonNull TextView textView49,
      @NonNull TextView textView63, @NonNull TextView textView64, @NonNull TextView textView65,
      @NonNull View view7) {
    this.rootView = rootView;
    this.byButton = byButton;
    this.close = close;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.imageView39 = imageView39;
    this.imageView41 = imageView41;
    this.payText = payText;
    this.restorePr = restorePr;
    this.textView46 = textView46;
    this.textView49 = textView49;
    this.textView63 = textView63;
    this.textView64 = textView64;
    this.textView65 = textView65;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogByPremBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogByPremBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not the parent, is returned and passed to
    // bind. A true attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_by_prem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogByPremBinding bind(@NonNull View rootView) {
    // Kept outside the block so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one that returns null ends the block. If
      // both close and view7 are missing, only close is reported.
      id = R.id.byButton;
      View byButton = ViewBindings.findChildViewById(rootView, id);
      if (byButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView26;
      ImageView imageView26 = ViewBindings.findChildViewById(rootView, id);
      if (imageView26 == null) {
        break missingId;
      }

      id = R.id.imageView27;
      ImageView imageView27 = ViewBindings.findChildViewById(rootView, id);
      if (imageView27 == null) {
        break missingId;
      }

      id = R.id.imageView39;
      ImageView imageView39 = ViewBindings.findChildViewById(rootView, id);
      if (imageView39 == null) {
        break missingId;
      }

      id = R.id.imageView41;
      ImageView imageView41 = ViewBindings.findChildViewById(rootView, id);
      if (imageView41 == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.restorePr;
      TextView restorePr = ViewBindings.findChildViewById(rootView, id);
      if (restorePr == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView textView49 = ViewBindings.findChildViewById(rootView, id);
      if (textView49 == null) {
        break missingId;
      }

      id = R.id.textView63;
      TextView textView63 = ViewBindings.findChildViewById(rootView, id);
      if (textView63 == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = ViewBindings.findChildViewById(rootView, id);
      if (textView64 == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = ViewBindings.findChildViewById(rootView, id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a ConstraintLayout passes every lookup,
      // then throws a ClassCastException instead of the missing-id error.
      return new DialogByPremBinding((ConstraintLayout) rootView, byButton, close, imageView26,
          imageView27, imageView39, imageView41, payText, restorePr, textView46, textView49,
          textView63, textView64, textView65, view7);
    }
    // Converts the numeric id into its package:type/entry name so the message shows the missing
    // view's resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
