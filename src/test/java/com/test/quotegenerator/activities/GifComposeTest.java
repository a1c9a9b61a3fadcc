package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.adapters.images.GifPreviewsDragAdapter;
import com.test.quotegenerator.dialog.SendGifDialog;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.gif.GifDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J30: frames picked in the composer become a GIF, previewed, given a text and sent; GifDecoder reads it back. */
public class GifComposeTest extends AppTest {

    private static View item(View recycler, int position) throws Exception {
        RecyclerView list = (RecyclerView) recycler;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static GifDecoder decode() throws Exception {
        GifDecoder decoder = new GifDecoder();
        decoder.read(new FileInputStream(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "test.gif")), 0);
        return decoder;
    }

    @Test
    public void composedGifGetsATextAndIsShared() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifComposerActivity.class).putExtra("image_path", "themes/kittens");
        GifComposerActivity composer = Robolectric.buildActivity(GifComposerActivity.class, intent).setup().visible().get();
        Toolbar toolbar = composer.findViewById(R.id.toolbar);
        RecyclerView frames = composer.findViewById(R.id.recycler_frames);
        List<Bitmap> frameBitmaps = ((GifPreviewsDragAdapter) frames.getAdapter()).getFrameBitmaps();
        item(composer.findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.iv_image).performClick();
        waitUntil(() -> frameBitmaps.size() == 1);
        assertFalse(toolbar.getMenu().findItem(R.id.action_view).isVisible());
        item(composer.findViewById(R.id.recycler_menu_items), 1).findViewById(R.id.iv_image).performClick();
        waitUntil(() -> toolbar.getMenu().findItem(R.id.action_view).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_view, 0);
        waitUntil(() -> shadowOf(composer).peekNextStartedActivity() != null);
        Intent next = shadowOf(composer).getNextStartedActivity();
        assertEquals(GifPreviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, decode().getFrameCount());

        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, next).setup().visible().get();
        preview.findViewById(R.id.btn_add_text).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog intentions = ShadowDialog.getLatestDialog();
        item(((ViewGroup) intentions.findViewById(R.id.custom)).getChildAt(0), 0).performClick();
        Intent pickText = shadowOf(preview).getNextStartedActivity();
        assertEquals(PickTextActivity.class.getName(), pickText.getComponent().getClassName());
        PickTextActivity texts = Robolectric.buildActivity(PickTextActivity.class, pickText).setup().visible().get();
        item(texts.findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> ShadowDialog.getLatestDialog() != intentions && !ShadowDialog.getLatestDialog().isShowing());
        GifDecoder withText = decode();
        assertEquals(4, withText.getFrameCount());
        assertEquals(1500, withText.getDelay(3));

        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
        waitUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("SendGifDialog") != null);
        ViewGroup targets = ((SendGifDialog) preview.getSupportFragmentManager().findFragmentByTag("SendGifDialog")).getView().findViewById(R.id.container);
        targets.getChildAt(targets.getChildCount() - 1).findViewById(R.id.container).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        assertEquals(PostCardRenderer.getShareGifUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decoderReadsBackTheEncodedFramesBeforeAndAfterTheText() throws Exception {
        Bitmap red = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(850, 850, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        List<Object> results = new ArrayList<>();
        PostCardRenderer.generateGifFromBitmaps(RuntimeEnvironment.getApplication(), Arrays.asList(red, blue)).subscribe(results::add);
        waitUntil(() -> results.size() == 1);
        GifDecoder decoder = decode();
        assertEquals(2, decoder.getFrameCount());
        assertEquals(850, decoder.width);
        assertEquals(850, decoder.height);
        assertEquals(1500, decoder.getDelay(1));
        decoder.advance();
        assertEquals(Color.RED, decoder.getNextFrame().getPixel(425, 425));
        decoder.advance();
        assertEquals(Color.BLUE, decoder.getNextFrame().getPixel(0, 849));

        PostCardRenderer.addTextToGif(RuntimeEnvironment.getApplication(), "Hello").subscribe(results::add);
        waitUntil(() -> results.size() == 2);
        decoder = decode();
        assertEquals(4, decoder.getFrameCount());
        assertEquals(1500, decoder.getDelay(3));
        decoder.advance();
        assertEquals(Color.RED, decoder.getNextFrame().getPixel(10, 10));
    }
}
