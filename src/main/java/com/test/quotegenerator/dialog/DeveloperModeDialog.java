/*
 * Shows the device id and the app version read from AppConfiguration, with a close button that
 * dismisses the dialog.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogDeveloperModeBinding;

/**
 * Confirms that developer (test) mode is on and shows what a tester reports: the device id and the
 * app version.
 */
public class DeveloperModeDialog extends BaseDialog {

    public static void show(FragmentActivity activity) {
        // The simple class name is the fragment tag, so findFragmentByTag with that name finds a
        // shown instance.
        new DeveloperModeDialog().show(activity.getSupportFragmentManager(), DeveloperModeDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with no parent, so the dialog's width comes from BaseDialog.onStart
        // and not from the layout's root params.
        View view = inflater.inflate(R.layout.dialog_developer_mode, null);
        DialogDeveloperModeBinding binding = DataBindingUtil.bind(view);
        // The labels are plain string concatenation, so a null value prints as "null".
        binding.tvDeviceId.setText("Device id: " + AppConfiguration.getDeviceId());
        binding.tvAppVersion.setText("App version: " + AppConfiguration.getAppVersionNumber());
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
