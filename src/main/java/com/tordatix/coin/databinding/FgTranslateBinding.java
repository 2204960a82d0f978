/*
 * Declares the translate fragment's binding base, holding an image view and two text views. The
 * constructor takes the content text first, then the image, then the talk button, and the subclass
 * passes layout indices 2, 1 and 3 in that order.
 */
package com.tordatix.coin.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for R.layout.fg_translate: the pet, what was heard, and the talk button.
 */
public abstract class FgTranslateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView contentText;

  @NonNull
  public final AppCompatTextView talkButton;

  public FgTranslateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView contentText, AppCompatImageView image, AppCompatTextView talkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.image = image;
    this.talkButton = talkButton;
  }
}
