/*
 * Exposes the recipient settings screen's RecyclerView and Toolbar as fields set once in the
 * constructor, and holds a RecipientSettingsActivity.RecipientsViewModel as its bound model.
 * ActivityRecipientSettingsBindingImpl passes in the views and implements the setter.
 */
package com.test.quotegenerator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.activities.RecipientSettingsActivity;

public abstract class ActivityRecipientSettingsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerRecipients;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RecipientSettingsActivity.RecipientsViewModel mViewModel;

  protected ActivityRecipientSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerRecipients,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerRecipients = recyclerRecipients;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RecipientSettingsActivity.RecipientsViewModel viewModel);
}
