/*
 * Exercises the GIF composer in native graphics mode, so frames hold real pixels. The main test
 * walks the chain of activities, each built from the intent the previous one started: stickers
 * tab, composer, preview, text picking, then sending through a chooser. The other two tests drive
 * the composer alone with the kittens preset. One checks that a single frame keeps the view action
 * hidden, the other that a dragged frame is the one its new slot's close button removes. The item
 * helper gives RecyclerViews a fixed large layout so that views for a position exist.
 */
package com.test.quotegenerator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.R;
import com.test.quotegenerator.activities.pick.PickTextActivity;
import com.test.quotegenerator.activities.stickers.StickersMainActivity;
import com.test.quotegenerator.adapters.images.GifPreviewsDragAdapter;
import com.test.quotegenerator.utils.PostCardRenderer;
import com.test.quotegenerator.utils.gif.GifDecoder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** J30: a GIF preset opens in the composer, becomes a GIF, is previewed, given a text and sent. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifComposeTest extends AppTest {

    /**
     * Waits until the adapter has more than position items, then lays the list out at 1080 x 4000
     * px so the layout manager binds views far enough down; findViewByPosition still returns null
     * for a position outside that area.
     */
    private static View item(View recycler, int position) throws Exception {
        RecyclerView list = (RecyclerView) recycler;
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void presetBecomesAGifWithTextThatIsShared() throws Exception {
        StickersMainActivity main = Robolectric.buildActivity(StickersMainActivity.class, new Intent()).setup().get();
        // The first item of the AnimatedGif tab opens the composer, whose intent must name the
        // kittens preset.
        item(showTab(main, "AnimatedGif").findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.btn_send).performClick();
        Intent compose = shadowOf(main).getNextStartedActivity();
        assertEquals("themes/kittens", compose.getStringExtra(GifComposerActivity.IMAGE_PATH));

        GifComposerActivity composer = Robolectric.buildActivity(GifComposerActivity.class, compose).setup().get();
        Toolbar toolbar = composer.findViewById(R.id.toolbar);
        List<Bitmap> frames = ((GifPreviewsDragAdapter) ((RecyclerView) composer.findViewById(R.id.recycler_frames)).getAdapter()).getFrameBitmaps();
        // Four frames together with a visible view action show that the preset has been loaded and
        // previewing is allowed.
        waitUntil(() -> frames.size() == 4 && toolbar.getMenu().findItem(R.id.action_view).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.action_view, 0);
        // The preview is started asynchronously, so the test polls with peek, which leaves the
        // intent queued for the get that follows.
        waitUntil(() -> shadowOf(composer).peekNextStartedActivity() != null);
        Intent next = shadowOf(composer).getNextStartedActivity();
        assertEquals(GifPreviewActivity.class.getName(), next.getComponent().getClassName());

        GifPreviewActivity preview = Robolectric.buildActivity(GifPreviewActivity.class, next).setup().get();
        preview.findViewById(R.id.btn_add_text).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog intentions = ShadowDialog.getLatestDialog();
        // The dialog's custom container holds a list as its first child, and that list's first
        // item is clicked.
        item(((ViewGroup) intentions.findViewById(R.id.custom)).getChildAt(0), 0).performClick();
        Intent pickText = shadowOf(preview).getNextStartedActivity();
        assertEquals(PickTextActivity.class.getName(), pickText.getComponent().getClassName());
        PickTextActivity texts = Robolectric.buildActivity(PickTextActivity.class, pickText).setup().get();
        item(texts.findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.container).performClick();
        // Advancing the main looper by one second lets delayed work posted after the text pick
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The condition requires a dialog newer than the intentions dialog, and that this newer
        // dialog is no longer showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != intentions && !ShadowDialog.getLatestDialog().isShowing());
        GifDecoder gif = new GifDecoder();
        gif.read(new FileInputStream(new File(preview.getExternalFilesDir(null), "test.gif")), 0);
        // After the text is added, test.gif in the external files directory must decode to 6
        // frames, two more than the 4 composed.
        assertEquals(4 + 2, gif.getFrameCount());

        ((Toolbar) preview.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_send, 0);
        waitUntil(() -> preview.getSupportFragmentManager().findFragmentByTag("SendGifDialog") != null);
        // The send dialog is found by its tag; its container must offer two targets, and the
        // second one is used.
        ViewGroup targets = preview.getSupportFragmentManager().findFragmentByTag("SendGifDialog").getView().findViewById(R.id.container);
        assertEquals(2, targets.getChildCount());
        targets.getChildAt(1).performClick();
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual share intent is wrapped in the chooser's EXTRA_INTENT and must carry
        // image/gif and the renderer's share URI.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/gif", send.getType());
        assertEquals(PostCardRenderer.getShareGifUri(), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void oneFrameMakesNoGif() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifComposerActivity.class).putExtra(GifComposerActivity.IMAGE_PATH, "themes/kittens");
        GifComposerActivity composer = Robolectric.buildActivity(GifComposerActivity.class, intent).setup().get();
        List<Bitmap> frames = ((GifPreviewsDragAdapter) ((RecyclerView) composer.findViewById(R.id.recycler_frames)).getAdapter()).getFrameBitmaps();
        // Tapping the first picture in the list adds one frame.
        item(composer.findViewById(R.id.recycler_menu_items), 0).findViewById(R.id.iv_image).performClick();
        waitUntil(() -> frames.size() == 1);
        // With a single frame, the view action must stay hidden.
        assertFalse(((Toolbar) composer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_view).isVisible());
    }

    @Test
    public void aFrameDraggedToAnotherSlotIsTheOneItsCloseButtonRemoves() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifComposerActivity.class).putExtra(GifComposerActivity.IMAGE_PATH, "themes/kittens");
        GifComposerActivity composer = Robolectric.buildActivity(GifComposerActivity.class, intent).setup().get();
        List<Bitmap> frames = ((GifPreviewsDragAdapter) ((RecyclerView) composer.findViewById(R.id.recycler_frames)).getAdapter()).getFrameBitmaps();
        // Each tap is awaited before the next one, so the count reaches 1, 2 and 3 in turn and the
        // order of frames follows the taps.
        for (int i = 0; i < 3; i++) {
            item(composer.findViewById(R.id.recycler_menu_items), i).findViewById(R.id.iv_image).performClick();
            // A separate effectively final copy is needed because the lambda can't capture the
            // changing loop variable.
            int added = i + 1;
            waitUntil(() -> frames.size() == added);
        }
        // Snapshot of the frames before the drag, e.g. [A, B, C].
        List<Bitmap> added = new ArrayList<>(frames);
        RecyclerView slots = composer.findViewById(R.id.recycler_frames);
        // A long click on slot 0 starts dragging frame A.
        item(slots, 0).findViewById(R.id.container).performLongClick();
        View third = item(slots, 2);
        // The drag start and a location just inside the third slot's top-left corner (one pixel
        // in) are dispatched to the list directly, without a real drag session.
        slots.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_STARTED).build());
        slots.dispatchDragEvent(DragEventBuilder.newBuilder().setAction(DragEvent.ACTION_DRAG_LOCATION)
                .setX(third.getLeft() + 1).setY(third.getTop() + 1).build());
        // The third slot is fetched again after the move; its close button must remove A, leaving
        // [B, C], which is the expected list of added.get(1) and added.get(2).
        item(slots, 2).findViewById(R.id.btn_close).performClick();
        assertEquals(List.of(added.get(1), added.get(2)), frames);
    }
}
