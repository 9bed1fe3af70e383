/*
 * Binds the dateTimePickerEt layout, whose root is itself an EditText, so getRoot and pickerInput
 * return the same view object; both inflate overloads end in bind, which does the narrowing cast.
 */
package com.lorrebex.lib.databinding;

import androidx.viewbinding.ViewBinding;

import com.lorrebex.lib.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;

public final class DateTimePickerEtBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText pickerInput;

  private DateTimePickerEtBinding(@NonNull EditText rootView, @NonNull EditText pickerInput) {
    this.rootView = rootView;
    this.pickerInput = pickerInput;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimePickerEtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimePickerEtBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated EditText rather than parent, while
    // parent still supplies layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dateTimePickerEt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimePickerEtBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is the input, so a root of any other class fails here with
    // ClassCastException.
    EditText pickerInput = (EditText) rootView;

    return new DateTimePickerEtBinding((EditText) rootView, pickerInput);
  }
}
