/*
 * Loads a whole GIF into memory, then replays it frame by frame onto one ARGB screen buffer. read
 * buffers the stream, and parse walks the blocks once. For each image it records the placement,
 * colour table, control settings and where the compressed data starts, without decoding anything.
 * advance moves a looping frame pointer, and getNextFrame decodes and composites frames up to it,
 * applying each earlier frame's disposal first. Call read, then advance, before the first
 * getNextFrame.
 */
package com.test.quotegenerator.utils.gif;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GIF87a/GIF89a file and hands out its frames in order, each one composed on the full
 * logical screen the way a viewer shows it (frame offsets, transparency and disposal applied).
 */
public class GifDecoder {

    private static final int MAX_CODES = 4096;

    /**
     * Disposal methods from the graphic control extension; every other value leaves the frame in
     * place.
     */
    private static final int DISPOSE_BACKGROUND = 2;
    private static final int DISPOSE_PREVIOUS = 3;

    /**
     * The logical screen size, valid after read.
     */
    public int width;
    public int height;

    private byte[] data;
    /**
     * Read position in data, shared by parse and by decodeImageData, which moves it to a frame's
     * data. blockRemaining counts the bytes left in the current data sub-block.
     */
    private int pos;
    private int blockRemaining;

    private final List<Frame> frames = new ArrayList<>();
    /**
     * -1 until the first advance, and getNextFrame returns null until then.
     */
    private int framePointer = -1;

    /**
     * screen holds the picture composed through drawnFrame. savedScreen is the snapshot that
     * DISPOSE_PREVIOUS restores.
     */
    private int[] screen;
    private int[] savedScreen;
    private int drawnFrame = -1;
    private Bitmap bitmap;

    /**
     * Describes one image: its rectangle on the screen, its local or global colour table, the
     * offset of its LZW minimum code size byte, and the settings of the control extension that
     * came before it.
     */
    private static class Frame {
        int x;
        int y;
        int w;
        int h;
        boolean interlaced;
        int[] colorTable;
        int dataOffset;
        int disposal;
        boolean transparent;
        int transparentIndex;
        // Viewers show a frame without a delay, or with one under 20 ms, for 100 ms.
        int delay = 100;
    }

    public void read(InputStream is, int contentLength) throws IOException {
        // contentLength only sizes the buffer. The stream is read to its end and closed.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 16 * 1024);
        byte[] chunk = new byte[16 * 1024];
        int count;
        while ((count = is.read(chunk)) != -1) {
            buffer.write(chunk, 0, count);
        }
        is.close();

        data = buffer.toByteArray();
        pos = 0;
        // Resets all frame state, so a decoder can read another file.
        frames.clear();
        framePointer = -1;
        drawnFrame = -1;
        bitmap = null;
        parse();
    }

    public int getFrameCount() {
        return frames.size();
    }

    /**
     * Display time of frame n in milliseconds, or -1 when there is no such frame.
     */
    public int getDelay(int n) {
        if (n < 0 || n >= frames.size()) {
            return -1;
        }
        return frames.get(n).delay;
    }

    public void advance() {
        if (frames.isEmpty()) {
            return;
        }
        // Goes back to frame 0 after the last, so the animation loops.
        framePointer = (framePointer + 1) % frames.size();
    }

    /**
     * The picture of the current frame. The same Bitmap is filled again on every call, so callers
     * that keep a frame must copy it.
     */
    public Bitmap getNextFrame() {
        if (framePointer < 0) {
            return null;
        }
        // Frames can only be composed forward, so a wrap to an earlier frame starts again from a
        // blank, fully transparent screen and redraws from frame 0.
        if (drawnFrame < 0 || framePointer < drawnFrame) {
            screen = new int[width * height];
            drawnFrame = -1;
        }
        // A frame's disposal is applied just before the next frame is drawn; moving from frame 2
        // to 3 disposes 2 and then draws 3.
        while (drawnFrame < framePointer) {
            if (drawnFrame >= 0) {
                dispose(frames.get(drawnFrame));
            }
            drawnFrame++;
            drawFrame(frames.get(drawnFrame));
        }

        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        bitmap.setPixels(screen, 0, width, 0, 0, width, height);
        return bitmap;
    }

    private void parse() throws IOException {
        // 13 bytes covers the header plus the logical screen descriptor; the version after "GIF"
        // is not checked.
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("Not a GIF file");
        }
        pos = 6;
        width = readShort();
        height = readShort();
        int packed = readByte();
        pos += 2; // background colour index and pixel aspect ratio
        int[] globalColorTable = null;
        if ((packed & 0x80) != 0) {
            // The low 3 bits give the table size as 2 << n, so 7 gives 256 entries and 0 gives 2.
            globalColorTable = readColorTable(2 << (packed & 7));
        }

