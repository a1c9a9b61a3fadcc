/*
 * Shows a menu of print and gift options (postcard, flowers, chocolates, T-shirt, mug) through
 * data binding, with the dialog itself bound as the view model. Each click handler logs a
 * PrintOptionSelected analytics event with its own label and then calls showNotImplementedDialog.
 * That method dismisses this dialog and opens NotImplementedServiceDialog on the same activity.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogPrintAndSendBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;

public class PrintAndSendDialog extends BaseDialog {

    public static void show(FragmentActivity context) {
        PrintAndSendDialog printAndSendDialog = new PrintAndSendDialog();
        printAndSendDialog.show(context.getSupportFragmentManager(), PrintAndSendDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_print_and_send, null);
        DialogPrintAndSendBinding dialogPrintAndSendBinding = DataBindingUtil.bind(v);

        // Binding this dialog as the view model lets the layout reach the public click handlers
        // below, so they must stay public.
        dialogPrintAndSendBinding.setViewModel(this);
        return v;
    }

    /**
     * The handlers differ only in the analytics label, and none of them uses the View argument.
     */
    public void onSendPostCardClicked(View v) {
        AnalyticsHelper.sendEvent("App", "PrintOptionSelected", "Postcard");
        showNotImplementedDialog();
    }

    public void onSendFlowersClicked(View v) {
        AnalyticsHelper.sendEvent("App", "PrintOptionSelected", "Flowers");
        showNotImplementedDialog();
    }

    public void onSendChocolatesClicked(View v) {
        AnalyticsHelper.sendEvent("App", "PrintOptionSelected", "Chocolates");
        showNotImplementedDialog();
    }

    public void onSendShirtClicked(View v) {
        AnalyticsHelper.sendEvent("App", "PrintOptionSelected", "TShirt");
        showNotImplementedDialog();
    }

    public void onSendMugClicked(View v) {
        AnalyticsHelper.sendEvent("App", "PrintOptionSelected", "Mug");
        showNotImplementedDialog();
    }

    /**
     * Dismisses this dialog first, then shows NotImplementedServiceDialog using the activity
     * returned by getActivity().
     */
    public void showNotImplementedDialog() {
        //TODO: implement all functionality
        dismiss();
        NotImplementedServiceDialog.show(getActivity());
    }

}
