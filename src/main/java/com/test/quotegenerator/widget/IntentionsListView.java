/*
 * Builds one side-menu row per intention and keeps the row bindings in the same order as the
 * intentions, so a list index is also a row index. Clicking a row highlights it alone and then
 * notifies the optional listener. selectIntention highlights a row by matching the intention id
 * and does not call the listener.
 */
package com.test.quotegenerator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemSideMenuIntentionBinding;
import com.test.quotegenerator.listeners.IntentionSelectedListener;
import com.test.quotegenerator.model.intentions.Intention;

import java.util.ArrayList;
import java.util.List;

public class IntentionsListView {

    /**
     * Index-aligned with intentions; setSelectedItem relies on entry i being the row for
     * intentions.get(i).
     */
    private List<ItemSideMenuIntentionBinding> viewBindings = new ArrayList<>();
    private List<Intention> intentions = new ArrayList<>();

    public IntentionsListView(LinearLayout menuContainer,
                              List<Intention> intentions,
                              final IntentionSelectedListener intentionSelectedListener) {

        // Keeps the caller's list reference, so the id lookup in selectIntention sees that list as
        // it is when it runs.
        this.intentions = intentions;

        Context context = menuContainer.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < intentions.size(); i++) {
            final Intention intention = intentions.get(i);
            View itemView = inflater.inflate(R.layout.item_side_menu_intention, null);
            ItemSideMenuIntentionBinding binding = DataBindingUtil.bind(itemView);

            // intention images
            if (intention.getMediaUrl() == null) {
                // Intentions without a media URL get a fixed local drawable instead of a remote
                // image.
                binding.intentionImage.setImageResource(R.drawable.theme_ic_back);
            } else {

                Glide.with(context).load(intention.getMediaUrl())
                        .crossFade()
                        .centerCrop()
                        .into(binding.intentionImage);
            }

            binding.intentionTitle.setText(intention.getLabel());

            // A final copy of the loop index lets the click listener highlight its own row.
            final int position = i;
            binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectedItem(position);
                    if (intentionSelectedListener != null) {
                        intentionSelectedListener.onSelected(intention);
                    }
                }
            });

            // remember views
            viewBindings.add(binding);

            // add views
            menuContainer.addView(itemView);
        }

    }

    /**
     * A null argument or an id that matches nothing leaves the current highlight unchanged. Only
     * the first matching intention is highlighted.
     */
    public void selectIntention(Intention intention) {
        if (intention == null)
            return;

        for (int i = 0; i < intentions.size(); i++) {
            // Compares ids rather than references, so an equal intention from another list still
            // matches. The given intention's id must not be null.
            if (intention.getIntentionId().equals(intentions.get(i).getIntentionId())) {
                setSelectedItem(i);
                break;
            }
        }
    }

    /**
     * Negative positions are ignored. Any other position sets the selected background on that row
     * and clears it on all others. A position past the end, such as 5 with 4 rows, clears every
     * highlight.
     */
    public void setSelectedItem(int position) {
        if (position < 0)
            return;

        for (int i = 0; i < viewBindings.size(); i++) {
            // Resource 0 removes the background, which unhighlights the row.
            viewBindings.get(i).container.setBackgroundResource(i == position ? R.drawable.selected_bg : 0);
        }

    }

}
