/*
 * Binds one recipient row so that a switch mirrors and edits the recipient's usual-recipient flag.
 * Each change made after construction is reported to analytics. Clicking anywhere on the row
 * toggles the same switch, so taps on the switch and clicks on the row take one path.
 */
package com.test.quotegenerator.viewmodel;

import android.view.View;
import android.widget.CompoundButton;

import com.test.quotegenerator.databinding.ItemRecipientSelectableBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.recipients.Recipient;

public class RecipientSelectableViewModel {

    private ItemRecipientSelectableBinding binding;
    private Recipient recipient;

    public RecipientSelectableViewModel(final Recipient recipient, ItemRecipientSelectableBinding binding) {
        this.recipient = recipient;
        this.binding = binding;

        // The initial state is set before the listener is attached, so filling the row neither
        // writes back to the recipient nor sends an event.
        this.binding.recipientSwitch.setChecked(recipient.getUsualRecipient());

        this.binding.recipientSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                recipient.setUsualRecipient(isChecked);
                // The category is always "App", the action reflects the new state and the label is
                // the recipient id.
                AnalyticsHelper.sendEvent("App", isChecked ? "RecipientSelected" : "RecipientDeselected", recipient.getId());
            }
        });
    }

    public String getTitle() {
        return this.recipient.getLocalizedLabel();
    }

    public String getImageUrl() {
        return this.recipient.getImageUrl();
    }

    /**
     * toggle() fires onCheckedChanged, so a row click updates the recipient and logs the event
     * exactly like a direct switch tap.
     */
    public void onItemClicked(View view) {
        binding.recipientSwitch.toggle();
    }
}