        // pending collects the control extension for the next image and is replaced after each
        // image, so settings never carry over to a later image.
        Frame pending = new Frame();
        boolean done = false;
        while (!done && pos < data.length) {
            int code = readByte();
            if (code == 0x2C) {
                Frame frame = pending;
                pending = new Frame();
                frame.x = readShort();
                frame.y = readShort();
                frame.w = readShort();
                frame.h = readShort();
                int flags = readByte();
                frame.interlaced = (flags & 0x40) != 0;
                frame.colorTable = (flags & 0x80) != 0 ? readColorTable(2 << (flags & 7)) : globalColorTable;
                // The data is only skipped here; decodeImageData comes back to this offset when
                // the frame is drawn.
                frame.dataOffset = pos;
                pos++; // LZW minimum code size
                skipBlocks();
                // readByte moves pos past the end when the data runs out, so this catches an image
                // cut off in its data, and that image is dropped.
                if (pos > data.length) {
                    break;
                }
                // An image with neither a local nor a global table can't be coloured and is left
                // out.
                if (frame.colorTable != null) {
                    frames.add(frame);
                }
            } else if (code == 0x21) {
                int label = readByte();
                if (label == 0xF9) {
                    pos++; // block size, always 4
                    int flags = readByte();
                    // Disposal sits in bits 2..4 of the packed byte and the transparency flag in
                    // bit 0.
                    pending.disposal = (flags & 0x1C) >> 2;
                    pending.transparent = (flags & 1) != 0;
                    // The delay is stored in hundredths: 5 gives 50 ms, which is kept, while 1
                    // gives 10 ms and leaves the default of 100.
                    int delay = readShort() * 10;
                    if (delay >= 20) {
                        pending.delay = delay;
                    }
                    pending.transparentIndex = readByte();
                }
                // Reads the control extension's terminator, or skips every sub-block of any other
                // extension.
                skipBlocks();
            } else {
                // 0x3B is the trailer; anything else means the file is cut or damaged here.
                done = true;
            }
        }

