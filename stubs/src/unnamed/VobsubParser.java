// Stands in for a Media3 VobSub subtitle parser, which the media3-extractor 1.4.1 artifact does not
// have; MediaHelper.create (SubtitleParser.Factory) builds it for "application/vobsub". Written
// from the DVD sub-picture format: the .idx text in the format's initialization data gives the
// frame size and the 16-colour palette, each sample is one sub-picture unit.
package unnamed;

import android.graphics.Bitmap;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.text.Cue;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.SubtitleParser;
import com.google.common.collect.ImmutableList;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Decodes VobSub sub-picture units to bitmap cues. */
public final class VobsubParser implements SubtitleParser {

  private final int[] palette = new int[16];
  private int frameWidth;
  private int frameHeight;

  public VobsubParser(List<byte[]> initializationData) {
    if (initializationData.isEmpty()) {
      return;
    }
    String idx = new String(initializationData.get(0), StandardCharsets.UTF_8);
    for (String line : idx.split("\\r?\\n")) {
      line = line.trim();
      if (line.startsWith("size:")) {
        String[] size = line.substring(5).trim().split("x");
        if (size.length == 2) {
          frameWidth = Integer.parseInt(size[0].trim());
          frameHeight = Integer.parseInt(size[1].trim());
        }
      } else if (line.startsWith("palette:")) {
        String[] colors = line.substring(8).split(",");
        for (int i = 0; i < colors.length && i < 16; i++) {
          palette[i] = Integer.parseInt(colors[i].trim(), 16);
        }
      }
    }
  }

  @Override
  public int getCueReplacementBehavior() {
    return Format.CUE_REPLACEMENT_BEHAVIOR_REPLACE;
  }

  @Override
  public void parse(byte[] data, int offset, int length, OutputOptions outputOptions,
      Consumer<CuesWithTiming> output) {
    int end = offset + length;
    if (length < 4 || frameWidth <= 0 || frameHeight <= 0) {
      return;
    }
    int controlOffset = readShort(data, offset + 2);
    int[] colorIndex = new int[4];
    int[] alpha = new int[4];
    int x1 = 0, x2 = -1, y1 = 0, y2 = -1, topField = -1, bottomField = -1;
    long startDelay = -1, stopDelay = -1;
    int sequence = controlOffset;
    while (true) {
      int pos = offset + sequence;
      if (pos + 4 > end) {
        break;
      }
      int delay = readShort(data, pos);
      int next = readShort(data, pos + 2);
      pos += 4;
      boolean done = false;
      while (!done && pos < end) {
        int command = data[pos++] & 0xFF;
        switch (command) {
          case 0x00: // forced start
          case 0x01: // start display
            startDelay = delay;
            break;
          case 0x02: // stop display
            stopDelay = delay;
            break;
          case 0x03: // colour index of each of the 4 pixel values
            colorIndex[3] = (data[pos] >> 4) & 0xF;
            colorIndex[2] = data[pos] & 0xF;
            colorIndex[1] = (data[pos + 1] >> 4) & 0xF;
            colorIndex[0] = data[pos + 1] & 0xF;
            pos += 2;
            break;
          case 0x04: // alpha of each of the 4 pixel values
            alpha[3] = (data[pos] >> 4) & 0xF;
            alpha[2] = data[pos] & 0xF;
            alpha[1] = (data[pos + 1] >> 4) & 0xF;
            alpha[0] = data[pos + 1] & 0xF;
            pos += 2;
            break;
          case 0x05: // display area, 12 bits each
            x1 = ((data[pos] & 0xFF) << 4) | ((data[pos + 1] & 0xF0) >> 4);
            x2 = ((data[pos + 1] & 0x0F) << 8) | (data[pos + 2] & 0xFF);
            y1 = ((data[pos + 3] & 0xFF) << 4) | ((data[pos + 4] & 0xF0) >> 4);
            y2 = ((data[pos + 4] & 0x0F) << 8) | (data[pos + 5] & 0xFF);
            pos += 6;
            break;
          case 0x06: // offsets of the two interlaced fields
            topField = readShort(data, pos);
            bottomField = readShort(data, pos + 2);
            pos += 4;
            break;
          default: // 0xFF ends the sequence
            done = true;
            break;
        }
      }
      if (next == sequence) {
        break;
      }
      sequence = next;
    }
    if (startDelay < 0 || x2 < x1 || y2 < y1 || topField < 0 || bottomField < 0) {
      return;
    }
    int width = x2 - x1 + 1;
    int height = y2 - y1 + 1;
    int[] argb = new int[4];
    for (int i = 0; i < 4; i++) {
      argb[i] = ((alpha[i] * 17) << 24) | (palette[colorIndex[i]] & 0xFFFFFF);
    }
    int[] pixels = new int[width * height];
    decodeField(data, offset + topField, end, 0, width, height, argb, pixels);
    decodeField(data, offset + bottomField, end, 1, width, height, argb, pixels);
    Bitmap bitmap = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    Cue cue = new Cue.Builder()
        .setBitmap(bitmap)
        .setPosition((float) x1 / frameWidth)
        .setPositionAnchor(Cue.ANCHOR_TYPE_START)
        .setLine((float) y1 / frameHeight, Cue.LINE_TYPE_FRACTION)
        .setLineAnchor(Cue.ANCHOR_TYPE_START)
        .setSize((float) width / frameWidth)
        .setBitmapHeight((float) height / frameHeight)
        .build();
    // Delays count in units of 1024 / 90000 seconds from the start of the sample.
    long startUs = startDelay * 1024L * 1_000_000L / 90_000L;
    long durationUs = stopDelay > startDelay
        ? (stopDelay - startDelay) * 1024L * 1_000_000L / 90_000L : C.TIME_UNSET;
    output.accept(new CuesWithTiming(ImmutableList.of(cue), startUs, durationUs));
  }

  private static int readShort(byte[] data, int pos) {
    return ((data[pos] & 0xFF) << 8) | (data[pos + 1] & 0xFF);
  }

  /** Run-length decodes one field (every other line from firstLine) into pixels. */
  private static void decodeField(byte[] data, int start, int end, int firstLine, int width,
      int height, int[] argb, int[] pixels) {
    int nibble = start * 2;
    for (int y = firstLine; y < height; y += 2) {
      int x = 0;
      while (x < width) {
        int value = 0;
        int nibbles = 0;
        // A code has 1 to 4 nibbles: its leading zero nibbles say how long it is.
        while (nibbles < 4) {
          if (nibble / 2 >= end) {
            return;
          }
          int b = data[nibble / 2] & 0xFF;
          value = (value << 4) | ((nibble % 2 == 0) ? b >> 4 : b & 0xF);
          nibble++;
          nibbles++;
          if (value >= (nibbles == 1 ? 0x4 : nibbles == 2 ? 0x10 : nibbles == 3 ? 0x40 : 0)) {
            break;
          }
        }
        int run = value >> 2;
        int color = argb[value & 3];
        // A run of 0 fills the rest of the line.
        int stop = run == 0 ? width : Math.min(width, x + run);
        for (; x < stop; x++) {
          pixels[y * width + x] = color;
        }
      }
      // Each line starts on a byte boundary.
      if (nibble % 2 != 0) {
        nibble++;
      }
    }
  }
}
