/*
 * Shows recipients as a two-column grid and lets the user schedule a reminder for one of them. A
 * tap opens a date picker and then a time picker, both starting five minutes from now. The chosen
 * moment is passed to UtilsLocalNotifications with the recipient's id, label and relation tag. A
 * toast confirms it, the hours until the reminder are logged, and the screen closes.
 */
package com.test.quotegenerator.activities;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.adapters.MoodMenuAdapter;
import com.test.quotegenerator.databinding.ActivityRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.model.recipients.Recipient;
import com.test.quotegenerator.model.recipients.RecipientsPopularAndImportanceComparator;
import com.test.quotegenerator.utils.UtilsLocalNotifications;
import com.test.quotegenerator.utils.UtilsMessages;
import com.test.quotegenerator.viewmodel.MoodMenuItemViewModel;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SetupReminderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityRecyclerViewBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_view);
        RecyclerViewModel recyclerViewModel = new RecyclerViewModel();
        binding.setViewModel(recyclerViewModel);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(R.string.reminder_title);

        binding.recyclerMenuItems.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerMenuItems.setHasFixedSize(true);

        List<Recipient> allRecipients = AppConfiguration.getRecipientsList();
        // Recipients are filtered and updated before sorting, so the grid order follows the
        // comparator on the processed list.
        UtilsMessages.filterAndUpdateRecipients(allRecipients);
        Collections.sort(allRecipients, new RecipientsPopularAndImportanceComparator());

        List<MoodMenuItem> moodItems = new ArrayList<>();
        // One grid item per recipient, in sorted order, keeping the Recipient so its relation tag
        // is available on tap.
        for (Recipient recipient : allRecipients) {
            moodItems.add(new MoodMenuItem(recipient));
        }

        binding.recyclerMenuItems.setAdapter(new MoodMenuAdapter(moodItems,
                new MoodMenuItemViewModel.ItemSelectedListener() {
            @Override
            public void onItemSelected(final MoodMenuItem item) {
                // Taken once, when the recipient is tapped, and moved five minutes ahead. Both
                // pickers start from there, so a tap at 14:20 opens them at 14:25.
                final Calendar c = Calendar.getInstance();
                c.add(Calendar.MINUTE, 5);
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);

                // The date picker opens on that day. Its month is zero-based, like Calendar.MONTH, so
                // it can be passed back unchanged.
                DatePickerDialog datePickerDialog = new DatePickerDialog(SetupReminderActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
                                // Hour and minute come from the tap-time calendar, not from the
                                // chosen date, so the time picker always starts five minutes after
                                // the tap.
                                int hour = c.get(Calendar.HOUR_OF_DAY);
                                int minute = c.get(Calendar.MINUTE);
                                TimePickerDialog timePickerDialog = new TimePickerDialog(SetupReminderActivity.this,
                                        new TimePickerDialog.OnTimeSetListener() {
                                            @Override
                                            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                                                // Starts from the current moment and overwrites only
                                                // year, month, date, hour and minute. Seconds and
                                                // milliseconds stay as they are now. Choosing 14:25
                                                // at 14:20:37 gives a reminder at 14:25:37.
                                                Calendar datetime = Calendar.getInstance();
                                                datetime.set(Calendar.YEAR, year);
                                                datetime.set(Calendar.MONTH, month);
                                                datetime.set(Calendar.DATE, day);
                                                datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                                                datetime.set(Calendar.MINUTE, minute);

                                                // The reminder is keyed by the item id and carries
                                                // the label and relation tag for the notification.
                                                UtilsLocalNotifications.setupRecipientReminder(SetupReminderActivity.this, datetime.getTimeInMillis(),
                                                        item.getId(), item.getLabel(), item.getRecipient().getRelationTypeTag());
                                                Toast toast = Toast.makeText(SetupReminderActivity.this, R.string.reminder_set, Toast.LENGTH_LONG);
                                                toast.show();
                                                // Logs the delay in hours as a decimal: a reminder
                                                // 90 minutes ahead gives 5,400,000 ms divided by
                                                // 3,600,000, sent as "1.5".
                                                AnalyticsHelper.sendEvent("SetupReminder",
                                                        String.valueOf((datetime.getTimeInMillis() - new Date().getTime()) / (1000.0 * 60L * 60L)));
                                                // Closing after one reminder is set returns the user
                                                // to the previous screen.
                                                finish();
                                            }
                                        },
                                        hour, minute, true);
                                timePickerDialog.show();
                            }
                        }, year, month, day);
                datePickerDialog.show();
            }
        }));

    }
}
