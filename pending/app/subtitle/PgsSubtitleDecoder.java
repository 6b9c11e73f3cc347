/*
 * Turns one buffer of bitmap subtitle sections into a list of image cues. The payload is inflated
 * first when it starts with a zlib header. It is then read as a series of sections, each a type
 * byte followed by a 16-bit length. Palette, bitmap and plane sections fill the shared
 * PgsDecoderState, and an end section (type 128) turns what was collected into one cue and clears
 * the state. The state is also cleared at the start of each call, so a display set has to arrive
 * whole within one decode call.
 */
package app.subtitle;

import app.cache.EmsgDataReader;
import app.library.queries.FixedListFunction;

import android.graphics.Bitmap;

import subtitles.BaseSubtitleDecoder;
import subtitles.DecodedSubtitle;
import subtitles.SubtitleCue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import util.AndroidVersion;

public final class PgsSubtitleDecoder extends BaseSubtitleDecoder {
    /**
     * Reader reused across calls; it is rewrapped around the new data at the top of decode.
     */
    public final EmsgDataReader input = new EmsgDataReader();
    /**
     * Receives the inflated payload; when inflation succeeds, input is pointed at this buffer's
     * data.
     */
    public final EmsgDataReader inflated = new EmsgDataReader();
    public final PgsDecoderState state = new PgsDecoderState();
    /**
     * Created on the first compressed payload and reused for later ones.
     */
    public Inflater inflater;

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
    }

    @Override
    public final DecodedSubtitle decode(byte[] data, int length, boolean reset) {
        EmsgDataReader input = this.input;
        input.setData(length, data);
        // 0x78 marks a zlib-compressed payload
        if (input.bytesLeft() > 0 && (input.data[input.position] & 255) == 120) {
            if (this.inflater == null) {
                this.inflater = new Inflater();
            }
            Inflater inflater = this.inflater;
            EmsgDataReader buffer = this.inflated;
            // The input is swapped to the inflated bytes, up to the buffer's limit, only when the
            // inflate helper reports success; otherwise the original bytes are parsed as they are.
            if (AndroidVersion.inflate(input, buffer, inflater)) {
                byte[] inflatedData = buffer.data;
                input.setData(buffer.limit, inflatedData);
            }
        }
        PgsDecoderState state = this.state;
        // Clears anything collected in a previous call so that partial sections cannot combine
        // with this call's data.
        state.planeWidth = 0;
        state.planeHeight = 0;
        state.bitmapX = 0;
        state.bitmapY = 0;
        state.bitmapWidth = 0;
        state.bitmapHeight = 0;
        EmsgDataReader bitmapData = state.bitmapData;
        bitmapData.reset(0);
        state.colorsSet = false;
        ArrayList cues = new ArrayList();
        // Three bytes are needed for a section header: one type byte and a two-byte length.
        while (input.bytesLeft() >= 3) {
            int limit = input.limit;
            int sectionType = input.readUnsignedByte();
            int sectionLength = input.readUnsignedShort();
            int sectionEnd = input.position + sectionLength;
            SubtitleCue cue = null;
            // A section whose length runs past the data is not parsed; moving to the limit ends
            // the loop.
            if (sectionEnd > limit) {
                input.setPosition(limit);
            } else {
                int[] colors = state.colors;
                if (sectionType != 128) {
                    switch (sectionType) {
                        // palette: YCbCr entries converted to ARGB
                        case 20:
                            // Two header bytes plus five bytes per entry give lengths of the form
                            // 5n + 2; a length of 12 gives 12 / 5 = 2 entries.
                            if (sectionLength % 5 == 2) {
                                input.skipBytes(2);
                                // Entries not named in this palette are left as 0, a fully
                                // transparent colour.
                                Arrays.fill(colors, 0);
                                int entryCount = sectionLength / 5;
                                for (int index = 0; index < entryCount; index++) {
                                    int entryId = input.readUnsignedByte();
                                    int y = input.readUnsignedByte();
                                    int cr = input.readUnsignedByte();
                                    int cb = input.readUnsignedByte();
                                    int alpha = input.readUnsignedByte();
                                    double luma = y;
                                    double crOffset = cr - 128;
                                    double cbOffset = cb - 128;
                                    // Each entry is converted from YCbCr to ARGB with every
                                    // channel clamped to 0..255. For y = cr = cb = 128 and alpha
                                    // 255 both offsets are 0, so the colour is 0xFF808080.
                                    colors[entryId] = (alpha << 24) | (AndroidVersion.clamp((int) ((1.402d * crOffset) + luma), 0, 255) << 16) | (AndroidVersion.clamp((int) ((luma - (0.34414d * cbOffset)) - (0.71414d * crOffset)), 0, 255) << 8) | AndroidVersion.clamp((int) ((cbOffset * 1.772d) + luma), 0, 255);
                                }
                                state.colorsSet = true;
                                break;
                            }
                            break;
                        // bitmap data, the first part carries the bitmap size
                        case 21:
                            // The four bytes are three skipped bytes and a flag byte whose top bit
                            // marks the first fragment of a bitmap.
                            if (sectionLength >= 4) {
                                input.skipBytes(3);
                                if ((input.readUnsignedByte() & 128) != 0) {
                                    // A first fragment needs seven more bytes: a 24-bit data
                                    // length, then width and height.
                                    if (sectionLength - 4 >= 7) {
                                        int dataLength = input.readUnsignedInt24();
                                        if (dataLength >= 4) {
                                            state.bitmapWidth = input.readUnsignedShort();
                                            state.bitmapHeight = input.readUnsignedShort();
                                            // The stored length counts the four width and height
                                            // bytes, so the buffer holds dataLength - 4 bytes;
                                            // with dataLength 1004 it holds 1000.
                                            bitmapData.reset(dataLength - 4);
                                            // Eleven header bytes precede the pixel data, so a
                                            // 111-byte section copies 100 bytes.
                                            int copyLength = sectionLength - 11;
                                            int position = bitmapData.position;
                                            int dataLimit = bitmapData.limit;
                                            if (position < dataLimit && copyLength > 0) {
                                                // The copy is cut to the room left in the buffer;
                                                // any extra bytes in the section are skipped by the
                                                // jump to sectionEnd.
                                                int min = Math.min(copyLength, dataLimit - position);
                                                input.readBytes(position, bitmapData.data, min);
                                                bitmapData.setPosition(position + min);
                                                break;
                                            }
                                        }
                                    }
                                } else {
                                    // A later fragment appends its sectionLength - 4 bytes after
                                    // those already buffered, continuing from bitmapData's
                                    // position.
                                    int copyLength;
                                    int position = bitmapData.position;
                                    int dataLimit = bitmapData.limit;
                                    if (position < dataLimit && (copyLength = sectionLength - 4) > 0) {
                                        int min = Math.min(copyLength, dataLimit - position);
                                        input.readBytes(position, bitmapData.data, min);
                                        bitmapData.setPosition(position + min);
                                        break;
                                    }
                                }
                            }
                            break;
                        // plane size and bitmap position
                        case 22:
                            // The 19 bytes are width, height, 11 skipped bytes, then x and y;
                            // every field except the skipped run is two bytes.
                            if (sectionLength >= 19) {
                                state.planeWidth = input.readUnsignedShort();
                                state.planeHeight = input.readUnsignedShort();
                                input.skipBytes(11);
                                state.bitmapX = input.readUnsignedShort();
                                state.bitmapY = input.readUnsignedShort();
                                break;
                            }
                            break;
                    }
                } else {
                    // end of the display set: build a cue from the collected data, then start over
                    int planeWidth = state.planeWidth;
                    // A cue is made only when both plane and bitmap sizes are known, the bitmap
                    // buffer is non-empty and exactly full, and a palette was read.
                    if (!(planeWidth == 0 || state.planeHeight == 0 || state.bitmapWidth == 0 || state.bitmapHeight == 0)) {
                        int dataLimit = bitmapData.limit;
                        if (!(dataLimit == 0 || bitmapData.position != dataLimit || !state.colorsSet)) {
                            // Rewinds the filled buffer so it can be read back as encoded pixels.
                            bitmapData.setPosition(0);
                            int pixelCount = state.bitmapWidth * state.bitmapHeight;
                            int[] pixels = new int[pixelCount];
                            int pixelIndex = 0;
                            while (pixelIndex < pixelCount && bitmapData.bytesLeft() > 0) {
                                // A non-zero byte is a single pixel whose palette index is that
                                // byte.
                                int colorIndex = bitmapData.readUnsignedByte();
                                if (colorIndex != 0) {
                                    int next = pixelIndex + 1;
                                    pixels[pixelIndex] = colors[colorIndex];
                                    pixelIndex = next;
                                } else {
                                    // run-length encoded pixels
                                    int runFlags = bitmapData.readUnsignedByte();
                                    // A zero flags byte adds no pixels. Bit 64 makes the length 14
                                    // bits using the next byte, and bit 128 means a palette index
                                    // follows; without it the run colour is 0, which is
                                    // transparent.
                                    if (runFlags != 0) {
                                        int runLength;
                                        int runColor = 0;
                                        if ((runFlags & 64) == 0) {
                                            runLength = runFlags & 63;
                                        } else {
                                            // For example flags 0xC1 followed by 0x2C and 0x05
                                            // give a length of (1 << 8) | 0x2C = 300 pixels of
                                            // colors[5].
                                            runLength = ((runFlags & 63) << 8) | bitmapData.readUnsignedByte();
                                        }
                                        if ((runFlags & 128) != 0) {
                                            runColor = colors[bitmapData.readUnsignedByte()];
                                        }
                                        // Runs are cut to the pixels still unfilled, so the fill
                                        // never writes past the bitmap.
                                        runLength = Math.min(runLength, pixelCount - pixelIndex);
                                        Arrays.fill(pixels, pixelIndex, pixelIndex + runLength, runColor);
                                        pixelIndex += runLength;
                                    }
                                }
                            }
                            // Position and size are given as fractions of the plane; a bitmap at x
                            // 480 on a 1920-wide plane starts at 0.25.
                            cue = new SubtitleCue(Bitmap.createBitmap(pixels, state.bitmapWidth, state.bitmapHeight, Bitmap.Config.ARGB_8888), (float) state.bitmapX / state.planeWidth, (float) state.bitmapY / state.planeHeight, 0, (float) state.bitmapWidth / state.planeWidth, (float) state.bitmapHeight / state.planeHeight);
                        }
                    }
                    // The state is cleared after every end section, whether or not a cue was
                    // built.
                    state.planeWidth = 0;
                    state.planeHeight = 0;
                    state.bitmapX = 0;
                    state.bitmapY = 0;
                    state.bitmapWidth = 0;
                    state.bitmapHeight = 0;
                    bitmapData.reset(0);
                    state.colorsSet = false;
                }
                // Each handled or unknown section ends by jumping to its declared end, so bytes a
                // handler did not read are skipped.
                input.setPosition(sectionEnd);
            }
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Cues are returned in the order their end sections appeared, inside an unmodifiable list.
        return new FixedListFunction(26, Collections.unmodifiableList(cues));
    }
}
