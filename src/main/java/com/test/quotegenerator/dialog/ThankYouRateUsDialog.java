/*
 * Asks the user to rate the app, with the layout's OK and No buttons bound to this dialog as view
 * model. OK opens the manual rating flow and closes the dialog; No only closes it.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogThankYouRateUsBinding;
import com.test.quotegenerator.utils.Utils;

public class ThankYouRateUsDialog extends BaseDialog {

    /**
     * Unlike the other dialogs here, show takes a FragmentManager and catches no exception.
     */
    public static void show(FragmentManager fm) {
        new ThankYouRateUsDialog().show(fm, ThankYouRateUsDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_thank_you_rate_us, null);
        DialogThankYouRateUsBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);

        return view;
    }

    public void onOkClicked(View view) {
        // Rating is started before dismiss, while getActivity still returns the host.
        Utils.rateManually(getActivity());
        dismiss();
    }

    public void onNoClicked(View view) {
        dismiss();
    }

}
