/*
 * Unlocks a batch of bonus items once the dialog opens and restarts the sticker screen when it is
 * closed. The show method displays the dialog and then switches on the share feature in
 * preferences. onCreateView binds this dialog as the layout's view model, shows a progress dialog
 * and requests the bonus content; the callback closes the progress dialog and unlocks up to 15
 * items that are not yet unlocked. onCloseClicked is called from the layout.
 */
package com.test.quotegenerator.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.databinding.DialogStickersDonationBinding;
import com.test.quotegenerator.model.MoodMenuItem;
import com.test.quotegenerator.network.DataManager;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsUI;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class StickersDonationsDialog extends BaseDialog {

    public StickersDonationsDialog() {

    }

    public static void show(FragmentActivity activity) {
        new StickersDonationsDialog().show(activity.getSupportFragmentManager(), StickersDonationsDialog.class.getSimpleName());
        // The flag is set right after show is called, whether or not the user goes on to unlock
        // anything.
        PrefManager.instance().setShareFeatureEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_stickers_donation, null);
        DialogStickersDonationBinding binding = DataBindingUtil.bind(view);
        // The layout calls onCloseClicked through this view model binding.
        binding.setViewModel(this);

        final ProgressDialog progressDialog = UtilsUI.showProgressDialog(getActivity());
        DataManager.requestBonusContent().subscribe(new Action1<List<MoodMenuItem>>() {
            @Override
            public void call(List<MoodMenuItem> moodMenuItems) {
                progressDialog.dismiss();

                // A null result unlocks nothing and the dialog stays open. Example: 20 items with
                // 8 already unlocked leave 12, and all 12 are unlocked; 30 left over give only the
                // first 15.
                if (moodMenuItems != null) {
                    // skip items that are already unlocked, then unlock up to 15 of the rest
                    List<MoodMenuItem> filteredItems = new ArrayList<>();
                    for (MoodMenuItem moodMenuItem : moodMenuItems) {
                        if (!PrefManager.instance().isIntentionUnlocked(moodMenuItem.getId())) {
                            filteredItems.add(moodMenuItem);
                        }
                    }

                    for (int i = 0; i < Math.min(15, filteredItems.size()); i++) {
                        // Each call also receives the whole filtered list, not just the item being
                        // unlocked.
                        PrefManager.instance().unlockIntention(filteredItems.get(i).getId(), filteredItems);
                    }
                }

            }
        });

        return view;
    }

    public void onCloseClicked(View view) {
        // Only a StickersMainActivity host is restarted; any other host just sees the dialog
        // close.
        if (getActivity() instanceof StickersMainActivity) {
            ((StickersMainActivity)getActivity()).restartActivity();
        }
        dismiss();
    }

}
