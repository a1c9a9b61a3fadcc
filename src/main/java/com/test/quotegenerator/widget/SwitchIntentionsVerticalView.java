/*
 * Inflates one item_switch_intention binding per intention, sets its title text and appends its
 * root to the container. The object keeps no state after construction. Each row's click listener
 * holds its own intention and the shared listener.
 */
package com.test.quotegenerator.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSwitchIntentionBinding;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.intentions.Intention;

import java.util.List;

/**
 * Fills a container with one row per intention, top to bottom in list order. A tap on a row passes
 * its intention to the listener.
 */
public class SwitchIntentionsVerticalView {

    public SwitchIntentionsVerticalView(ViewGroup container,
                                        List<Intention> intentions,
                                        final IntentionSelectedListener intentionSelectedListener) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        for (final Intention intention : intentions) {
            // The container is passed only for layout parameters and attachToRoot is false, so the
            // addView below does the single attach.
            ItemSwitchIntentionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_switch_intention, container, false);
            binding.intentionTitle.setText(intention.getLabel());
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called without a null check, so one must be given.
                    intentionSelectedListener.onSelected(intention);
                }
            });
            container.addView(binding.getRoot());
        }
    }
}
