/*
 * Shows a dialog with one close button. show() attaches a new instance to the activity's fragment
 * manager, tagged with the class's simple name. onCreateView inflates the layout, binds it and
 * wires the button to dismiss the dialog.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogNotImplementedBinding;

/**
 * Tells the user that the chosen service is not offered yet.
 */
public class NotImplementedServiceDialog extends BaseDialog {

    public static void show(FragmentActivity activity) {
        new NotImplementedServiceDialog().show(activity.getSupportFragmentManager(), NotImplementedServiceDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root, the layout_ attributes on the layout's root view are not applied.
        View view = inflater.inflate(R.layout.dialog_not_implemented, null);
        DialogNotImplementedBinding binding = DataBindingUtil.bind(view);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action this dialog offers.
                dismiss();
            }
        });
        return view;
    }
}
