/*
 * Lists the texts saved as favorites in a vertical, divided list. The list is read from the
 * favorites database once, when the view is created. Tapping a row opens
 * PicturesRecommendationActivity with the text's details, using a shared-element transition from
 * the tapped row. The fragment is not refreshable.
 */
package com.test.quotegenerator.fragments.tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.recommendation.PicturesRecommendationActivity;
import com.test.quotegenerator.adapters.texts.QuotesAdapter;
import com.test.quotegenerator.databinding.FragmentRecyclerViewBinding;
import com.test.quotegenerator.ghostanalytics.GhostAnalytics;
import com.test.quotegenerator.listeners.QuoteSelectedListener;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;
import com.test.quotegenerator.widget.SimpleDividerItemDecoration;

public class FavoriteTextsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycler_view, container, false);
        FragmentRecyclerViewBinding binding = DataBindingUtil.bind(view);

        // A new RecyclerViewModel is created for the binding; nothing in this fragment updates it
        // afterwards.
        binding.setViewModel(new RecyclerViewModel());
        binding.recyclerMenuItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerMenuItems.setHasFixedSize(true);
        binding.recyclerMenuItems.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        // Favorites added or removed later only appear once the view is created again.
        binding.recyclerMenuItems.setAdapter(new QuotesAdapter(GhostAnalytics.instance().getFavoritesDatabase().getFavoriteTexts(), new QuoteSelectedListener() {
            @Override
            public void onQuoteSelected(Quote quote, View v) {
                Intent intent = new Intent(getActivity(), PicturesRecommendationActivity.class);
                // Four extras carry the text id, prototype id, content and the image path that
                // Utils.getImagePath works out from the quote.
                intent.putExtra("quote_id", quote.getTextId());
                intent.putExtra("quote_prototype_id", quote.getPrototypeId());
                intent.putExtra("quote_text", quote.getContent());
                intent.putExtra("image_path", Utils.getImagePath(quote));

                // The tapped row is the shared element under the name "text_transition". The
                // started activity must use the same transition name for Android to animate
                // between the two.
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(getActivity(), v,
                                "text_transition");
                ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
            }
        }));

        return view;
    }
}
