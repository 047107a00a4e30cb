package unnamed;

import java.nio.ByteBuffer;

/** Header flags read from the payload of an {@link e22} unit of type 1. */
public final class AudioSpecificConfig {
  public final boolean hasPrediction;
  public final boolean hasSpectralFlag;
  public final boolean hasExtension;
  public final boolean hasPceElement;
  public final boolean isDependent;
  public final boolean isPlaceholder;
  public final int profile;
  public final int channelCount;

  public AudioSpecificConfig(final e22 config) {
    boolean subsamplingX = false;
    boolean subsamplingY = true;
    // Only units of type 1 are accepted.
    wu2.f(config.a == 1);
    ByteBuffer payload = config.b;
    int size = payload.remaining();
    byte[] data = new byte[size];
    // A read-only view copies the bytes without moving the position of config.b.
    payload.asReadOnlyBuffer().get(data);
    wp bits = new wp(data, size);
    // Reads must follow the exact bit order; any change in a field width shifts every later field.
    this.profile = bits.g(3);
    bits.n();
    if (this.isPlaceholder = bits.f()) {
      bits.g(5);
      this.hasPrediction = false;
      this.hasSpectralFlag = false;
    } else {
      if (bits.f()) {
        bits.o(64);
        if (bits.f()) {
          // Counts leading zero bits of a variable-length value.
          int leadingZeros = 0;
          while (!bits.f()) {
            leadingZeros++;
          }
          // 32 or more leading zeros skip no further bits.
          if (leadingZeros < 32) {
            bits.o(leadingZeros);
          }
        }
        if (this.hasPrediction = bits.f()) {
          bits.o(47);
        }
      } else {
        this.hasPrediction = false;
      }

      this.hasSpectralFlag = bits.f();
      int entryCount = bits.g(5);

      // Runs entryCount + 1 times, so a 5-bit count gives 1 to 32 entries.
      for (int entry = 0; entry <= entryCount; ++entry) {
        bits.o(12);
        if (entry == 0) {
          if (bits.g(5) > 7) {
            bits.f();
          }
        } else if (bits.g(5) > 7) {
          bits.n();
        }

        if (this.hasPrediction) {
          bits.n();
        }

        if (this.hasSpectralFlag && bits.f()) {
          if (entry == 0) {
            bits.g(4);
          } else {
            bits.o(4);
          }
        }
      }
    }

    int widthBits = bits.g(4);
    int heightBits = bits.g(4);
    // Each width is stored minus one: a 4-bit value of 15 skips 16 bits.
    bits.o(widthBits + 1);
    bits.o(heightBits + 1);
    boolean pceFlag;
    if (!this.isPlaceholder) {
      pceFlag = bits.f();
      this.hasPceElement = pceFlag;
    } else {
      this.hasPceElement = false;
      pceFlag = false;
    }

    if (pceFlag) {
      bits.o(4);
      bits.o(3);
    }

    bits.o(3);
    // The placeholder form reads no further flags here and fixes hasExtension and isDependent to
    // true, channelCount to 0.
    if (this.isPlaceholder) {
      this.hasExtension = true;
      this.isDependent = true;
      this.channelCount = 0;
    } else {
      bits.o(4);
      boolean countFlag = bits.f();
      if (countFlag) {
        bits.o(2);
      }

      boolean dependentFlag;
      if (bits.f()) {
        this.isDependent = true;
        dependentFlag = true;
      } else {
        dependentFlag = bits.f();
        this.isDependent = dependentFlag;
      }

      if (dependentFlag) {
        if (bits.f()) {
          this.hasExtension = true;
        } else {
          this.hasExtension = bits.f();
        }
      } else {
        this.hasExtension = true;
      }

      if (countFlag) {
        // Stored minus one, so channelCount ranges from 1 to 8 when present.
        this.channelCount = bits.g(3) + 1;
      } else {
        this.channelCount = 0;
      }
    }

    bits.o(3);
    boolean highBitFlag = bits.f();
    boolean extraBitFlag = this.profile == 2 && highBitFlag ? bits.f() : false;
    boolean singlePlane = this.profile != 1 ? bits.f() : false;
    byte firstCode;
    byte secondCode;
    byte thirdCode;
    if (bits.f()) {
      firstCode = (byte) bits.g(8);
      secondCode = (byte) bits.g(8);
      thirdCode = (byte) bits.g(8);
    } else {
      thirdCode = 0;
      firstCode = 0;
      secondCode = 0;
    }

    if (singlePlane) {
      bits.n();
    } else if (firstCode != 1 || secondCode != 13 || thirdCode != 0) {
      bits.n();
      if (this.profile == 0) {
        subsamplingX = true;
      } else if (this.profile == 1) {
        subsamplingY = false;
      } else if (extraBitFlag) {
        subsamplingX = bits.f();
        subsamplingY = subsamplingX ? bits.f() : false;
      } else {
        subsamplingY = false;
        subsamplingX = true;
      }

      if (subsamplingX && subsamplingY) {
        bits.g(2);
      }
    }

    bits.n();
  }
}
