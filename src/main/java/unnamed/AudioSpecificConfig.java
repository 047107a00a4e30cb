package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;

import java.nio.ByteBuffer;

/** Header flags read from the payload of an {@link ObuParser.Obu} unit of type 1. */
public final class AudioSpecificConfig {
  public final boolean hasPrediction;
  public final boolean hasSpectralFlag;
  public final boolean hasExtension;
  public final boolean hasPceElement;
  public final boolean isDependent;
  public final boolean isPlaceholder;
  public final int profile;
  public final int channelCount;

  public AudioSpecificConfig(final ObuParser.Obu config) {
    boolean subsamplingX = false;
    boolean subsamplingY = true;
    // Only units of type 1 are accepted.
    Assertions.checkArgument(config.type == 1);
    ByteBuffer payload = config.payload;
    int size = payload.remaining();
    byte[] data = new byte[size];
    // A read-only view copies the bytes without moving the position of config.payload.
    payload.asReadOnlyBuffer().get(data);
    ParsableBitArray bits = new ParsableBitArray(data, size);
    // Reads must follow the exact bit order; any change in a field width shifts every later field.
    this.profile = bits.readBits(3);
    bits.skipBit();
    if (this.isPlaceholder = bits.readBit()) {
      bits.readBits(5);
      this.hasPrediction = false;
      this.hasSpectralFlag = false;
    } else {
      if (bits.readBit()) {
        bits.skipBits(64);
        if (bits.readBit()) {
          // Counts leading zero bits of a variable-length value.
          int leadingZeros = 0;
          while (!bits.readBit()) {
            leadingZeros++;
          }
          // 32 or more leading zeros skip no further bits.
          if (leadingZeros < 32) {
            bits.skipBits(leadingZeros);
          }
        }
        if (this.hasPrediction = bits.readBit()) {
          bits.skipBits(47);
        }
      } else {
        this.hasPrediction = false;
      }

      this.hasSpectralFlag = bits.readBit();
      int entryCount = bits.readBits(5);

      // Runs entryCount + 1 times, so a 5-bit count gives 1 to 32 entries.
      for (int entry = 0; entry <= entryCount; ++entry) {
        bits.skipBits(12);
        if (entry == 0) {
          if (bits.readBits(5) > 7) {
            bits.readBit();
          }
        } else if (bits.readBits(5) > 7) {
          bits.skipBit();
        }

        if (this.hasPrediction) {
          bits.skipBit();
        }

        if (this.hasSpectralFlag && bits.readBit()) {
          if (entry == 0) {
            bits.readBits(4);
          } else {
            bits.skipBits(4);
          }
        }
      }
    }

    int widthBits = bits.readBits(4);
    int heightBits = bits.readBits(4);
    // Each width is stored minus one: a 4-bit value of 15 skips 16 bits.
    bits.skipBits(widthBits + 1);
    bits.skipBits(heightBits + 1);
    boolean pceFlag;
    if (!this.isPlaceholder) {
      pceFlag = bits.readBit();
      this.hasPceElement = pceFlag;
    } else {
      this.hasPceElement = false;
      pceFlag = false;
    }

    if (pceFlag) {
      bits.skipBits(4);
      bits.skipBits(3);
    }

    bits.skipBits(3);
    // The placeholder form reads no further flags here and fixes hasExtension and isDependent to
    // true, channelCount to 0.
    if (this.isPlaceholder) {
      this.hasExtension = true;
      this.isDependent = true;
      this.channelCount = 0;
    } else {
      bits.skipBits(4);
      boolean countFlag = bits.readBit();
      if (countFlag) {
        bits.skipBits(2);
      }

      boolean dependentFlag;
      if (bits.readBit()) {
        this.isDependent = true;
        dependentFlag = true;
      } else {
        dependentFlag = bits.readBit();
        this.isDependent = dependentFlag;
      }

      if (dependentFlag) {
        if (bits.readBit()) {
          this.hasExtension = true;
        } else {
          this.hasExtension = bits.readBit();
        }
      } else {
        this.hasExtension = true;
      }

      if (countFlag) {
        // Stored minus one, so channelCount ranges from 1 to 8 when present.
        this.channelCount = bits.readBits(3) + 1;
      } else {
        this.channelCount = 0;
      }
    }

    bits.skipBits(3);
    boolean highBitFlag = bits.readBit();
    boolean extraBitFlag = this.profile == 2 && highBitFlag ? bits.readBit() : false;
    boolean singlePlane = this.profile != 1 ? bits.readBit() : false;
    byte firstCode;
    byte secondCode;
    byte thirdCode;
    if (bits.readBit()) {
      firstCode = (byte) bits.readBits(8);
      secondCode = (byte) bits.readBits(8);
      thirdCode = (byte) bits.readBits(8);
    } else {
      thirdCode = 0;
      firstCode = 0;
      secondCode = 0;
    }

    if (singlePlane) {
      bits.skipBit();
    } else if (firstCode != 1 || secondCode != 13 || thirdCode != 0) {
      bits.skipBit();
      if (this.profile == 0) {
        subsamplingX = true;
      } else if (this.profile == 1) {
        subsamplingY = false;
      } else if (extraBitFlag) {
        subsamplingX = bits.readBit();
        subsamplingY = subsamplingX ? bits.readBit() : false;
      } else {
        subsamplingY = false;
        subsamplingX = true;
      }

      if (subsamplingX && subsamplingY) {
        bits.readBits(2);
      }
    }

    bits.skipBit();
  }
}
