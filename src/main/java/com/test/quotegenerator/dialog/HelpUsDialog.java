/*
 * Hosts DonationFragment inside the dialog through the child fragment manager.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogHelpUsBinding;
import com.test.quotegenerator.fragments.tabs.DonationFragment;

/**
 * The help-us tab (rating, sharing the app, promotions) in a dialog.
 */
public class HelpUsDialog extends BaseDialog {

    public static void show(AppCompatActivity activity) {
        new HelpUsDialog().show(activity.getSupportFragmentManager(), HelpUsDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_help_us, null);
        DialogHelpUsBinding binding = DataBindingUtil.bind(view);
        // After a recreation the child fragment manager restores DonationFragment by itself.
        // Adding it only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            // replace rather than add keeps exactly one fragment in the container.
            getChildFragmentManager().beginTransaction()
                    .replace(binding.fragmentContainer.getId(), new DonationFragment())
                    .commit();
        }
        return view;
    }
}
