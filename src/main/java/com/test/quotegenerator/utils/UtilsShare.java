/*
 * Shares the app's cards and links with other apps. Picture shares go through prepareImage, which
 * renders the card with PostCardRenderer behind a progress dialog. It then hands the share file's
 * URI to a callback that builds either an ACTION_SEND intent or Messenger share params. GIF and
 * link shares skip rendering. Every intent ends in startShare, which targets the named app and
 * falls back to the system chooser.
 */
package com.test.quotegenerator.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.test.quotegenerator.AppConfiguration;
import com.test.quotegenerator.R;
import com.test.quotegenerator.ghostanalytics.AnalyticsHelper;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;

import rx.functions.Action1;

/**
 * Sends pictures, texts, GIFs and links to other apps. A picture is first rendered into the share
 * file (PostCardRenderer) and sent from there.
 */
public class UtilsShare {

    /**
     * Package of the Facebook app, the target of link shares.
     */
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    // The same request code SendGifDialog uses for Messenger shares.
    private static final int MESSENGER_SHARE_REQUEST_CODE = 505;

    /**
     * The picture goes as it is, the text beside it.
     */
    public static void shareByPackageName(Activity activity, String packageName, String imageUrl, String text) {
        // No text is drawn and isBubble is false, so the picture goes as JPEG.
        sendImage(activity, packageName, imageUrl, null, false, text);
    }

    /**
     * With textOnImage the quote is drawn into the picture (in a speech bubble above it when
     * isBubble); otherwise the picture goes as it is and the quote's text beside it.
     */
    public static void shareByPackageName(Activity activity, String packageName, String imageUrl, Quote quote,
                                          boolean isBubble, boolean textOnImage) {
        // A null quote means no text anywhere, only the picture.
        String quoteText = quote == null ? null : quote.getContent();
        if (textOnImage) {
            sendImage(activity, packageName, imageUrl, quoteText, isBubble, null);
        } else {
            sendImage(activity, packageName, imageUrl, null, isBubble, quoteText);
        }
    }

    /**
     * The picture with the quote drawn into it, to an app the user picks.
     */
    public static void shareImage(Activity activity, String imageUrl, Quote quote, boolean isBubble) {
        sendImage(activity, null, imageUrl, quote == null ? null : quote.getContent(), isBubble, null);
    }

    /**
     * The picture with the quote drawn into it, to Messenger: as the answer to Messenger when it
     * opened the app to pick content (pick mode, which this answer ends), else as a new share.
     */
    public static void sendToFacebookMessenger(final Activity activity, String imageUrl, Quote quote,
                                               PictureSource pictureSource, final boolean isBubble) {
        // Logged before rendering, so a share that fails to render is still counted.
        AnalyticsHelper.sendShareEvent("ShareMessenger", quote, imageUrl, pictureSource, null);
        prepareImage(activity, imageUrl, quote == null ? null : quote.getContent(), isBubble, new Action1<Uri>() {
            @Override
            public void call(Uri uri) {
                ShareToMessengerParams params = ShareToMessengerParams.newBuilder(uri, getImageMimeType(isBubble)).build();
                // In pick mode Messenger is waiting for this answer.
                if (AppConfiguration.isPickMode()) {
                    MessengerUtils.finishShareToMessenger(activity, params);
                } else {
                    MessengerUtils.shareToMessenger(activity, MESSENGER_SHARE_REQUEST_CODE, params);
                }
                // Cleared after either branch, so later shares go out as new shares.
                AppConfiguration.setPickMode(false);
            }
        });
    }

    /**
     * The GIF made last (PostCardRenderer's share GIF).
     */
    public static void shareGifByPackageName(Activity activity, String packageName) {
        startShare(activity, packageName, createGifIntent());
    }

    public static void shareGifImage(Activity activity) {
        startShare(activity, null, createGifIntent());
    }

    public static void shareLinkOnFacebook(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The link goes as plain text; if Facebook is not installed, startShare opens the chooser.
        intent.putExtra(Intent.EXTRA_TEXT, url);
        startShare(activity, FACEBOOK_PACKAGE, intent);
    }

    private static void sendImage(final Activity activity, final String packageName, String imageUrl,
                                   String textOnImage, final boolean isBubble, final String text) {
        prepareImage(activity, imageUrl, textOnImage, isBubble, new Action1<Uri>() {
            @Override
            public void call(Uri uri) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                // The MIME type must match the rendered file's format, which isBubble decides.
                intent.setType(getImageMimeType(isBubble));
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // EXTRA_TEXT only for text beside the picture; text drawn into it is not repeated
                // here.
                if (text != null) {
                    intent.putExtra(Intent.EXTRA_TEXT, text);
                }
                // The share file is reached through a content URI, so the receiving app needs this
                // read grant.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startShare(activity, packageName, intent);
            }
        });
    }

    /**
     * Renders the picture, with quoteText drawn into it when there is one, into a new share file
     * and hands that file's URI on. If the picture cannot be loaded or written, nothing is shared
     * and the user is told.
     */
    private static void prepareImage(final Activity activity, String imageUrl, String quoteText, boolean isBubble,
                                     final Action1<Uri> onPrepared) {
        // The dialog cannot be cancelled; the callback dismisses it on both outcomes.
        final ProgressDialog progressDialog = UtilsUI.showProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.processing_image));
        PostCardRenderer.requestPrepareSharingImage(activity, imageUrl, quoteText, isBubble).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean isPrepared) {
                progressDialog.dismiss();
                if (isPrepared) {
                    // The share file's URI is read only after rendering succeeded.
                    onPrepared.call(PostCardRenderer.getShareFileUri());
                } else {
                    UtilsUI.showErrorInSnackBar(activity, activity.getString(R.string.network_error));
                }
            }
        });
    }

    private static Intent createGifIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/gif");
        // The GIF file is sent as it is, with no rendering here, so it must already be written.
        intent.putExtra(Intent.EXTRA_STREAM, PostCardRenderer.getShareGifUri());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    // PostCardRenderer writes speech-bubble cards as PNG and the others as JPEG.
    private static String getImageMimeType(boolean isBubble) {
        return isBubble ? "image/png" : "image/jpeg";
    }

    /**
     * Into the named app; when no app is named, or the named one is not installed, the user picks
     * one in the system chooser.
     */
    private static void startShare(Activity activity, String packageName, Intent intent) {
        if (packageName != null) {
            intent.setPackage(packageName);
            try {
                activity.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                Logger.e("No app for " + packageName);
                intent.setPackage(null);
            }
        }
        // share_more is the chooser's title.
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_more)));
    }
}
