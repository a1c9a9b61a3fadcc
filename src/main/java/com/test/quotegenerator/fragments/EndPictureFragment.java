/*
 * Shows the closing card of an image sequence. It has a refresh button that passes clicks to a
 * listener supplied by the caller and an optional help prompt. When themes are enabled it also
 * shows a panel of three image themes fetched from the static API. newInstance stores the
 * listener, the view model and two flags directly on the instance rather than in arguments, so
 * they exist only on the object built there. onCreateView binds the layout to the fragment itself
 * and may start the theme request. The request's callback fills three option views, and each
 * option's click handler sends the chosen theme to the view model.
 */
package com.test.quotegenerator.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.FragmentPictureEndBinding;
import com.test.quotegenerator.dialog.HelpUsDialog;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.ThemeResponse;
import com.test.quotegenerator.network.ApiClient;
import com.test.quotegenerator.network.Callback;
import com.test.quotegenerator.viewmodel.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EndPictureFragment extends Fragment {

    private View.OnClickListener onNextClickListener;
    private MainActivityViewModel mainActivityViewModel;
    private String backToNormalLabel;
    private List<ThemeResponse.Theme> themes = new ArrayList<>();
    private FragmentPictureEndBinding binding;

    /**
     * The layout reads these observable flags through setViewModel(this), so setting them changes
     * the bound views without touching them directly.
     */
    public final ObservableField<Boolean> isThemeEnabled = new ObservableField<>(false);
    public final ObservableField<Boolean> isShowHelpUs = new ObservableField<>(false);

    public static EndPictureFragment newInstance(View.OnClickListener onNextClickListener, MainActivityViewModel mainActivityViewModel, boolean isThemeEnabled, boolean isShowHelpUs) {
        EndPictureFragment fragment = new EndPictureFragment();
        fragment.onNextClickListener = onNextClickListener;
        fragment.isThemeEnabled.set(isThemeEnabled);
        fragment.isShowHelpUs.set(isShowHelpUs);
        fragment.mainActivityViewModel = mainActivityViewModel;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picture_end, container, false);
        binding = DataBindingUtil.bind(view);
        binding.setViewModel(this);
        // The theme panel and the help prompt never show together: enabling themes turns the help
        // flag off before the request starts.
        if (isThemeEnabled.get()) {
            isShowHelpUs.set(false);
            showChooseThemePanel();
        }
        AnalyticsHelper.sendOneTimeEvent("FirstImageRefreshReached");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        // The label is cached while a Context is attached, so the theme callback can set the back
        // label without looking up a context.
        backToNormalLabel = context.getString(R.string.back_from_image_theme);
        super.onAttach(context);
    }

    public void onNextClicked(View view) {
        AnalyticsHelper.sendOneTimeEvent("FirstImageRefreshClicked");
        AnalyticsHelper.sendEvent("RefreshImages");
        if (onNextClickListener != null) {
            onNextClickListener.onClick(view);
        }
    }

    public void onHelpClicked(View view) {
        HelpUsDialog.show(mainActivityViewModel.getMainActivity());
    }

    /**
     * With a theme already selected, option 1 is the back entry set up in showChooseThemePanel, so
     * it reloads pictures instead of choosing a theme. Otherwise it selects the first random theme
     * once the themes have loaded.
     */
    public void onOption1Clicked(View view) {
        if (mainActivityViewModel.selectedTheme.get() != null) {
            mainActivityViewModel.loadPictures();
        } else if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(0));
        }
    }

    /**
     * themes stays empty until the theme request completes, so taps before that are ignored.
     */
    public void onOption2Clicked(View view) {
        if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(1));
        }
    }

    /**
     * Option 3 maps to index 2 of the three-item list built by getRandomThemeList.
     */
    public void onOption3Clicked(View view) {
        if (!themes.isEmpty()) {
            mainActivityViewModel.onImageThemeSelected(themes.get(2));
        }
    }

    /**
     * Sets the panel flag, then fetches themes asynchronously. A null response leaves all three
     * option views as the layout drew them.
     */
    private void showChooseThemePanel() {
        isThemeEnabled.set(true);
        ApiClient.getInstance().getStaticApiService().getThemes()
                .enqueue(new Callback<ThemeResponse>(getActivity()) {
                    @Override
                    public void onDataLoaded(ThemeResponse response) {
                        if (response != null) {
                            themes = getRandomThemeList(response.getThemes());

                            // This mirrors onOption1Clicked: when a theme is selected, option 1
                            // shows the back label and icon, and themes.get(0) is still picked but
                            // not displayed.
                            if (mainActivityViewModel.selectedTheme.get() != null) {
                                binding.tvOption1.setText(backToNormalLabel);
                                binding.ivOption1.setImageResource(R.drawable.theme_ic_back);
                            } else {
                                initOption(binding.ivOption1, binding.tvOption1, themes.get(0));
                            }

                            initOption(binding.ivOption2, binding.tvOption2, themes.get(1));
                            initOption(binding.ivOption3, binding.tvOption3, themes.get(2));
                        }
                    }
                });
    }

    /**
     * Loads the theme's default image from a fixed host prefix plus the theme's image path,
     * cropped to fill the view, and shows the theme's localized label beneath it.
     */
    private void initOption(ImageView ivOption, TextView tvLabel, ThemeResponse.Theme theme) {
        Glide.with(ivOption.getContext())
                .load("http://cdn.example/" + theme.getDefaultImage())
                .crossFade()
                .centerCrop()
                .into(ivOption);
        tvLabel.setText(theme.getLocalizedLabel());
    }

    /**
     * Builds the three offered themes in two steps: it first removes the selected theme, matched
     * by path, then draws three random entries. It edits the list passed in, so the response's own
     * list loses those entries. Example: with six themes and one selected, five remain, and the
     * draws pick from 5, then 4, then 3 entries.
     */
    private List<ThemeResponse.Theme> getRandomThemeList(List<ThemeResponse.Theme> themeList) {
        List<ThemeResponse.Theme> randomList = new ArrayList<>();

        // The currently selected theme is excluded from the choices
        if (mainActivityViewModel.selectedTheme.get() != null) {
            String selectedPath = mainActivityViewModel.selectedTheme.get().getPath();
            for (ThemeResponse.Theme theme : themeList) {
                if (theme.getPath().equals(selectedPath)) {
                    themeList.remove(theme);
                    // The loop breaks right after the remove, so iteration never continues over
                    // the modified list.
                    break;
                }
            }
        }

        // Each pick is removed from the pool, so no theme is offered twice.
        for (int i = 0; i < 3; i++) {
            int randomIndex = new Random().nextInt(themeList.size());
            ThemeResponse.Theme randomTheme = themeList.get(randomIndex);
            randomList.add(randomTheme);
            themeList.remove(randomIndex);
        }

        return randomList;
    }
}