        // A file whose images were all dropped is rejected as well.
        if (frames.isEmpty()) {
            throw new IOException("No image in GIF file");
        }
    }

    private void dispose(Frame frame) {
        // Background disposal clears the frame's rectangle, clipped to the screen, to 0, which is
        // fully transparent. Previous disposal restores the screen as it was before the frame was
        // drawn.
        if (frame.disposal == DISPOSE_BACKGROUND) {
            for (int row = Math.max(0, frame.y); row < Math.min(height, frame.y + frame.h); row++) {
                for (int col = Math.max(0, frame.x); col < Math.min(width, frame.x + frame.w); col++) {
                    screen[row * width + col] = 0;
                }
            }
        } else if (frame.disposal == DISPOSE_PREVIOUS && savedScreen != null) {
            System.arraycopy(savedScreen, 0, screen, 0, screen.length);
        }
    }

    private void drawFrame(Frame frame) {
        if (frame.disposal == DISPOSE_PREVIOUS) {
            // The snapshot is taken before drawing, and only for frames that will need it.
            savedScreen = screen.clone();
        }
        byte[] indices = decodeImageData(frame);
        int[] colors = frame.colorTable;

        int pass = 0;
        int step = 8;
        int line = 0;
        // i walks the decoded rows in stored order, and row is where that row belongs inside the
        // frame.
        for (int i = 0; i < frame.h; i++) {
            int row = i;
            // Interlaced rows arrive in four passes: 0, 8, 16...; then 4, 12...; then 2, 6...;
            // then 1, 3.... For h = 10 the stored rows are 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
            if (frame.interlaced) {
                while (line >= frame.h && pass < 3) {
                    pass++;
                    line = pass == 1 ? 4 : pass == 2 ? 2 : 1;
                    step = pass == 1 ? 8 : pass == 2 ? 4 : 2;
                }
                row = line;
                line += step;
            }
            int y = frame.y + row;
            // Parts of a frame that fall outside the screen are clipped.
            if (y < 0 || y >= height) {
                continue;
            }
            for (int col = 0; col < frame.w; col++) {
                int x = frame.x + col;
                if (x < 0 || x >= width) {
                    continue;
                }
                int index = indices[i * frame.w + col] & 0xff;
                // Transparent pixels leave what earlier frames drew.
                if (frame.transparent && index == frame.transparentIndex) {
                    continue;
                }
                // An index past the end of the table draws opaque black.
                screen[y * width + x] = index < colors.length ? colors[index] : 0xFF000000;
            }
        }
    }

    /**
     * LZW decoding of one image's data sub-blocks into colour indices, one per pixel. Missing data
     * at the end leaves the remaining pixels at index 0.
     */
    private byte[] decodeImageData(Frame frame) {
        byte[] pixels = new byte[frame.w * frame.h];
        // Moves the shared read position to this frame's data.
        pos = frame.dataOffset;
        int minCodeSize = readByte();
        blockRemaining = 0;

        // For example, a minimum code size of 8 gives clear 256, end 257, first free code 258 and
        // 9-bit codes.
        int clear = 1 << minCodeSize;
        int endOfInformation = clear + 1;
        int codeSize = minCodeSize + 1;
        int codeMask = (1 << codeSize) - 1;
        int available = clear + 2;

        short[] prefix = new short[MAX_CODES];
        byte[] suffix = new byte[MAX_CODES];
        byte[] stack = new byte[MAX_CODES + 1];
        // Codes below clear stand for themselves.
        for (int code = 0; code < clear && code < MAX_CODES; code++) {
            suffix[code] = (byte) code;
        }

        // oldCode is the previous code, or -1 right after a clear; first is the first index of the
        // last string output.
        int oldCode = -1;
        int first = 0;
        int datum = 0;
        int bits = 0;
        int count = 0;
        while (count < pixels.length) {
            // Codes are read least significant bit first across sub-block boundaries; datum keeps
            // the bits not yet used.
            while (bits < codeSize) {
                int b = readDataByte();
                if (b < 0) {
                    return pixels;
                }
                datum |= b << bits;
                bits += 8;
            }
            int code = datum & codeMask;
            datum >>= codeSize;
            bits -= codeSize;

            if (code == clear) {
                codeSize = minCodeSize + 1;
                codeMask = (1 << codeSize) - 1;
                available = clear + 2;
                oldCode = -1;
                continue;
            }
            // A code beyond the next free one can't be valid, so decoding stops and the remaining
            // pixels stay 0.
            if (code == endOfInformation || code > available) {
                break;
            }
            // The first code after a clear must be a literal, and it adds no table entry.
            if (oldCode == -1) {
                if (code >= clear) {
                    break;
                }
                pixels[count++] = suffix[code];
                oldCode = code;
                first = code;
                continue;
            }

            int inCode = code;
            int top = 0;
            // This is the code being defined right now: its string is the previous string plus
            // that string's first index.
            if (code == available) {
                stack[top++] = (byte) first;
                code = oldCode;
            }
            // Walks the chain back to a literal, pushing indices in reverse so that popping them
            // gives the right order.
            while (code >= clear) {
                stack[top++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code] & 0xff;
            stack[top++] = (byte) first;

            // The new entry is the previous string plus the first index of this one. The width
            // grows when available reaches a power of two: at 9 bits the mask is 511, and
            // available 512 gives 10 bits with mask 511 + 512 = 1023. At 4096 the table stops
            // growing until a clear.
            if (available < MAX_CODES) {
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                if ((available & codeMask) == 0 && available < MAX_CODES) {
                    codeSize++;
                    codeMask += available;
                }
            }
            oldCode = inCode;

            // Output stops at the frame's pixel count, even if the string is longer.
            while (top > 0 && count < pixels.length) {
                pixels[count++] = stack[--top];
            }
        }
        return pixels;
    }

    /**
     * Returns -1 at the zero-length terminator or past the end of the data. Otherwise it returns
     * the next byte of the current sub-block, reading a new length byte when the old one is used
     * up.
     */
    private int readDataByte() {
        if (blockRemaining == 0) {
            blockRemaining = readByte();
            if (blockRemaining <= 0) {
                return -1;
            }
        }
        blockRemaining--;
        return readByte();
    }

    private int[] readColorTable(int size) {
        int[] table = new int[size];
        for (int i = 0; i < size; i++) {
            int r = readByte();
            int g = readByte();
            int b = readByte();
            table[i] = 0xFF000000 | (r << 16) | (g << 8) | b;
        }
        return table;
    }

    private void skipBlocks() {
        int size;
        // Stops at a zero length, or at -1 once past the end.
        while ((size = readByte()) > 0) {
            pos += size;
        }
    }

    private int readShort() {
        // Little-endian.
        return readByte() | (readByte() << 8);
    }

    private int readByte() {
        // Past the end it returns -1 but still moves pos on, so callers can detect the overrun
        // with pos > data.length.
        if (pos >= data.length) {
            pos++;
            return -1;
        }
        return data[pos++] & 0xff;
    }
}
