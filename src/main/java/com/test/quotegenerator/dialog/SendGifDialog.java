/*
 * Shows a sheet of GIF share targets and sends the current shared GIF to the one the user taps.
 * The show method adds the dialog to the activity; onCreateView inflates the chooser layout and
 * fills its container. initSendItems builds one row per label in a string array, takes the
 * matching icon from a parallel typed array, and wires each row to onShareAction. onShareAction
 * matches the tapped label against known target labels, starts the share, then closes the dialog.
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

import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.databinding.DialogSendChooserBinding;
import com.test.quotegenerator.databinding.ItemSideMenuPromotionBinding;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;

public class SendGifDialog extends BaseDialog {

    public SendGifDialog() {

    }

    /**
     * Any exception from showing, such as a state-loss error, is caught and only logged, so the
     * caller never sees a failure and the dialog simply does not appear.
     */
    public static void show(FragmentActivity activity) {
        try {
            new SendGifDialog().show(activity.getSupportFragmentManager(), SendGifDialog.class.getSimpleName());
        } catch (Exception ignored) {
            Logger.e("State lost on some devices : " + ignored.toString());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_send_chooser, null);
        DialogSendChooserBinding binding = DataBindingUtil.bind(view);
        initSendItems(binding.container);
        return view;
    }

    /**
     * The text and icon arrays are read by the same index i, so the two resource arrays must keep
     * the same order and length; a skipped row still uses i, which keeps later rows aligned with
     * their icons.
     */
    private void initSendItems(LinearLayout selectSendIcons) {
        Context context = selectSendIcons.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        final String[] items = context.getResources().getStringArray(R.array.share_gif_dialog_text);
        TypedArray icons = context.getResources().obtainTypedArray(R.array.share_gif_dialog_items);

        for (int i = 0; i < items.length; i++) {
            final String actionName = items[i];
            // A row for WhatsApp, Viber, Snapchat, Instagram, Twitter or Facebook is hidden when
            // that app's package is not installed; Messenger and the generic share row are never
            // filtered here.
            if ((actionName.equals(getString(R.string.share_dialog_whatsapp))
                    && !Utils.isPackageInstalled(getActivity(), "com.whatsapp"))
                    || (actionName.equals(getString(R.string.share_dialog_viber))
                    && !Utils.isPackageInstalled(getActivity(), "com.viber.voip"))
                    || (actionName.equals(getString(R.string.share_dialog_snapchat))
                    && !Utils.isPackageInstalled(getActivity(), "com.snapchat.android"))
                    || (actionName.equals(getString(R.string.share_dialog_instagram))
                    && !Utils.isPackageInstalled(getActivity(), "com.instagram.android"))
                    || (actionName.equals(getString(R.string.share_dialog_twitter))
                    && !Utils.isPackageInstalled(getActivity(), "com.twitter.android"))
                    || (actionName.equals(getString(R.string.share_dialog_facebook))
                    && !Utils.isPackageInstalled(getActivity(), "com.facebook.katana"))) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_side_menu_promotion, null);
            ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(itemView);
            // getResourceId returns -1 when index i has no resource, for example when the icon
            // array is shorter than the text array.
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
        // The typed array is released once, after every row has read its icon, so it must not be
        // read after this point.
        icons.recycle();
    }

    /**
     * Each label check is a separate if, so a label equal to two strings would start two shares;
     * dismiss runs for every tap, including a label that matches nothing.
     */
    private void onShareAction(String item) {
        if (item.equals(getString(R.string.share_dialog_messenger))) {
            ShareToMessengerParams shareToMessengerParams =
                    ShareToMessengerParams.newBuilder(PostCardRenderer.getShareGifUri(), "image/gif")
                            .build();

            // In pick mode the GIF is returned to Messenger through finishShareToMessenger;
            // otherwise a new Messenger share starts with request code 505.
            if (AppConfiguration.isPickMode()) {
                MessengerUtils.finishShareToMessenger(getActivity(), shareToMessengerParams);
            } else {
                MessengerUtils.shareToMessenger(getActivity(), 505, shareToMessengerParams);
            }
            // Pick mode is cleared on both paths, so the next Messenger tap takes the normal share
            // path unless pick mode is set again.
            AppConfiguration.setPickMode(false);
        }
        if (item.equals(getString(R.string.share_dialog_facebook))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.facebook.katana");
        }
        if (item.equals(getString(R.string.share_dialog_whatsapp))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.whatsapp");
        }
        if (item.equals(getString(R.string.share_dialog_viber))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.viber.voip");
        }
        if (item.equals(getString(R.string.share_dialog_snapchat))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.snapchat.android");
        }
        if (item.equals(getString(R.string.share_dialog_instagram))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.instagram.android");
        }
        if (item.equals(getString(R.string.share_dialog_twitter))) {
            UtilsShare.shareGifByPackageName(getActivity(), "com.twitter.android");
        }
        // The generic row hands the GIF to the system share flow instead of to a fixed package.
        if (item.equals(getString(R.string.share_more))) {
            UtilsShare.shareGifImage(getActivity());
        }

        dismiss();
    }

}
