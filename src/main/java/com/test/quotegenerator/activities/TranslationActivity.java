/*
 * Builds a three-page pager from the quote and image URL extras. Pages 0 and 1 are
 * TranslationPreviewFragment with the flag false and true, and every other position is the
 * language list. The language page loads the service's languages in the app language and keeps
 * them in the same order as the list rows. A tap requests a translation and swaps a preview of the
 * translated quote into its preview container. Both requests share the fragment's loading flag,
 * and the fragment rereads the extras from its host activity's intent, so it only works inside
 * this activity.
 */
package com.test.quotegenerator.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.ActivityTranslationBinding;
import com.test.quotegenerator.databinding.FragmentTranslationCustomLanguageBinding;
import com.test.quotegenerator.fragments.tabs.TranslationPreviewFragment;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.model.texts.TranslationLanguage;
import com.test.quotegenerator.model.texts.TranslationResult;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.utils.LocaleManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsUI;
import com.test.quotegenerator.viewmodel.RecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews the quote on the picture before sending: drawn into the picture, in a speech bubble,
 * or translated into a language the translation service offers. Tapping a preview opens the send
 * chooser.
 */
public class TranslationActivity extends BaseActivity {
    /**
     * The quote extra must be a Parcelable Quote. It is read in onCreate and again by
     * CustomLanguageFragment when translating.
     */
    private static final String QUOTE = "quote";
    private static final String IMAGE_URL = "image_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTranslationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_translation);

        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setTitle(R.string.action_view);

        final Quote quote = getIntent().getParcelableExtra(QUOTE);
        final String imageUrl = getIntent().getStringExtra(IMAGE_URL);

        binding.vpItems.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        // Both preview pages show the same quote and picture and differ only in
                        // the boolean passed to newInstance.
                        return TranslationPreviewFragment.newInstance(quote, imageUrl, false);
                    case 1:
                        return TranslationPreviewFragment.newInstance(quote, imageUrl, true);
                    default:
                        return new CustomLanguageFragment();
                }
            }

            @Override
            public int getCount() {
                // This must match the switch: the default branch returns a language page, so a
                // larger count would add more copies of it.
                return 3;
            }
        });
        binding.vpItemsPageIndicator.setViewPager(binding.vpItems);
        UtilsUI.setPagerIndicatorAppStyle(binding.vpItemsPageIndicator);
    }

    /**
     * Lists the languages of the translation service, named in the app's language. A tapped
     * language gets the quote translated and previewed above the list.
     */
    public static class CustomLanguageFragment extends Fragment {
        private FragmentTranslationCustomLanguageBinding binding;
        /**
         * Its isDataLoading flag is bound to the layout and handed to the Callback of both the
         * language request and the translate request.
         */
        private RecyclerViewModel viewModel = new RecyclerViewModel();
        /**
         * This stays null until the languages load. Rows map to it by position because the name
         * list is built in the same order.
         */
        private List<TranslationLanguage> languages;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_translation_custom_language, container, false);
            binding = DataBindingUtil.bind(view);
            binding.setViewModel(viewModel);

            binding.lvLanguages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // A tap can only happen once the adapter exists, which is set only after
                    // languages is assigned.
                    translate(languages.get(position).getCode());
                }
            });

            loadLanguages();
            return view;
        }

        private String getAppLanguage() {
            // Turns the selected app language into the string form Utils gives. It asks for
            // language names in that language and is also sent with each translation request.
            return Utils.getLanguageString(LocaleManager.getSelectedLanguage(getActivity()));
        }

        private void loadLanguages() {
            ApiClient.getInstance().getTranslationService().getSupportedLanguages(getAppLanguage())
                    .enqueue(new Callback<List<TranslationLanguage>>(getActivity(), viewModel.isDataLoading) {
                        @Override
                        public void onDataLoaded(List<TranslationLanguage> data) {
                            // A null list means the call failed, so the error is shown and the
                            // list stays empty.
                            if (data == null) {
                                UtilsUI.showErrorInSnackBar(getActivity(), getString(R.string.network_error));
                                return;
                            }
                            languages = data;
                            List<String> names = new ArrayList<>();
                            for (TranslationLanguage language : data) {
                                names.add(language.getName());
                            }
                            binding.lvLanguages.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
                        }
                    });
        }

        private void translate(String languageCode) {
            final Quote quote = getActivity().getIntent().getParcelableExtra(QUOTE);
            final String imageUrl = getActivity().getIntent().getStringExtra(IMAGE_URL);
            // The quote is reread from the host intent on every tap, so the text sent is always
            // the original and never an earlier translation.
            ApiClient.getInstance().getTranslationService().translate(quote.getTextId(), quote.getContent(), getAppLanguage(), languageCode)
                    .enqueue(new Callback<TranslationResult>(getActivity(), viewModel.isDataLoading) {
                        @Override
                        public void onDataLoaded(TranslationResult result) {
                            // A result without text is treated the same as a failed call.
                            if (result == null || result.getTranslatedText() == null) {
                                UtilsUI.showErrorInSnackBar(getActivity(), getString(R.string.network_error));
                                return;
                            }
                            // The same text in another language: it keeps its ids.
                            Quote translatedQuote = new Quote();
                            translatedQuote.setTextId(quote.getTextId());
                            translatedQuote.setPrototypeId(quote.getPrototypeId());
                            translatedQuote.setContent(result.getTranslatedText());
                            // Replacing the preview means a second language tap swaps out the
                            // first preview instead of stacking on it. The flag false matches the
                            // first pager page.
                            getChildFragmentManager().beginTransaction()
                                    .replace(R.id.preview_container, TranslationPreviewFragment.newInstance(translatedQuote, imageUrl, false))
                                    .commit();
                        }
                    });
        }
    }
}
