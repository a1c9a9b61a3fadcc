/*
 * Shows a short list of share targets for a selected image and posts it with a store link to the
 * app the user picks. The show method counts the share and stores the image URI on the dialog
 * before showing it. onCreateView builds an inner SendItemsView, which fills the container from
 * parallel text and icon arrays and wires each row to its own onShareAction. That handler logs an
 * analytics event, shares the image and closes the dialog.
 */
package com.test.quotegenerator.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogSendChooserBinding;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PrefManager;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;

public class SendVotecardDialog extends BaseDialog {

    /**
     * Set directly by show before the dialog is shown and read by the inner view when a row is
     * tapped.
     */
    private String selectedImageUri;

    public static void show(FragmentActivity activity, String selectedImageUri) {
        // The share counter goes up before the try, so it grows even when showing the dialog then
        // fails and is only logged.
        PrefManager.instance().increaseCountShared();
        try {
            SendVotecardDialog dialog = new SendVotecardDialog();
            dialog.selectedImageUri = selectedImageUri;
            dialog.show(activity.getSupportFragmentManager(), SendChooserDialog.class.getSimpleName());
        } catch (Exception ignored) {
            Logger.e("State lost on some devices : " + ignored.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_chooser, null);
        DialogSendChooserBinding binding = DataBindingUtil.bind(view);
        // SendItemsView does all its work in its constructor, so the instance is not kept.
        new SendItemsView(binding.container);

        return view;
    }

    /**
     * An inner class, not static, so it reaches the outer dialog's getString, getActivity, dismiss
     * and selectedImageUri.
     */
    public class SendItemsView {
        public SendItemsView(LinearLayout selectSendIcons) {
            Context context = selectSendIcons.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            final String[] items = context.getResources().getStringArray(R.array.share_votecard_text);
            TypedArray icons = context.getResources().obtainTypedArray(R.array.share_votecard_items);

            for (int i = 0; i < items.length; i++) {
                final String actionName = items[i];
                // Only the WhatsApp and Twitter rows are hidden when their packages are missing;
                // every other label in the array, Facebook included, always gets a row.
                if ((actionName.equals(getString(R.string.share_dialog_whatsapp))
                        && !Utils.isPackageInstalled(getActivity(), "com.whatsapp"))
                        || (actionName.equals(getString(R.string.share_dialog_twitter))
                        && !Utils.isPackageInstalled(getActivity(), "com.twitter.android"))) {
                    continue;
                }
                View itemView = inflater.inflate(R.layout.item_side_menu_promotion, null);
                ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(itemView);
                // Icons are read by the same index as labels, so both arrays must stay in the same
                // order; -1 is returned when no icon resource exists at i.
                binding.promotionIcon.setImageResource(icons.getResourceId(i, -1));
                binding.promotionTitle.setText(actionName);
                binding.container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onShareAction(actionName);
                    }
                });

                selectSendIcons.addView(itemView);
            }
            icons.recycle();
        }

        /**
         * The store page link is built from this app's package name and passed with the image URI
         * as the shared content.
         */
        private void onShareAction(String item) {
            String appPath = "http://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
            if (item.equals(getString(R.string.share_dialog_facebook))) {
                // The analytics event is sent before the share starts, so it is recorded even if
                // the target app then fails to open.
                AnalyticsHelper.sendShareEvent("ShareOnFbWall", null, selectedImageUri, PictureSource.SERVER, null);
                UtilsShare.shareByPackageName(getActivity(), "com.facebook.katana", selectedImageUri, appPath);
            }
            if (item.equals(getString(R.string.share_dialog_whatsapp))) {
                AnalyticsHelper.sendShareEvent("ShareWhatsApp", null, selectedImageUri, PictureSource.SERVER, null);
                UtilsShare.shareByPackageName(getActivity(), "com.whatsapp", selectedImageUri, appPath);
            }
            if (item.equals(getString(R.string.share_dialog_twitter))) {
                AnalyticsHelper.sendShareEvent("ShareTwitter", null, selectedImageUri, PictureSource.SERVER, null);
                UtilsShare.shareByPackageName(getActivity(), "com.twitter.android", selectedImageUri, appPath);
            }

            // Runs after any tap, whether or not the label matched one of the three targets.
            dismiss();
        }
    }
}
