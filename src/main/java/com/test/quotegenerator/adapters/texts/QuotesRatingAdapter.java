/*
 * Lists quiz contents as data-bound rows, marking as selected the row whose text id matches
 * selectedItem. It also flags the row at highLightedPosition. A tap makes that row the selection,
 * rebinds every row and then calls the ItemsUpdatedListener if one is set. highLightedPosition is
 * computed once from the initial selection and does not follow later taps, so it keeps marking the
 * original choice.
 */
package com.test.quotegenerator.adapters.texts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemQuoteBinding;
import com.test.quotegenerator.model.texts.QuizContent;
import com.test.quotegenerator.viewmodel.QuoteViewModel;

import java.util.List;

public class QuotesRatingAdapter extends RecyclerView.Adapter<QuotesRatingAdapter.BindingHolder> {

    private List<QuizContent> quotesList;
    private QuizContent selectedItem;
    private ItemsUpdatedListener itemsUpdatedListener;
    private int highLightedPosition;

    public QuotesRatingAdapter(List<QuizContent> quotesList, QuizContent selectedItem, ItemsUpdatedListener itemsUpdatedListener) {
        this.quotesList = quotesList;
        this.selectedItem = selectedItem;
        this.itemsUpdatedListener = itemsUpdatedListener;
        // This must run after quotesList and selectedItem are assigned, because the scan reads
        // both.
        this.highLightedPosition = getSelectedItemPosition();
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_quote, parent, false);
        return new BindingHolder(view);
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        QuizContent currentQuote = quotesList.get(position);
        // Matching is by text id, not by object identity, and selectedItem and its text must be
        // non-null here.
        boolean isSelected = currentQuote.getText().getTextId().equals(selectedItem.getText().getTextId());
        ItemQuoteBinding binding = holder.getBinding();
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedItem = currentQuote;
                // A full refresh is needed so that the previously selected row clears its state as
                // well.
                notifyDataSetChanged();
                if(itemsUpdatedListener != null) {
                    itemsUpdatedListener.onItemsUpdated();
                }
            }
        });
        // Each bind builds a fresh view model from the row's content, position, selection and
        // highlight flags.
        binding.setViewModel(
                new QuoteViewModel(
                        currentQuote,
                        position,
                        isSelected,
                        position == highLightedPosition
                )
        );
        // Applies the bindings at once so a recycled row does not briefly show its previous data.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return quotesList.size();
    }

    public QuizContent getSelectedItem() {
        return selectedItem;
    }

    /**
     * A linear scan by text id that returns 0 when nothing matches or the list is empty, so the
     * first row is then highlighted.
     */
    public int getSelectedItemPosition() {
        for(int i = 0; i < quotesList.size(); i++) {
            if(quotesList.get(i).getText().getTextId().equals(selectedItem.getText().getTextId())) {
                return i;
            }
        }
        return 0;
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {

        private ItemQuoteBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            // Requires item_quote to be a data-binding layout.
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemQuoteBinding getBinding() {
            return binding;
        }
    }

    public interface ItemsUpdatedListener {
        public void onItemsUpdated();
    }
}
