/*
 * Turns a sequence of Android bitmaps into an animated GIF89a byte stream. start wraps the
 * caller's stream and writes the signature. The first addFrame records the screen size, then
 * writes the screen descriptor and, if a repeat count was set, the looping extension. Every
 * addFrame reduces its frame to at most 256 colours with quantize, writes a control block, a
 * descriptor and a local colour table, and LZW-packs the indices through writeImageData, writeCode
 * and the 255-byte sub-block buffer. finish writes the trailer and closes the stream; setRepeat
 * must come before the first addFrame, and setDelay affects only frames added after it.
 */
package com.test.quotegenerator.utils.gif;

import android.graphics.Bitmap;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Writes an animated GIF89a: start, then addFrame for each picture, then finish. The first frame
 * fixes the picture size; later frames of another size are scaled to it. Each frame gets its own
 * 256-colour table: the exact colours when the frame has no more than 256, a median-cut palette
 * otherwise.
 */
public class AnimatedGifEncoder {

    /**
     * Also the size of the LZW literal alphabet: codes 0..255 are palette indices, so
     * writeImageData uses 256 as clear and 257 as end of information.
     */
    private static final int MAX_COLORS = 256;
    /**
     * Codes are at most 12 bits wide, so the dictionary holds 2^12 = 4096 codes before it has to
     * be cleared.
     */
    private static final int MAX_CODES = 4096;
    private static final int MAX_CODE_SIZE = 12;
    /**
     * Slots of the LZW dictionary's hash table. It is a power of two, so a probe wraps with a
     * mask. It is twice MAX_CODES, so at most 4096 - 258 entries keep it under half full.
     */
    private static final int HASH_SIZE = 8192;

    /**
     * Buffered wrapper around the caller's stream, created by start and closed by finish.
     */
    private OutputStream out;
    /**
     * started is true from a successful start until finish. firstFrame stays true until the first
     * addFrame has written its frame, and that call also writes the screen header.
     */
    private boolean started;
    private boolean firstFrame;
    private int width;
    private int height;
    /**
     * Kept in hundredths of a second, the unit the graphic control extension stores.
     */
    private int delay;
    /**
     * -1 means no looping extension is written.
     */
    private int repeat = -1;

    /**
     * Pending LZW output: bitBuffer holds bitCount bits not yet emitted, low bits first, which is
     * the order GIF packs codes in.
     */
    private int bitBuffer;
    private int bitCount;
    /**
     * The current data sub-block. GIF allows at most 255 bytes after each length byte.
     */
    private final byte[] block = new byte[255];
    private int blockSize;

