/*
 * Turns a photo and quote text into a square post card bitmap, and builds or extends an animated
 * GIF in the app's external files directory. Each public Observable does its work on a new thread
 * and delivers the result on the Android main thread, so the blocking Glide load and file I/O stay
 * off the UI thread. Quote text, and text added to a GIF, are drawn by inflating a layout,
 * measuring it and rendering it into a bitmap. The shared static file name must be set by
 * updateShareFileUri before a share image is written or read back.
 */
package com.test.quotegenerator.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.test.quotegenerator.QuoteGeneratorApplication;
import com.test.quotegenerator.R;
import com.test.quotegenerator.utils.gif.AnimatedGifEncoder;
import com.test.quotegenerator.utils.gif.GifDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PostCardRenderer {

    /**
     * Width and height in pixels of the square photo area; photos are center-cropped to this size
     * before text is added.
     */
    private static final int IMAGE_SIZE = 850;
    /**
     * Holds the name of the latest share image; it stays null until updateShareFileUri runs.
     */
    private static String shareFileName;

    public static String getShareFileName() {
        return shareFileName;
    }

    public static Uri getShareFileUri() {
        return QuoteGeneratorApplication.getInstance().getShareFileUri();
    }

    public static Uri getShareGifUri(){
        return QuoteGeneratorApplication.getInstance().getShareGifUri();
    }

    /**
     * Load or render failures are logged and emitted as a null bitmap rather than as onError, so
     * subscribers must check for null.
     */
    public static Observable<Bitmap> renderPostCardPreviewImage(final Context context, final String imagePath, final String quoteText, final boolean isBubble){
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    subscriber.onNext(createPostCardBitmap(context, imagePath, quoteText, isBubble));
                } catch (Exception ex) {
                    Logger.e(ex.toString());
                    subscriber.onNext(null);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits true once the card is written under a new timestamped name, or false if any step
     * throws; getShareFileName then returns that name.
     */
    public static Observable<Boolean> requestPrepareSharingImage(final Context context, final String imagePath, final String quoteText, final boolean isBubble){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    Bitmap bitmap = createPostCardBitmap(context, imagePath, quoteText, isBubble);
                    // The name is renewed before the stream opens, so each share writes a new file
                    // instead of overwriting the previous one.
                    updateShareFileUri();
                    FileOutputStream fOutputStream = new FileOutputStream(new File(context.getExternalFilesDir(null), shareFileName));
                    // Bubble cards are stored as lossless PNG and plain cards as JPEG, both at
                    // quality 100.
                    bitmap.compress(isBubble ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fOutputStream);
                    fOutputStream.close();
                    subscriber.onNext(true);
                } catch (Exception ex) {
                    Logger.e(ex.toString());
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads test.gif, appends a frame of the given text after the existing frames, and writes the
     * result back to the same file. An empty string is emitted whether or not the rewrite
     * succeeded.
     */
    public static Observable<String> addTextToGif(final Context context, final String addedText){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    List<Bitmap> listBitmap = new ArrayList<>();

                    GifDecoder gifDecoder = new GifDecoder();
                    FileInputStream inputStream = new FileInputStream(new File(context.getExternalFilesDir(null), "test.gif"));
                    gifDecoder.read(inputStream, 0);

                    int nbFrames = gifDecoder.getFrameCount();
                    // The delay of frame 0 is applied to every frame of the rewritten GIF.
                    int frameDelay = gifDecoder.getDelay(0);

                    // All frames are decoded into memory before the encoder reopens test.gif,
                    // because opening it for output would truncate the file being read.
                    for(int i = 0; i < nbFrames; i++){
                        gifDecoder.advance();
                        Bitmap bitmap = Bitmap.createBitmap(gifDecoder.getNextFrame());
                        listBitmap.add(bitmap);
                    }

                    View addedTextView = LayoutInflater.from(context).inflate(R.layout.template_app_text, null);
                    TextView textView = (TextView) addedTextView.findViewById(R.id.tv_text);
                    textView.setText(addedText);
                    // The text frame is sized to match the GIF's dimensions, so the encoder gets
                    // frames of one size.
                    Bitmap textBitmap = getBitmapFromView(addedTextView, gifDecoder.width, gifDecoder.height);

                    AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
                    gifEncoder.start(new FileOutputStream(new File(context.getExternalFilesDir(null), "test.gif")));
                    gifEncoder.setDelay(frameDelay);
                    gifEncoder.setRepeat(0);

                    for(Bitmap bitmap : listBitmap){
                        gifEncoder.addFrame(bitmap);
                    }
                    // Repeat the text frame so it stays visible for about three seconds
                    int textFrames = (int) (3000.0 / frameDelay);
                    for(int j = 0; j < textFrames; j++){
                        gifEncoder.addFrame(textBitmap);
                    }
                    gifEncoder.finish();

                } catch (Exception ex) {
                    Logger.e(ex.toString());
                }
                subscriber.onNext("");
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Writes the bitmaps to test.gif as 850 by 850 frames shown 1.5 seconds each, then emits true,
     * or false if the file cannot be opened.
     */
    public static Observable<Boolean> generateGifFromBitmaps(final Context context, final List<Bitmap> bitmapList){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    AnimatedGifEncoder gifEncoder = new AnimatedGifEncoder();
                    gifEncoder.start(new FileOutputStream(new File(context.getExternalFilesDir(null), "test.gif")));
                    gifEncoder.setDelay(1500);
                    gifEncoder.setRepeat(0);

                    for(Bitmap bitmap : bitmapList){
                        gifEncoder.addFrame(ThumbnailUtils.extractThumbnail(bitmap, IMAGE_SIZE, IMAGE_SIZE));
                    }
                    gifEncoder.finish();
                    subscriber.onNext(true);
                } catch (FileNotFoundException ex) {
                    subscriber.onNext(false);
                    Logger.e(ex.toString());
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Glide's get() blocks until the image is loaded, so this must run on a background thread, as
     * the public Observables arrange. With empty or null text, the full-size loaded image is
     * returned unchanged.
     */
    private static Bitmap createPostCardBitmap(Context context, String imagePath, String quoteText, boolean gotSpeechBubble) throws ExecutionException, InterruptedException {
        Bitmap bitmap = Glide.with(context)
                .load(imagePath)
                .asBitmap()
                .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .get();

        if(!TextUtils.isEmpty(quoteText)){
            Bitmap photoBitmap = ThumbnailUtils.extractThumbnail(bitmap, IMAGE_SIZE, IMAGE_SIZE);
            Bitmap textBitmap = getTextBitmap(context, quoteText, gotSpeechBubble);
            // The canvas stacks text and photo; for example, text 200 px high gives an 850 by 1050
            // bitmap.
            bitmap = Bitmap.createBitmap(IMAGE_SIZE, textBitmap.getHeight() + IMAGE_SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // With a bubble, the text goes on top and the photo starts at its height (y = 200 in
            // that example). Otherwise the photo is on top and the text starts at y = 850.
            if(gotSpeechBubble){
                canvas.drawBitmap(textBitmap, 0, 0, new Paint());
                canvas.drawBitmap(photoBitmap, 0, textBitmap.getHeight(), new Paint());
            } else {
                canvas.drawBitmap(photoBitmap, 0, 0, new Paint());
                canvas.drawBitmap(textBitmap, 0, IMAGE_SIZE, new Paint());
            }
        }

        return bitmap;
    }

    /**
     * The millisecond timestamp makes each name unique between calls.
     */
    public static void updateShareFileUri() {
        shareFileName = System.currentTimeMillis() + "_image.png";
    }

    /**
     * Chooses the bubble or plain post card layout, sets the quote, and renders it at the layout's
     * own measured size.
     */
    private static Bitmap getTextBitmap(Context context, String quoteText, boolean gotSpeechBubble){
        View quoteView;
        if(gotSpeechBubble){
            quoteView = LayoutInflater.from(context).inflate(R.layout.template_postcard_bubble, null);
        } else {
            quoteView = LayoutInflater.from(context).inflate(R.layout.template_postcard, null);
        }
        TextView tvQuote = (TextView) quoteView.findViewById(R.id.tv_quote);
        tvQuote.setText(quoteText);
        return getBitmapFromView(quoteView);
    }

    /**
     * Forces the container to the given size and scales the text to one fifteenth of the height by
     * integer division. For example, a height of 300 gives 20 px text. The layout must contain
     * both container and tv_text views.
     */
    private static Bitmap getBitmapFromView(View view, int width, int height){
        View container = view.findViewById(R.id.container);
        container.getLayoutParams().height = height;
        container.getLayoutParams().width = width;

        TextView textView = (TextView) view.findViewById(R.id.tv_text);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, height / 15);
        return getBitmapFromView(view);
    }

    /**
     * An UNSPECIFIED measure spec lets the view take its preferred size. Layout must follow
     * measure, or the view would draw with zero bounds. If the measured width or height is zero,
     * bitmap creation throws.
     */
    private static Bitmap getBitmapFromView(View view){
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(measureSpec, measureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        //Create a new bitmap and a new canvas using that bitmap.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        //Render the view into the canvas bitmap representation
        view.draw(canvas);

        return bitmap;
    }
}
