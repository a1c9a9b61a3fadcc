/*
 * Renders two solid bitmaps into a GIF with PostCardRenderer, reads the file back with GifDecoder,
 * and repeats the check after adding text to the GIF. decode always reads test.gif from the app's
 * external files directory, so both steps check the file the renderer writes there. The text step
 * is expected to turn the two frames into four.
 */
package com.test.quotegenerator.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.test.quotegenerator.AppTest;
import com.test.quotegenerator.utils.gif.GifDecoder;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J30: GifDecoder reads back what AnimatedGifEncoder wrote, in PostCardRenderer's GIF making and text adding. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifRenderTest extends AppTest {

    private static GifDecoder decode(Context context) throws Exception {
        GifDecoder decoder = new GifDecoder();
        decoder.read(new FileInputStream(new File(context.getExternalFilesDir(null), "test.gif")), 0);
        return decoder;
    }

    @Test
    public void decoderReadsBackTheFramesBeforeAndAfterTheText() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The frames differ in size, 900 and 850 pixels square, and the decoded GIF is 850 by 850,
        // the size of the smaller one.
        Bitmap red = Bitmap.createBitmap(900, 900, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Bitmap blue = Bitmap.createBitmap(850, 850, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        List<Object> results = new ArrayList<>();
        PostCardRenderer.generateGifFromBitmaps(context, Arrays.asList(red, blue)).subscribe(results::add);
        waitUntil(() -> results.size() == 1);
        GifDecoder decoder = decode(context);
        assertEquals(2, decoder.getFrameCount());
        assertEquals(850, decoder.width);
        assertEquals(850, decoder.height);
        assertEquals(1500, decoder.getDelay(1));
        // The first advance followed by getNextFrame gives the red frame, read at its centre, 425
        // by 425; the second gives the blue one.
        decoder.advance();
        assertEquals(Color.RED, decoder.getNextFrame().getPixel(425, 425));
        decoder.advance();
        // Pixel (0, 849) is the bottom-left corner of an 850 by 850 frame, so blue must reach the
        // frame's edge.
        assertEquals(Color.BLUE, decoder.getNextFrame().getPixel(0, 849));

        // The same results list is reused, so the wait below is for a second item.
        PostCardRenderer.addTextToGif(context, "Hello").subscribe(results::add);
        waitUntil(() -> results.size() == 2);
        decoder = decode(context);
        assertEquals(4, decoder.getFrameCount());
        assertEquals(1500, decoder.getDelay(3));
        decoder.advance();
        assertEquals(Color.RED, decoder.getNextFrame().getPixel(10, 10));
    }
}
