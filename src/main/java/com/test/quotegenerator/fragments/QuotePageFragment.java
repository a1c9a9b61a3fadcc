/*
 * Shows one quote as a data-bound page whose layout uses the fragment itself as its view model.
 * newInstance stores the quote in fields and also as a Parcelable argument. onCreate reads the
 * quote back from the arguments and refreshes quoteText, so a recreated page shows the same text.
 * getQuote hands the current quote to callers.
 */
package com.test.quotegenerator.fragments;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentQuoteBinding;
import com.test.quotegenerator.model.texts.Quote;

public class QuotePageFragment extends Fragment {

    private static final String QUOTE = "quote";

    /**
     * The layout observes this field through setViewModel(this), so each set() updates the bound
     * text view.
     */
    public final ObservableField<String> quoteText = new ObservableField<String>();
    private Quote quote;

    public QuotePageFragment()
    {}

    public static QuotePageFragment newInstance(Quote quote)
    {
        QuotePageFragment pageFragment = new QuotePageFragment();
        pageFragment.quote = quote;
        pageFragment.quoteText.set(quote.getContent());
        Bundle args = new Bundle();
        args.putParcelable(QUOTE, quote);
        pageFragment.setArguments(args);
        return pageFragment;
    }

    /**
     * A page that the system recreated gets its quote back from the arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the quote set in newInstance with the copy from the arguments and resets the
        // text from it.
        quote = getArguments().getParcelable(QUOTE);
        quoteText.set(quote.getContent());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote, container, false);

        FragmentQuoteBinding viewBinding = DataBindingUtil.bind(view);
        viewBinding.setViewModel(this);
        // Lets a long quote scroll inside the text view.
        viewBinding.tvQuote.setMovementMethod(new ScrollingMovementMethod());
        return view;
    }

    public Quote getQuote() {
        return quote;
    }
}
