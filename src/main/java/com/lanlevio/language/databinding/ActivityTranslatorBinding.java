/*
 * Wraps the activity_translator layout so callers reach its views through typed final fields
 * instead of repeated id lookups. Callers either use one of the inflate overloads, which build the
 * view tree and then call bind, or pass an already inflated root straight to bind. bind looks up
 * each required id under the root in a fixed order and hands the results to the private
 * constructor, so every instance holds thirty-one looked-up child views, relativeLayout (the root
 * itself) and the root. If any id is not found, the lookup stops at once and a
 * NullPointerException naming that id is thrown instead of returning a binding.
 */
package com.lanlevio.language.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanlevio.language.R;

/**
 * Every field is final and set once in the constructor, so the references never change for the
 * life of the binding, although the views they point to can still be changed.
 */
public final class ActivityTranslatorBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a ConstraintLayout so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adBlockText;

  @NonNull
  public final ImageView adSwitch;

  @NonNull
  public final ImageView autoSpeak;

  @NonNull
  public final TextView autoSpeakText;

  @NonNull
  public final FrameLayout bigAd;

  @NonNull
  public final FrameLayout bottomAd;

  @NonNull
  public final ImageView btnRemovePaste;

  @NonNull
  public final ImageView btnVoice;

  @NonNull
  public final ImageView bufferButton;

  /**
   * etInput is an EditText, but etOutput below is a plain TextView despite the shared prefix, so
   * editing methods exist only on the input field.
   */
  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView etOutput;

  @NonNull
  public final ImageView fg;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgChangeLang;

  @NonNull
  public final ImageView ivConvert;

  @NonNull
  public final ImageView photoButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as plain View, like translateBack and view3 to view5, so only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View relFirstLang;

  @NonNull
  public final View relSecondLang;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object that
   * getRoot returns, and it is a ConstraintLayout despite its name.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ImageView rightSelect;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView slang;

  @NonNull
  public final ImageView speachIcon;

  @NonNull
  public final TextView textView42;

  @NonNull
  public final View translateBack;

  @NonNull
  public final TextView txtFirstLang;

  @NonNull
  public final TextView txtSecondLang;

  @NonNull
  public final TextView txtflang;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, which
   * passes nothing here until every lookup has succeeded.
   */
  private ActivityTranslatorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView adBlockText,
      @NonNull ImageView adSwitch, @NonNull ImageView autoSpeak, @NonNull TextView autoSpeakText,
      @NonNull FrameLayout bigAd, @NonNull FrameLayout bottomAd, @NonNull ImageView btnRemovePaste,
      @NonNull ImageView btnVoice, @NonNull ImageView bufferButton, @NonNull EditText etInput,
      @NonNull TextView etOutput, @NonNull ImageView fg, @NonNull ImageView imgBack,
      @NonNull ImageView imgChangeLang, @NonNull ImageView ivConvert, @NonNull ImageView photoButton,
      @NonNull ProgressBar progressBar, @NonNull View relFirstLang, @NonNull View relSecondLang,
      @NonNull ConstraintLayout relativeLayout, @NonNull ImageView rightSelect,
      @NonNull ImageView shareIcon, @NonNull TextView slang, @NonNull ImageView speachIcon,
      @NonNull TextView textView42, @NonNull View translateBack, @NonNull TextView txtFirstLang,
      @NonNull TextView txtSecondLang, @NonNull TextView txtflang, @NonNull View view3,
      @NonNull View view4, @NonNull View view5) {
    this.rootView = rootView;
    this.adBlockText = adBlockText;
    this.adSwitch = adSwitch;
    this.autoSpeak = autoSpeak;
    this.autoSpeakText = autoSpeakText;
    this.bigAd = bigAd;
    this.bottomAd = bottomAd;
    this.btnRemovePaste = btnRemovePaste;
    this.btnVoice = btnVoice;
    this.bufferButton = bufferButton;
    this.etInput = etInput;
    this.etOutput = etOutput;
    this.fg = fg;
    this.imgBack = imgBack;
    this.imgChangeLang = imgChangeLang;
    this.ivConvert = ivConvert;
    this.photoButton = photoButton;
    this.progressBar = progressBar;
    this.relFirstLang = relFirstLang;
    this.relSecondLang = relSecondLang;
    this.relativeLayout = relativeLayout;
    this.rightSelect = rightSelect;
    this.shareIcon = shareIcon;
    this.slang = slang;
    this.speachIcon = speachIcon;
    this.textView42 = textView42;
    this.translateBack = translateBack;
    this.txtFirstLang = txtFirstLang;
    this.txtSecondLang = txtSecondLang;
    this.txtflang = txtflang;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root,
   * and the root is left unattached.
   */
  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, the inflater would return the parent
    // instead of the layout root, and bind would then search the wrong view. Passing the parent
    // still lets the root get layout params that suit it.
    View root = inflater.inflate(R.layout.activity_translator, parent, false);
    // Attachment is done by hand after inflation. A true flag with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout. The root must be a ConstraintLayout, and
   * each required id must be found under it.
   */
  @NonNull
  public static ActivityTranslatorBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was not
    // found, for the error message below.
    int id;
    // A break from anywhere in this block skips the constructor call and falls through to the
    // throw. The return at its end is the only way out without an exception.
    missingId: {
      // Each id is stored before its lookup, so the reported id is always the first missing one in
      // this order. For example, if both adSwitch and view5 are absent, the message names
      // adSwitch.
      id = R.id.adBlockText;
      // The lookup returns null when no view with this id exists under the root. Because the
      // result is assigned without a cast, a view of another class under this id fails here with a
      // ClassCastException instead of taking the null path.
      TextView adBlockText = ViewBindings.findChildViewById(rootView, id);
      if (adBlockText == null) {
        break missingId;
      }

      id = R.id.adSwitch;
      ImageView adSwitch = ViewBindings.findChildViewById(rootView, id);
      if (adSwitch == null) {
        break missingId;
      }

      id = R.id.autoSpeak;
      ImageView autoSpeak = ViewBindings.findChildViewById(rootView, id);
      if (autoSpeak == null) {
        break missingId;
      }

      id = R.id.autoSpeakText;
      TextView autoSpeakText = ViewBindings.findChildViewById(rootView, id);
      if (autoSpeakText == null) {
        break missingId;
      }

      id = R.id.bigAd;
      FrameLayout bigAd = ViewBindings.findChildViewById(rootView, id);
      if (bigAd == null) {
        break missingId;
      }

      id = R.id.bottomAd;
      FrameLayout bottomAd = ViewBindings.findChildViewById(rootView, id);
      if (bottomAd == null) {
        break missingId;
      }

      id = R.id.btnRemovePaste;
      ImageView btnRemovePaste = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePaste == null) {
        break missingId;
      }

      id = R.id.btnVoice;
      ImageView btnVoice = ViewBindings.findChildViewById(rootView, id);
      if (btnVoice == null) {
        break missingId;
      }

      id = R.id.bufferButton;
      ImageView bufferButton = ViewBindings.findChildViewById(rootView, id);
      if (bufferButton == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.etOutput;
      TextView etOutput = ViewBindings.findChildViewById(rootView, id);
      if (etOutput == null) {
        break missingId;
      }

      id = R.id.fg;
      ImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_change_lang;
      ImageView imgChangeLang = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeLang == null) {
        break missingId;
      }

      id = R.id.iv_convert;
      ImageView ivConvert = ViewBindings.findChildViewById(rootView, id);
      if (ivConvert == null) {
        break missingId;
      }

      id = R.id.photoButton;
      ImageView photoButton = ViewBindings.findChildViewById(rootView, id);
      if (photoButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rel_first_lang;
      View relFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (relFirstLang == null) {
        break missingId;
      }

      id = R.id.rel_second_lang;
      View relSecondLang = ViewBindings.findChildViewById(rootView, id);
      if (relSecondLang == null) {
        break missingId;
      }

      // Casts the root rather than searching for a child. A root that is not a ConstraintLayout
      // raises a ClassCastException here, after the earlier lookups have already succeeded.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      id = R.id.rightSelect;
      ImageView rightSelect = ViewBindings.findChildViewById(rootView, id);
      if (rightSelect == null) {
        break missingId;
      }

      id = R.id.shareIcon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.slang;
      TextView slang = ViewBindings.findChildViewById(rootView, id);
      if (slang == null) {
        break missingId;
      }

      id = R.id.speachIcon;
      ImageView speachIcon = ViewBindings.findChildViewById(rootView, id);
      if (speachIcon == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView textView42 = ViewBindings.findChildViewById(rootView, id);
      if (textView42 == null) {
        break missingId;
      }

      id = R.id.translateBack;
      View translateBack = ViewBindings.findChildViewById(rootView, id);
      if (translateBack == null) {
        break missingId;
      }

      id = R.id.txt_first_lang;
      TextView txtFirstLang = ViewBindings.findChildViewById(rootView, id);
      if (txtFirstLang == null) {
        break missingId;
      }

      id = R.id.txt_second_lang;
      TextView txtSecondLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSecondLang == null) {
        break missingId;
      }

      id = R.id.txtflang;
      TextView txtflang = ViewBindings.findChildViewById(rootView, id);
      if (txtflang == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which keeps the @NonNull promise
      // on each field.
      return new ActivityTranslatorBinding((ConstraintLayout) rootView, adBlockText, adSwitch,
          autoSpeak, autoSpeakText, bigAd, bottomAd, btnRemovePaste, btnVoice, bufferButton,
          etInput, etOutput, fg, imgBack, imgChangeLang, ivConvert, photoButton, progressBar,
          relFirstLang, relSecondLang, relativeLayout, rightSelect, shareIcon, slang, speachIcon,
          textView42, translateBack, txtFirstLang, txtSecondLang, txtflang, view3, view4, view5);
    }
    // getResourceName gives the full package:type/entry form, so a missing adSwitch would read
    // "Missing required view with ID: com.lanlevio.language:id/adSwitch".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to handle a layout
    // without these ids must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
