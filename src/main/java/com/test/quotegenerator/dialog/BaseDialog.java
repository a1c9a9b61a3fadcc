/*
 * Dialog-fragment base that strips the title bar when the dialog is created and stretches the
 * window to full width each time the fragment starts. Subclasses only build their content view.
 */
package com.test.quotegenerator.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Common frame of the app's dialogs: no title bar, as wide as the screen allows. Each dialog
 * supplies its content in onCreateView.
 */
public abstract class BaseDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before any content is added to the window, so the
        // request comes right after the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment shows no dialog, and the window can be null too;
        // in either case the width change is skipped.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
