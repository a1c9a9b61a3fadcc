/*
 * Builds one tappable row for each share target listed in the resource arrays, skipping any target
 * whose app is missing, and sends a tap to the matching share helper. The static show() methods
 * fill the four fields before the dialog is shown, and the click handlers read them later, so they
 * must be set before onCreateView runs. Each tap logs an analytics event, sends the picture with
 * its quote and then dismisses the dialog.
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
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.utils.Logger;
import com.test.quotegenerator.utils.Utils;
import com.test.quotegenerator.utils.UtilsShare;

/**
 * Chooser of the app that receives a picture and its quote, drawn into the picture. The quote may
 * be null: the picture is then sent alone. The targets are those of the GIF chooser; an app that
 * is not installed is left out.
 */
public class SendChooserDialog extends BaseDialog {

    /**
     * Used both to share the picture and, through the share-event helper, to name it in analytics
     * and store it as a favorite.
     */
    private String imageUri;
    /**
     * Label of the Send analytics event; the shorter show() derives it from imageUri.
     */
    private String imageName;
    private Quote quote;
    private boolean isBubble;

    public static void show(FragmentActivity activity, String imageUri, Quote quote, boolean isBubble) {
        // Derives the image name from the URI, so callers that hold only the URI can use the
        // fuller overload.
        show(activity, imageUri, Utils.getImageNameFromUri(imageUri), quote, isBubble);
    }

    public static void show(FragmentActivity activity, String imageUri, String imageName, Quote quote, boolean isBubble) {
        SendChooserDialog dialog = new SendChooserDialog();
        dialog.imageUri = imageUri;
        dialog.imageName = imageName;
        dialog.quote = quote;
        dialog.isBubble = isBubble;
        // Any exception from show() is logged and swallowed, so the caller is never interrupted;
        // the dialog then does not appear.
        try {
            dialog.show(activity.getSupportFragmentManager(), SendChooserDialog.class.getSimpleName());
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

    private void initSendItems(LinearLayout selectSendIcons) {
        Context context = selectSendIcons.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Labels and icons are parallel arrays: the icon at index i belongs to the label at index
        // i, so both arrays must keep the same order and length.
        final String[] items = context.getResources().getStringArray(R.array.share_gif_dialog_text);
        // The TypedArray is recycled only after the loop, because every row reads its icon from
        // it.
        TypedArray icons = context.getResources().obtainTypedArray(R.array.share_gif_dialog_items);

        for (int i = 0; i < items.length; i++) {
            // Kept final so the click listener can capture it.
            final String actionName = items[i];
            String packageName = getPackageName(actionName);
            // A label with no package is always shown, and a labelled app only when it is
            // installed. For example, if label 2 maps to an uninstalled package, that row is
            // skipped, but label 3 still gets icon 3 because i advances anyway.
            if (packageName != null && !Utils.isPackageInstalled(getActivity(), packageName)) {
                continue;
            }
            View itemView = inflater.inflate(R.layout.item_side_menu_promotion, null);
            ItemSideMenuPromotionBinding binding = DataBindingUtil.bind(itemView);
            // -1 is the fallback when entry i is not a resource.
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
     * Chooses the share route by comparing the tapped label with string resources: the messenger
     * label, then the "more" label for the system share sheet, then a packaged app. A label that
     * matches none of these sends only the Send event before the dialog closes.
     */
    private void onShareAction(String item) {
        // Sent for every tap before the route is chosen, with the image name as label and the
        // tapped text as value.
        AnalyticsHelper.sendEvent("Image", "Send", imageName, item);
        if (item.equals(getString(R.string.share_dialog_messenger))) {
            // Unlike the other two routes, this method records no share event or favorite here,
            // only the Send event above.
            UtilsShare.sendToFacebookMessenger(getActivity(), imageUri, quote, PictureSource.SERVER, isBubble);
        } else if (item.equals(getString(R.string.share_more))) {
            // Because the source is SERVER, the share event also stores the quote and the picture
            // URI as favorites.
            AnalyticsHelper.sendShareEvent("ShareMore", quote, imageUri, PictureSource.SERVER, null);
            UtilsShare.shareImage(getActivity(), imageUri, quote, isBubble);
        } else {
            String packageName = getPackageName(item);
            if (packageName != null) {
                AnalyticsHelper.sendShareEvent("ShareToApp", quote, imageUri, PictureSource.SERVER, packageName);
                UtilsShare.shareByPackageName(getActivity(), packageName, imageUri, quote, isBubble, true);
            }
        }

        // Dismissed on every tap, whether or not a route matched.
        dismiss();
    }

    /**
     * The app behind a target label; null for Messenger and for the system chooser.
     */
    private String getPackageName(String item) {
        // Labels are compared with string resources, so the entries of
        // R.array.share_gif_dialog_text must equal these strings exactly for a target to be
        // recognised.
        if (item.equals(getString(R.string.share_dialog_facebook))) {
            return "com.facebook.katana";
        }
        if (item.equals(getString(R.string.share_dialog_whatsapp))) {
            return "com.whatsapp";
        }
        if (item.equals(getString(R.string.share_dialog_viber))) {
            return "com.viber.voip";
        }
        if (item.equals(getString(R.string.share_dialog_snapchat))) {
            return "com.snapchat.android";
        }
        if (item.equals(getString(R.string.share_dialog_instagram))) {
            return "com.instagram.android";
        }
        if (item.equals(getString(R.string.share_dialog_twitter))) {
            return "com.twitter.android";
        }
        return null;
    }
}
