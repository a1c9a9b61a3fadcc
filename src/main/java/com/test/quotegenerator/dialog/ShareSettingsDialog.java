/*
 * Lets the user choose how later shares are sent, saves that choice, and carries out the current
 * share that way. The show method stores the image URL and quote on a new dialog and shows it. The
 * Messenger button saves share mode 1 and sends straight to Messenger; the other button saves
 * share mode 2 and opens either a preview screen or the send chooser. Each button closes this
 * dialog after starting the next step.
 */
package com.test.quotegenerator.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.databinding.DialogShareSettingsBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.UtilsShare;

public class ShareSettingsDialog extends BaseDialog {
    private String imageUrl;
    private Quote quote;

    public ShareSettingsDialog() {

    }

    public static void show(FragmentActivity activity, String imageUrl, Quote quote) {
        ShareSettingsDialog dialogFragment = new ShareSettingsDialog();
        dialogFragment.imageUrl = imageUrl;
        dialogFragment.quote = quote;
        dialogFragment.show(activity.getSupportFragmentManager(), ShareSettingsDialog.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share_settings, null);
        DialogShareSettingsBinding binding = DataBindingUtil.bind(view);
        binding.btnUseMessenger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mode 1 is saved before the send, so the choice is kept even if the Messenger
                // send fails.
                PrefManager.instance().setShareMode(1);
                AnalyticsHelper.sendEvent("SetSharingMode", "Facebook");
                UtilsShare.sendToFacebookMessenger(getActivity(), imageUrl, quote, PictureSource.SERVER, false);
                dismiss();
            }
        });
        binding.btnUseOtherApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrefManager.instance().setShareMode(2);
                AnalyticsHelper.sendEvent("SetSharingMode", "ShareMenu");

                // The preview screen opens only when preview is enabled in preferences and a quote
                // exists; with a null quote the chooser opens even if preview is on.
                if (PrefManager.instance().isShowPreview() && quote != null) {
                    Intent intent = new Intent(getActivity(), TranslationActivity.class);
                    // The quote travels as an intent extra under "quote", with the image URL under
                    // "image_url".
                    intent.putExtra("quote", quote);
                    intent.putExtra("image_url", imageUrl);
                    startActivity(intent);
                } else {
                    SendChooserDialog.show(getActivity(), imageUrl, quote, false);
                }

                // Dismissing after the next screen or dialog has been started leaves only that
                // step on screen.
                dismiss();
            }
        });

        return view;
    }
}
