/*
 * Shows a short list of quotes and opens picture recommendations for the one the user picks. The
 * show method copies the quotes into the fragment's arguments; onCreateView reads them back, keeps
 * the first four and puts them in a RecyclerView through QuotesAdapter. Picking a quote starts the
 * recommendation screen with that quote's ids and text, then closes the dialog.
 */
package com.test.quotegenerator.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.DialogTextListBinding;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TextListDialog extends BaseDialog {

    /**
     * Argument key under which show stores the quote list and onCreateView reads it back.
     */
    private static final String QUOTES = "quotes";

    /**
     * Filled in onCreateView from the arguments, not by show.
     */
    private List<Quote> quotes;

    public TextListDialog() {
    }

    public static void show(AppCompatActivity activity, List<Quote> quotes) {
        TextListDialog dialogFragment = new TextListDialog();
        // The list is copied into the arguments before show and must not be null, because
        // onCreateView reads its size.
        Bundle args = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the given list is copied into a new one
        // before it is stored.
        args.putParcelableArrayList(QUOTES, new ArrayList<>(quotes));
        dialogFragment.setArguments(args);
        dialogFragment.show(activity.getSupportFragmentManager(),
                TextListDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_text_list, null);
        DialogTextListBinding binding = DataBindingUtil.bind(view);
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        binding.recyclerMenuItems.setHasFixedSize(true);

        // Read from the arguments each time the view is created, so the list is available again
        // when the view is rebuilt.
        quotes = getArguments().getParcelableArrayList(QUOTES);
        // show at most 4 quotes
        quotes = quotes.subList(0, Math.min(4, quotes.size()));

        final QuotesAdapter adapter = new QuotesAdapter(quotes, new QuoteSelectedListener() {
            @Override
            public void onQuoteSelected(Quote quote, View view) {
                Intent intent = new Intent(getActivity(), PicturesRecommendationActivity.class);
                intent.putExtra("quote_id", quote.getTextId());
                intent.putExtra("quote_prototype_id", quote.getPrototypeId());
                intent.putExtra("quote_text", quote.getContent());
                // The fixed "Catalyst" value is passed as the context extra for every quote picked
                // here.
                intent.putExtra("context", "Catalyst");
                startActivity(intent);

                dismiss();
            }
        });
        // Share counts are turned off for this list.
        adapter.setDisplayNumberOfShares(false);
        binding.recyclerMenuItems.setAdapter(adapter);

        return view;
    }

}
