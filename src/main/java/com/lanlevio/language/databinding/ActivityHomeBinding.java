/*
 * Holds typed references to the views of the activity_home layout. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id and fails with the id's
 * resource name if one is absent. The constructor then stores every view, and getRoot returns the
 * DrawerLayout root, which is the same object as drawL.
 */
package com.lanlevio.language.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.lanlevio.language.R;

/**
 * Binding for activity_home with a DrawerLayout root. The drawer header's views are not here: the
 * NavigationView inflates its header itself.
 */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout adHolder2;

  @NonNull
  public final FrameLayout adHolder4;

  @NonNull
  public final TextView cameraButton;

  @NonNull
  public final TextView conversationButton;

  @NonNull
  public final TextView documentButton;

  @NonNull
  public final DrawerLayout drawL;

  @NonNull
  public final TextView goToSettingsButton;

  @NonNull
  public final TextView historyButton;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final TextView phraseButton;

  @NonNull
  public final TextView translateButton;

  /**
   * Private: instances come only from bind, after every required view has been found non-null.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout adHolder2,
      @NonNull FrameLayout adHolder4, @NonNull TextView cameraButton,
      @NonNull TextView conversationButton, @NonNull TextView documentButton,
      @NonNull DrawerLayout drawL, @NonNull TextView goToSettingsButton,
      @NonNull TextView historyButton, @NonNull ImageView imageView25,
      @NonNull ImageView imageView7, @NonNull NavigationView navView,
      @NonNull TextView phraseButton, @NonNull TextView translateButton) {
    this.rootView = rootView;
    this.adHolder2 = adHolder2;
    this.adHolder4 = adHolder4;
    this.cameraButton = cameraButton;
    this.conversationButton = conversationButton;
    this.documentButton = documentButton;
    this.drawL = drawL;
    this.goToSettingsButton = goToSettingsButton;
    this.historyButton = historyButton;
    this.imageView25 = imageView25;
    this.imageView7 = imageView7;
    this.navView = navView;
    this.phraseButton = phraseButton;
    this.translateButton = translateButton;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, which bind needs;
    // attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block is left either by a return with a complete binding or by a break to the
    // error path below it.
    missingId: {
      id = R.id.adHolder2;
      // Each lookup searches the descendants of rootView; the first id not found ends the search,
      // so later views are never checked.
      FrameLayout adHolder2 = ViewBindings.findChildViewById(rootView, id);
      if (adHolder2 == null) {
        break missingId;
      }

      id = R.id.adHolder4;
      FrameLayout adHolder4 = ViewBindings.findChildViewById(rootView, id);
      if (adHolder4 == null) {
        break missingId;
      }

      id = R.id.cameraButton;
      TextView cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.conversationButton;
      TextView conversationButton = ViewBindings.findChildViewById(rootView, id);
      if (conversationButton == null) {
        break missingId;
      }

      id = R.id.documentButton;
      TextView documentButton = ViewBindings.findChildViewById(rootView, id);
      if (documentButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken here.
      DrawerLayout drawL = (DrawerLayout) rootView;

      id = R.id.goToSettingsButton;
      TextView goToSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (goToSettingsButton == null) {
        break missingId;
      }

      id = R.id.historyButton;
      TextView historyButton = ViewBindings.findChildViewById(rootView, id);
      if (historyButton == null) {
        break missingId;
      }

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.navView;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.phraseButton;
      TextView phraseButton = ViewBindings.findChildViewById(rootView, id);
      if (phraseButton == null) {
        break missingId;
      }

      id = R.id.translateButton;
      TextView translateButton = ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      // drawL's cast above throws first if the root is not a DrawerLayout, so reaching this line
      // means this cast succeeds.
      return new ActivityHomeBinding((DrawerLayout) rootView, adHolder2, adHolder4, cameraButton,
          conversationButton, documentButton, drawL, goToSettingsButton, historyButton, imageView25,
          imageView7, navView, phraseButton, translateButton);
    }
    // getResourceName returns a name of the form package:type/entry, so a missing navView is
    // reported with "id/navView" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned as null, so inflate and bind either give a complete
    // binding or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
