/*
 * Shows a dialog for choosing how often notifications arrive, alongside a list of recipients. The
 * static show method logs an analytics event and attaches the dialog to the activity's fragment
 * manager. onCreateView inflates and binds the layout, then builds a single-choice group from the
 * notifications_frequency string array; each choice saves its index in PrefManager and reports it
 * to analytics. It then marks the saved index as selected and fills a RecyclerView with the
 * configured recipients after filtering them and sorting them with a comparator.
 */
package com.test.quotegenerator.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.RecipientsListAdapter;
import com.test.quotegenerator.databinding.DialogNotificationSettingsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.RecipientsPopularAndImportanceComparator;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;
import com.test.quotegenerator.widget.SingleSelectionGroupView;

import java.util.Collections;
import java.util.List;

public class NotificationSettingsDialog extends BaseDialog {
    /**
     * Sends the NotificationDialog analytics event before showing, and uses the class simple name
     * as the fragment tag.
     */
    public static void show(final AppCompatActivity context) {
        AnalyticsHelper.sendEvent("NotificationDialog");
        NotificationSettingsDialog dialog = new NotificationSettingsDialog();
        dialog.show(context.getSupportFragmentManager(), NotificationSettingsDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_notification_settings, null);
        DialogNotificationSettingsBinding dialogNotificationSettingsBinding = DataBindingUtil.bind(v);

        // The chosen position is both the stored preference value and an index into
        // AnalyticsHelper.NOTIFICATION_TYPE_STRINGS, so that array needs an entry for every item
        // in notifications_frequency.
        SingleSelectionGroupView singleSelectionGroupView = new SingleSelectionGroupView(dialogNotificationSettingsBinding.containerNotifications, getResources().getStringArray(R.array.notifications_frequency), new SingleSelectionGroupView.SelectionListener() {
            @Override
            public void onSelected(int position) {
                PrefManager.instance().setNotificationFrequency(position);
                AnalyticsHelper.sendEvent("App", "NotificationFrequency", AnalyticsHelper.NOTIFICATION_TYPE_STRINGS[position]);
            }
        });

        dialogNotificationSettingsBinding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Marks the stored frequency index as selected, so the dialog opens showing the current
        // setting.
        singleSelectionGroupView.setSelectedItem(PrefManager.instance().getNotificationFrequency());

        dialogNotificationSettingsBinding.recyclerItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        dialogNotificationSettingsBinding.recyclerItems.setHasFixedSize(true);
        dialogNotificationSettingsBinding.recyclerItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // filterAndUpdateRecipients receives this list, Collections.sort then reorders the same
        // object in place, and that object is what the adapter displays.
        List recipientsList = AppConfiguration.getRecipientsList();
        UtilsMessages.filterAndUpdateRecipients(recipientsList);

        Collections.sort(recipientsList, new RecipientsPopularAndImportanceComparator());

        dialogNotificationSettingsBinding.recyclerItems.setAdapter(new RecipientsListAdapter(recipientsList));

        return v;
    }


}
