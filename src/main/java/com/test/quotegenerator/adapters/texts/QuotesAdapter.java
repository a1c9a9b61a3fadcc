/*
 * Lists Quote texts, each with an optional share count, and reports a tapped row's text and view
 * to the QuoteSelectedListener. Two flags shape what happens. displayNumberOfShares is read when a
 * row is bound, so a change shows only after the rows are rebound. animatedSelection is read when
 * a row is tapped, so a change applies to the next tap at once. With animation on, the listener is
 * called from the animation's end action instead of straight from the click.
 */
package com.test.quotegenerator.adapters.texts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ItemQuoteRecommendationBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.Quote;

import java.util.List;

/**
 * One row per text, with its share count when known. A tap passes the text and the tapped row to
 * the listener.
 */
public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.BindingHolder> {
    /**
     * In milliseconds. The listener hears of a tap only after the shrink, so this is also the
     * selection delay.
     */
    private static final long SELECTION_ANIMATION_DURATION = 150;

    private List<Quote> quotes;
    private QuoteSelectedListener quoteSelectedListener;
    /**
     * Counts are shown unless turned off.
     */
    private boolean displayNumberOfShares = true;
    /**
     * Off by default, so taps reach the listener immediately.
     */
    private boolean animatedSelection;

    public QuotesAdapter(List<Quote> quotes, QuoteSelectedListener quoteSelectedListener) {
        this.quotes = quotes;
        this.quoteSelectedListener = quoteSelectedListener;
    }

    public void setDisplayNumberOfShares(boolean displayNumberOfShares) {
        this.displayNumberOfShares = displayNumberOfShares;
    }

    /**
     * With animated selection a tapped row first pulses, and the listener hears of the tap only
     * when the pulse ends.
     */
    public void setAnimatedSelection(boolean animatedSelection) {
        this.animatedSelection = animatedSelection;
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_recommendation, parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        final Quote quote = quotes.get(position);
        ItemQuoteRecommendationBinding binding = holder.getBinding();
        // Every field is set on every bind so a recycled row shows nothing of its previous text.
        binding.tvText.setText(quote.getContent());

        // The count shows only when it is wanted and the text has one.
        if (displayNumberOfShares && quote.getNbSharesForIntention() != null) {
            binding.tvShares.setText(String.valueOf(quote.getNbSharesForIntention()));
            binding.tvShares.setVisibility(View.VISIBLE);
        } else {
            // Hidden on every bind where it doesn't apply, so a recycled row never keeps an older
            // count; GONE also frees the count's space.
            binding.tvShares.setVisibility(View.GONE);
        }

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (!animatedSelection) {
                    // Returns so the animated path below never runs for this tap.
                    quoteSelectedListener.onQuoteSelected(quote, view);
                    return;
                }
                // Shrinks the row to 95% over SELECTION_ANIMATION_DURATION. withEndAction runs
                // once the animation finishes.
                view.animate().scaleX(0.95f).scaleY(0.95f).setDuration(SELECTION_ANIMATION_DURATION)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The scale is restored before the listener runs so the row looks
                                // normal if the list stays on screen.
                                view.setScaleX(1f);
                                view.setScaleY(1f);
                                // The same view the user tapped is passed on, now back at full
                                // scale.
                                quoteSelectedListener.onQuoteSelected(quote, view);
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return quotes.size();
    }

    public static class BindingHolder extends RecyclerView.ViewHolder {
        private ItemQuoteRecommendationBinding binding;

        public BindingHolder(View rowView) {
            super(rowView);
            binding = DataBindingUtil.bind(rowView);
        }

        public ItemQuoteRecommendationBinding getBinding() {
            return binding;
        }
    }
}
