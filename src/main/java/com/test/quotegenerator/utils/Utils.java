/*
 * Static helpers used across the app: switching language through LocaleManager, building image and
 * resource paths, and device actions such as copying text, saving a picture, opening the store
 * page, downloading a file, reading the Facebook profile and routing a sticker share by the stored
 * share mode. State lives only in PrefManager's and LocaleManager's preferences. LANGUAGES is the
 * single table that links a language index to its code.
 */
package com.test.quotegenerator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.TranslationActivity;
import com.test.quotegenerator.dialog.SendChooserDialog;
import com.test.quotegenerator.dialog.ShareSettingsDialog;
import com.test.quotegenerator.model.PictureSource;
import com.test.quotegenerator.model.texts.Quote;
import com.test.quotegenerator.network.ApiClient;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Utils {
    /**
     * Language codes by the app's language index: 0 English, 1 French, 2 Spanish.
     */
    public static final String[] LANGUAGES = {"en", "fr", "es"};

    /**
     * getImagePath puts this before relative image paths; the full-size prefix is only handed out
     * by its getter.
     */
    private static final String IMAGE_PREFIX = "http://images.example/";
    private static final String FULL_IMAGE_PREFIX = "http://cdn.example/";

    public static void setLanguage(Context context, int language) {
        // Keeps the cached server data.
        setLanguage(context, language, false);
    }

    /**
     * Stores and applies the language. With reloadData the cached server answers, which are in
     * the old language, are dropped.
     */
    public static void setLanguage(Context context, int language, boolean reloadData) {
        // The returned context is dropped; only the in-place update of this context's resources
        // takes effect here.
        LocaleManager.setNewLocale(context, language);
        if (reloadData) {
            ApiClient.clearData();
        }
    }

    public static String getLanguageString(int language) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return LANGUAGES[language];
    }

    public static String getImagePrefix() {
        return IMAGE_PREFIX;
    }

    public static String getFullImagePrefix() {
        return FULL_IMAGE_PREFIX;
    }

    /**
     * The last path segment: "http://host/a/b.jpg?x=1" gives "b.jpg".
     */
    public static String getImageNameFromUri(String uri) {
        String path = Uri.parse(uri).getLastPathSegment();
        // A string with no path segments comes back unchanged.
        return path == null ? uri : path;
    }

    /**
     * The picture that belongs to the quote, with the image host added to a relative path; null
     * when the quote has none.
     */
    public static String getImagePath(Quote quote) {
        String imageUrl = quote.getImageUrl();
        // The http test also covers https, so absolute links pass as they are; a relative
        // pics/a.jpg gets the image prefix.
        if (imageUrl == null || imageUrl.startsWith("http")) {
            return imageUrl;
        }
        return IMAGE_PREFIX + imageUrl;
    }

    public static String getResourcePath(Context context, int resourceId) {
        // Builds an android.resource URI from the package name and numeric id, which
        // ContentResolver can open.
        return ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + resourceId;
    }

    public static String getFacebookProfilePictureUrl(String facebookId) {
        // Asks the Graph API for the large profile picture of that id.
        return "https://graph.facebook.com/" + facebookId + "/picture?type=large";
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 fetch only the basic info; a failed lookup is what means not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isMorningTime() {
        // Local hours 0 to 11 count as morning: 11:59 gives true, 12:00 gives false.
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12;
    }

    public static void copyTextToClipBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name.
        clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.app_name), text));
        Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show();
    }

    public static void saveImageToGallery(final Activity activity, final String imageUri) {
        // Glide loads the picture as a Bitmap asynchronously; saving and the toast run only once
        // it is ready.
        Glide.with(activity).load(imageUri).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                String title = getImageNameFromUri(imageUri);
                // The file name serves as both title and description of the gallery entry.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
                Toast.makeText(activity, R.string.image_saved, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens this app's store page, in the store app when there is one.
     */
    public static void rateManually(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme needs a store app; without one, startActivity throws and the web
            // page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Downloads url into the app's external files folder under fileName. Emits true on success
     * and false on any failure, on the main thread.
     */
    public static Observable<Boolean> requestDownloadFile(final Activity activity, final String url, final String fileName) {
        // The target file is fixed on the calling thread, before any subscriber runs.
        final File file = new File(activity.getExternalFilesDir(null), fileName);
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // execute blocks, which is why the work runs on a new thread below.
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    // A non-2xx reply gives false and writes no file.
                    if (!response.isSuccessful()) {
                        response.close();
                        subscriber.onNext(false);
                    } else {
                        InputStream inputStream = response.body().byteStream();
                        OutputStream outputStream = new FileOutputStream(file);
                        // Copies in 8 KB chunks until read returns -1 at the end of the body.
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                        }
                        outputStream.close();
                        response.close();
                        subscriber.onNext(true);
                    }
                } catch (Exception e) {
                    Logger.e("Download " + url + " : " + e.toString());
                    // Failures become false rather than onError, so subscribers get exactly one
                    // value and then completion.
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the signed-in Facebook user's id and first name.
     */
    public static void loadFacebookProfileData() {
        GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (object != null) {
                    // optString gives an empty string for a missing field rather than null.
                    PrefManager.instance().setFacebookId(object.optString("id"));
                    PrefManager.instance().setFirstName(object.optString("first_name"));
                } else {
                    // A null object means the request failed; the stored id and name stay as they
                    // were.
                    Logger.e("Facebook profile : " + response.toString());
                }
            }
        }).executeAsync();
    }

    /**
     * Shares a sticker the way the user chose in ShareSettingsDialog, which is asked first.
     */
    public static void shareSticker(AppCompatActivity activity, String imageUrl, Quote quote) {
        // 0, the unset value, and any unknown mode fall through to ShareSettingsDialog.
        switch (PrefManager.instance().getShareMode()) {
            case 1:
                UtilsShare.sendToFacebookMessenger(activity, imageUrl, quote, PictureSource.SERVER, false);
                break;
            case 2:
                // Without a quote the preview is skipped and the chooser opens directly.
                if (PrefManager.instance().isShowPreview() && quote != null) {
                    Intent intent = new Intent(activity, TranslationActivity.class);
                    intent.putExtra("quote", quote);
                    intent.putExtra("image_url", imageUrl);
                    activity.startActivity(intent);
                } else {
                    SendChooserDialog.show(activity, imageUrl, quote, false);
                }
                break;
            default:
                ShareSettingsDialog.show(activity, imageUrl, quote);
                break;
        }
    }
}
