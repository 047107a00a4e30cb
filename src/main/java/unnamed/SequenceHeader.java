/*
 * Reads the payload of an AV1 sequence header bit by bit, in the order of the standard's fields.
 * It keeps the profile, the still-picture, frame-id, screen-content and integer-motion-vector
 * flags, and the order-hint width, and skips the rest. The constructor copies the payload once,
 * then walks it with a single ParsableBitArray whose position is the only state shared between
 * steps. Every read or skip must match the field widths exactly, because a wrong width shifts
 * every later field. Locals such as the colour values and subsampling only steer which bits
 * follow.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableBitArray;

import java.nio.ByteBuffer;

/** The AV1 sequence header flags read from the payload of an {@link ObuParser.Obu} unit of type 1. */
public final class SequenceHeader {
  public final boolean decoderModelInfoPresentFlag;
  public final boolean initialDisplayDelayPresentFlag;
  public final boolean seqForceIntegerMv;
  public final boolean frameIdNumbersPresentFlag;
  public final boolean seqForceScreenContentTools;
  public final boolean reducedStillPictureHeader;
  public final int seqProfile;
  public final int orderHintBits;

  public SequenceHeader(final ObuParser.Obu obu) {
    boolean subsamplingX = false;
    boolean subsamplingY = true;
    // Only type 1, the sequence header, is accepted; any other type fails the argument check.
    Assertions.checkArgument(obu.type == 1);
    ByteBuffer payload = obu.payload;
    int size = payload.remaining();
    byte[] data = new byte[size];
    // A read-only view copies the bytes without moving the position of obu.payload.
    payload.asReadOnlyBuffer().get(data);
    ParsableBitArray bits = new ParsableBitArray(data, size);
    this.seqProfile = bits.readBits(3);
    bits.skipBit();
    // When set, the timing and operating-point block is replaced by a single 5-bit level, and the
    // two delay flags stay false.
    if (this.reducedStillPictureHeader = bits.readBit()) {
      bits.readBits(5);
      this.decoderModelInfoPresentFlag = false;
      this.initialDisplayDelayPresentFlag = false;
    } else {
      if (bits.readBit()) {
        // Timing info is present, and these 64 bits are its two 32-bit timing values.
        bits.skipBits(64);
        if (bits.readBit()) {
          // Counts leading zero bits of a variable-length value.
          int leadingZeros = 0;
          while (!bits.readBit()) {
            leadingZeros++;
          }
          if (leadingZeros < 32) {
            bits.skipBits(leadingZeros);
          }
        }
        if (this.decoderModelInfoPresentFlag = bits.readBit()) {
          // The 47 bits are the decoder model's three 5-bit lengths and its 32-bit decoding tick:
          // 5 + 32 + 5 + 5.
          bits.skipBits(47);
        }
      } else {
        this.decoderModelInfoPresentFlag = false;
      }

      this.initialDisplayDelayPresentFlag = bits.readBit();
      int operatingPointsCountMinus1 = bits.readBits(5);

      // Runs operatingPointsCountMinus1 + 1 times, so a 5-bit count gives 1 to 32 entries.
      for (int operatingPoint = 0; operatingPoint <= operatingPointsCountMinus1; ++operatingPoint) {
        // The 12-bit selector of this operating point.
        bits.skipBits(12);
        if (operatingPoint == 0) {
          // A level above 7 carries one tier bit. The first operating point reads it and later
          // ones skip it, which moves the position the same way.
          if (bits.readBits(5) > 7) {
            bits.readBit();
          }
        } else if (bits.readBits(5) > 7) {
          bits.skipBit();
        }

        if (this.decoderModelInfoPresentFlag) {
          bits.skipBit();
        }

        // The per-point delay flag is read only when the sequence-wide flag is set, and its 4-bit
        // value follows only when the per-point flag is true.
        if (this.initialDisplayDelayPresentFlag && bits.readBit()) {
          if (operatingPoint == 0) {
            bits.readBits(4);
          } else {
            bits.skipBits(4);
          }
        }
      }
    }

    int frameWidthBitsMinus1 = bits.readBits(4);
    int frameHeightBitsMinus1 = bits.readBits(4);
    // Each maximum dimension uses the width read above; for example, frameWidthBitsMinus1 = 10
    // gives 11 bits.
    bits.skipBits(frameWidthBitsMinus1 + 1);
    bits.skipBits(frameHeightBitsMinus1 + 1);
    boolean frameIdNumbersPresent;
    if (!this.reducedStillPictureHeader) {
      frameIdNumbersPresent = bits.readBit();
      this.frameIdNumbersPresentFlag = frameIdNumbersPresent;
    } else {
      this.frameIdNumbersPresentFlag = false;
      frameIdNumbersPresent = false;
    }

    if (frameIdNumbersPresent) {
      // The delta frame-id length (4 bits) and the additional frame-id length (3 bits).
      bits.skipBits(4);
      bits.skipBits(3);
    }

    // Three single-bit tool enables: superblock size, filter intra and intra edge filter.
    bits.skipBits(3);
    // The reduced still-picture header reads no further flags here and fixes seqForceIntegerMv and
    // seqForceScreenContentTools to true, orderHintBits to 0.
    if (this.reducedStillPictureHeader) {
      this.seqForceIntegerMv = true;
      this.seqForceScreenContentTools = true;
      this.orderHintBits = 0;
    } else {
      // Four compound and motion tool enables.
      bits.skipBits(4);
      boolean enableOrderHint = bits.readBit();
      if (enableOrderHint) {
        bits.skipBits(2);
      }

      boolean forceScreenContentTools;
      // A set first bit means screen-content tools are chosen per frame; this class records that
      // case as true.
      if (bits.readBit()) {
        this.seqForceScreenContentTools = true;
        forceScreenContentTools = true;
      } else {
        forceScreenContentTools = bits.readBit();
        this.seqForceScreenContentTools = forceScreenContentTools;
      }

      // Integer motion vectors are forced whenever screen-content tools are off.
      if (forceScreenContentTools) {
        if (bits.readBit()) {
          this.seqForceIntegerMv = true;
        } else {
          this.seqForceIntegerMv = bits.readBit();
        }
      } else {
        this.seqForceIntegerMv = true;
      }

      if (enableOrderHint) {
        // Stored minus one, so orderHintBits ranges from 1 to 8 when present.
        this.orderHintBits = bits.readBits(3) + 1;
      } else {
        this.orderHintBits = 0;
      }
    }

    // Three tool enables: superres, CDEF and loop restoration.
    bits.skipBits(3);
    boolean highBitdepth = bits.readBit();
    // The twelve-bit flag exists only for profile 2 at high bit depth, and profile 1 has no
    // monochrome bit.
    boolean twelveBit = this.seqProfile == 2 && highBitdepth ? bits.readBit() : false;
    boolean monochrome = this.seqProfile != 1 ? bits.readBit() : false;
    byte colorPrimaries;
    byte transferCharacteristics;
    byte matrixCoefficients;
    // Without a colour description all three values stay 0, so the sRGB test below fails and
    // subsampling is read.
    if (bits.readBit()) {
      colorPrimaries = (byte) bits.readBits(8);
      transferCharacteristics = (byte) bits.readBits(8);
      matrixCoefficients = (byte) bits.readBits(8);
    } else {
      matrixCoefficients = 0;
      colorPrimaries = 0;
      transferCharacteristics = 0;
    }

    if (monochrome) {
      bits.skipBit();
    } else if (colorPrimaries != 1 || transferCharacteristics != 13 || matrixCoefficients != 0) {
      bits.skipBit();
      // Profile 0 gives 4:2:0 (both flags true), profile 1 gives 4:4:4 (both false), and profile 2
      // below twelve bits gives 4:2:2.
      if (this.seqProfile == 0) {
        subsamplingX = true;
      } else if (this.seqProfile == 1) {
        subsamplingY = false;
      } else if (twelveBit) {
        subsamplingX = bits.readBit();
        subsamplingY = subsamplingX ? bits.readBit() : false;
      } else {
        subsamplingY = false;
        subsamplingX = true;
      }

      if (subsamplingX && subsamplingY) {
        // The 2-bit chroma sample position exists only for 4:2:0.
        bits.readBits(2);
      }
    }

    bits.skipBit();
  }
}