    /**
     * Returns false for a null stream or when the signature can't be written. width and height are
     * not reset here, but setting firstFrame makes the next addFrame take them again, so the same
     * encoder can write another file after finish.
     */
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = new BufferedOutputStream(os);
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            return false;
        }
        started = true;
        firstFrame = true;
        return true;
    }

    /**
     * Display time of each following frame in milliseconds (kept in hundredths of a second).
     */
    public void setDelay(int ms) {
        // For example, 125 ms gives 12.5, which rounds to 13 hundredths; anything under 5 ms
        // rounds to 0.
        delay = Math.round(ms / 10.0f);
    }

    /**
     * Number of times the animation plays again; 0 repeats it forever. Without a call the GIF
     * plays once.
     */
    public void setRepeat(int iter) {
        // Negative values are ignored, so once a count is set this method can't turn the extension
        // off again.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    public boolean addFrame(Bitmap image) {
        if (image == null || !started) {
            return false;
        }
        try {
            // The screen descriptor must come straight after the signature and the looping
            // extension before the first image, so both are written only on this call.
            if (firstFrame) {
                width = image.getWidth();
                height = image.getHeight();
                writeLogicalScreenDescriptor();
                if (repeat >= 0) {
                    writeNetscapeExtension();
                }
            }
            Bitmap frame = image;
            // A frame of another size is stretched with filtering to the first frame's size, not
            // cropped; the bitmap passed in is left as it is.
            if (image.getWidth() != width || image.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(image, width, height, true);
            }
            int[] argb = new int[width * height];
            // The stride equals width, so argb holds the rows back to back, with row r starting at
            // r * width.
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            writeFrame(argb);
            // Cleared only after the frame is written, so an IOException during the first frame
            // leaves it set.
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Writes the trailer and closes the stream given to start.
     */
    public boolean finish() {
        // Returns false when called twice or without start.
        if (!started) {
            return false;
        }
        // Cleared before writing, so after a failed write later addFrame and finish calls also
        // return false.
        started = false;
        try {
            // 0x3B is the GIF trailer byte.
            out.write(0x3B);
            out.flush();
            out.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeFrame(int[] argb) throws IOException {
        // Always 256 entries, because the descriptor below declares a 256-colour table.
        int[] palette = new int[MAX_COLORS];
        byte[] indices = quantize(argb, palette);

        // Graphic control extension: no disposal, no transparency, the frame delay.
        out.write(0x21);
        // Next come the fixed block size 4, a packed byte of 0, the delay as a little-endian
        // short, a transparent index of 0 that the cleared flag makes meaningless, and the block
        // terminator.
        out.write(0xF9);
        out.write(4);
        out.write(0);
        writeShort(delay);
        out.write(0);
        out.write(0);

        // Image descriptor covering the whole screen, with a local table of 256 colours.
        out.write(0x2C);
        // Left and top are 0 because every frame covers the whole screen.
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // 0x80 sets the local colour table flag, and 7 in the low bits declares 2^(7+1) = 256
        // entries; interlacing is off.
        out.write(0x80 | 7);
        // Each entry is written as its red, green and blue bytes; the top byte is dropped.
        for (int color : palette) {
            out.write((color >> 16) & 0xff);
            out.write((color >> 8) & 0xff);
            out.write(color & 0xff);
        }

        writeImageData(indices);
    }

    private void writeLogicalScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        // No global colour table, 8 bits per primary colour.
        out.write(0x70);
        // Background colour index 0 and a pixel aspect ratio of 0, meaning no aspect information.
        out.write(0);
        out.write(0);
    }

    private void writeNetscapeExtension() throws IOException {
        out.write(0x21);
        out.write(0xFF);
        // An application block whose 11 bytes are the identifier and authentication code written
        // next.
        out.write(11);
        writeString("NETSCAPE2.0");
        // A single 3-byte sub-block holds id 1 and the loop count as a little-endian short; the
        // zero terminator follows.
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    /**
     * LZW compression of the colour indices (minimum code size 8), written as data sub-blocks.
     * The code width grows at the same points where a decoder widens it, and the table is
     * cleared when it is full.
     */
    private void writeImageData(byte[] indices) throws IOException {
        // A minimum code size of 8 puts clear at 256 and end of information at 257. The first free
        // code is 258, and codes start 9 bits wide.
        int clear = MAX_COLORS;
        int endOfInformation = clear + 1;
        out.write(8);
        // Bit and sub-block state is reset for each image; the previous image flushed everything
        // it had left.
        bitBuffer = 0;
        bitCount = 0;
        blockSize = 0;

        // Maps key = prefix code << 8 | next index to the code for that string. -1 marks an empty
        // slot, and no key can equal it because keys are below 2^20.
        int[] hashKeys = new int[HASH_SIZE];
        int[] hashCodes = new int[HASH_SIZE];
        Arrays.fill(hashKeys, -1);

        int codeSize = 9;
        int nextCode = clear + 2;
        // A leading clear code makes the decoder start from a fresh table.
        writeCode(clear, codeSize);

        // prefix is the code of the longest string matched so far. indices must not be empty.
        int prefix = indices[0] & 0xff;
        for (int i = 1; i < indices.length; i++) {
            int c = indices[i] & 0xff;
            int key = (prefix << 8) | c;
            // A multiplicative hash whose unsigned shift keeps the top 13 bits, giving slots
            // 0..8191; a collision probes forward one slot at a time.
            int slot = (key * 0x9E3779B1) >>> 19;
            while (hashKeys[slot] != -1 && hashKeys[slot] != key) {
                slot = (slot + 1) & (HASH_SIZE - 1);
            }
            // The string prefix + c is already known, so the match is extended and reading
            // continues.
            if (hashKeys[slot] == key) {
                prefix = hashCodes[slot];
                continue;
            }

            // Otherwise the matched string's code is emitted and prefix + c becomes a new code.
            writeCode(prefix, codeSize);
            // At this point nextCode equals the decoder's next free code after it reads the code
            // just written, because the decoder adds each entry one code later. Both therefore
            // widen at 1 << codeSize; for example, 512 moves them from 9 to 10 bits.
            if (nextCode >= (1 << codeSize) && codeSize < MAX_CODE_SIZE) {
                codeSize++;
            }
            // Once all 4096 codes are used, a clear code is sent at 12 bits and the dictionary
            // starts again at 9 bits with code 258.
            if (nextCode < MAX_CODES) {
                hashKeys[slot] = key;
                hashCodes[slot] = nextCode++;
            } else {
                writeCode(clear, codeSize);
                Arrays.fill(hashKeys, -1);
                codeSize = 9;
                nextCode = clear + 2;
            }
            // The unmatched index starts the next string.
            prefix = c;
        }
        // Emits the last match. The same widening check keeps the width of the end code in step
        // with the decoder.
        writeCode(prefix, codeSize);
        if (nextCode >= (1 << codeSize) && codeSize < MAX_CODE_SIZE) {
            codeSize++;
        }
        writeCode(endOfInformation, codeSize);

        // Writes out the last partial byte; bits above bitCount are zero because every code is
        // below 1 << codeSize.
        if (bitCount > 0) {
            addToBlock(bitBuffer & 0xff);
        }
        // After the last short sub-block, a zero-length block ends the image data.
        flushBlock();
        out.write(0);
    }

    private void writeCode(int code, int codeSize) throws IOException {
        // At most 7 leftover bits plus 12 new ones, so the int never overflows.
        bitBuffer |= code << bitCount;
        bitCount += codeSize;
        while (bitCount >= 8) {
            addToBlock(bitBuffer & 0xff);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    /**
     * A full buffer is written at once, so every sub-block has 255 bytes except the last.
     */
    private void addToBlock(int b) throws IOException {
        block[blockSize++] = (byte) b;
        if (blockSize == block.length) {
            flushBlock();
        }
    }

    /**
     * An empty buffer writes nothing, so no zero-length block, which would end the data, appears
     * in the middle of the stream.
     */
    private void flushBlock() throws IOException {
        if (blockSize > 0) {
            out.write(blockSize);
            out.write(block, 0, blockSize);
            blockSize = 0;
        }
    }

    /**
     * Fills palette (unused entries stay black) and returns each pixel's palette index. Alpha is
     * ignored.
     */
    private static byte[] quantize(int[] argb, int[] palette) {
        byte[] indices = new byte[argb.length];
        // A frame with no more than 256 distinct colours keeps them exactly, in order of first
        // appearance.
        if (exactPalette(argb, palette, indices)) {
            return indices;
        }

        // Median cut over a 5-bit-per-channel histogram.
        int[] histogram = new int[32768];
        // 32768 = 2^15 bins, one for each 5-bit red, green and blue triple.
        for (int pixel : argb) {
            histogram[binOf(pixel)]++;
        }
        int used = 0;
        for (int count : histogram) {
            if (count > 0) {
                used++;
            }
        }
        // bins lists the non-empty bin numbers in ascending order. Each box is a [from, to) range
        // of this array.
        int[] bins = new int[used];
        int n = 0;
        for (int bin = 0; bin < histogram.length; bin++) {
            if (histogram[bin] > 0) {
                bins[n++] = bin;
            }
        }

        List<int[]> boxes = new ArrayList<>();
        boxes.add(new int[]{0, used});
        // Splitting continues until there are 256 boxes or no box can be split.
        while (boxes.size() < MAX_COLORS) {
            int best = -1;
            int bestRange = 0;
            int bestChannel = 0;
            // Picks the box and channel with the widest range of 5-bit values. Only boxes of two
            // or more bins qualify. The strict comparison lets the earlier box win a tie, and red
            // beats green, which beats blue.
            for (int b = 0; b < boxes.size(); b++) {
                int[] box = boxes.get(b);
                if (box[1] - box[0] < 2) {
                    continue;
                }
                for (int channel = 0; channel < 3; channel++) {
                    int min = 31;
                    int max = 0;
                    for (int i = box[0]; i < box[1]; i++) {
                        int v = channelOf(bins[i], channel);
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                    if (max - min > bestRange) {
                        bestRange = max - min;
                        best = b;
                        bestChannel = channel;
                    }
                }
            }
            // Every box is a single bin, so the frame ends up with fewer than 256 colours.
            if (best < 0) {
                break;
            }
            int[] box = boxes.get(best);
            // Sorts the box by the chosen channel, then cuts it where the running pixel count
            // first reaches half.
            sortByChannel(bins, box[0], box[1], bestChannel);
            long population = 0;
            for (int i = box[0]; i < box[1]; i++) {
                population += histogram[bins[i]];
            }
            long half = 0;
            // split stays within box[0]+1 .. box[1]-1, so both halves keep at least one bin. For
            // example, bin counts 5, 1, 1, 1 give a population of 8; the first bin makes half 5,
            // 10 >= 8, so the cut falls after that bin.
            int split = box[0] + 1;
            for (int i = box[0]; i < box[1] - 1; i++) {
                half += histogram[bins[i]];
                split = i + 1;
                if (half * 2 >= population) {
                    break;
                }
            }
            boxes.set(best, new int[]{box[0], split});
            boxes.add(new int[]{split, box[1]});
        }

        // Each palette colour is the pixel-weighted mean of its bins in 8-bit values. population
        // is never 0, since every listed bin has a count.
        for (int b = 0; b < boxes.size(); b++) {
            int[] box = boxes.get(b);
            long r = 0;
            long g = 0;
            long bl = 0;
            long population = 0;
            for (int i = box[0]; i < box[1]; i++) {
                int count = histogram[bins[i]];
                r += (long) expand(channelOf(bins[i], 0)) * count;
                g += (long) expand(channelOf(bins[i], 1)) * count;
                bl += (long) expand(channelOf(bins[i], 2)) * count;
                population += count;
            }
            palette[b] = (int) (r / population) << 16 | (int) (g / population) << 8 | (int) (bl / population);
        }

        // A bin maps to the nearest palette colour, which may belong to another box. Each bin is
        // searched once and then cached.
        int[] binToIndex = new int[32768];
        Arrays.fill(binToIndex, -1);
        for (int i = 0; i < argb.length; i++) {
            int bin = binOf(argb[i]);
            if (binToIndex[bin] < 0) {
                binToIndex[bin] = nearest(palette, boxes.size(),
                        expand(channelOf(bin, 0)), expand(channelOf(bin, 1)), expand(channelOf(bin, 2)));
            }
            indices[i] = (byte) binToIndex[bin];
        }
        return indices;
    }

    /**
     * Uses an open-addressing set of 1024 slots keyed by 24-bit RGB with alpha masked off. It
     * holds at most 256 colours, so it never fills. On the 257th distinct colour it returns false,
     * leaving palette and indices partly written, and quantize then rewrites every index.
     */
    private static boolean exactPalette(int[] argb, int[] palette, byte[] indices) {
        int tableSize = 1024;
        int[] keys = new int[tableSize];
        int[] values = new int[tableSize];
        Arrays.fill(keys, -1);
        int colors = 0;
        for (int i = 0; i < argb.length; i++) {
            int rgb = argb[i] & 0xFFFFFF;
            // The top 10 bits of the product give a slot in 0..1023.
            int slot = (rgb * 0x9E3779B1) >>> 22;
            while (keys[slot] != -1 && keys[slot] != rgb) {
                slot = (slot + 1) & (tableSize - 1);
            }
            if (keys[slot] == -1) {
                if (colors == MAX_COLORS) {
                    return false;
                }
                keys[slot] = rgb;
                values[slot] = colors;
                palette[colors++] = rgb;
            }
            // Values above 127 become negative bytes; writeImageData reads them back with & 0xff.
            indices[i] = (byte) values[slot];
        }
        return true;
    }

    /**
     * Uses squared Euclidean distance in RGB over the first size entries; the first of several
     * equally near entries wins.
     */
    private static int nearest(int[] palette, int size, int r, int g, int b) {
        int best = 0;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            int dr = ((palette[i] >> 16) & 0xff) - r;
            int dg = ((palette[i] >> 8) & 0xff) - g;
            int db = (palette[i] & 0xff) - b;
            int distance = dr * dr + dg * dg + db * db;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    private static void sortByChannel(int[] bins, int from, int to, int channel) {
        // A stable counting sort over the 32 possible values. counts[v + 1] tallies value v, so
        // after the prefix sum counts[v] is where value v starts.
        int[] counts = new int[33];
        for (int i = from; i < to; i++) {
            counts[channelOf(bins[i], channel) + 1]++;
        }
        for (int v = 1; v < counts.length; v++) {
            counts[v] += counts[v - 1];
        }
        int[] sorted = new int[to - from];
        for (int i = from; i < to; i++) {
            sorted[counts[channelOf(bins[i], channel)]++] = bins[i];
        }
        System.arraycopy(sorted, 0, bins, from, sorted.length);
    }

    private static int binOf(int pixel) {
        // Keeps the top 5 bits of each channel and drops alpha. For example, 0xFF804020 gives red
        // 16, green 8 and blue 4, so the bin is 16 << 10 | 8 << 5 | 4 = 16644.
        return ((pixel >> 9) & 0x7C00) | ((pixel >> 6) & 0x3E0) | ((pixel >> 3) & 0x1F);
    }

    private static int channelOf(int bin, int channel) {
        // Channel 0 is red in bits 14..10, channel 1 is green and channel 2 is blue.
        return (bin >> (10 - channel * 5)) & 0x1F;
    }

    private static int expand(int value) {
        // Scales 5 bits to 8 by repeating the top bits: 16 becomes 132, 31 becomes 255 and 0 stays
        // 0.
        return (value << 3) | (value >> 2);
    }

    private void writeShort(int value) throws IOException {
        // Little-endian, the byte order GIF uses for every 16-bit value.
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            // Each char is written as its low byte, so only ASCII text comes out as written.
            out.write((byte) s.charAt(i));
        }
    }
}
