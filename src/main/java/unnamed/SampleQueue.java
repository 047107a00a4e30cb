/*
 * Buffers media sample bytes in a chain of pooled allocations and copies samples out into decoder
 * input buffers. prepareWrite gives writeHead an allocation when it has none, appends an empty
 * successor node, and reports how many bytes fit. readEncryptedSample parses optional encryption
 * and supplemental-data headers, then copies the payload; copyToArray and copyToBuffer walk the
 * node chain and return the node they stopped in, so successive reads resume there. releaseUpTo
 * hands consumed nodes back to the allocator and keeps readStart from trailing behind readHead.
 */
package unnamed;

import android.media.MediaCodec;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.decoder.CryptoInfo;
import androidx.media3.decoder.DecoderInputBuffer;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.Allocator;
import androidx.media3.extractor.TrackOutput;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Stores sample bytes in a linked list of segmentSize-byte nodes (65536 with the default
 * allocator). readHead is the oldest retained node and writeHead is the node being filled.
 */
public final class SampleQueue {
  public final Allocator allocator;
  /**
   * Reset to each header's length before reading the signal byte, subsample count, subsample table
   * or size prefix.
   */
  public final ParsableByteArray scratch;
  public final int segmentSize;
  /**
   * The absolute position from which prepareWrite measures the room left in writeHead.
   */
  public long readPosition;
  public AllocationNode readHead;
  /**
   * The node reads start from; releaseUpTo moves it forward when it falls behind readHead.
   */
  public AllocationNode readStart;
  public AllocationNode writeHead;

  public SampleQueue(Allocator allocator) {
    this.allocator = allocator;
    // The allocator's individual allocation length: 65536 with ExoPlayer's default allocator.
    this.segmentSize = allocator.getIndividualAllocationLength();
    this.scratch = new ParsableByteArray(32);
    // The first node starts at position 0 with no allocation; prepareWrite attaches one on the
    // first write.
    AllocationNode initialNode = new AllocationNode(0L, segmentSize);
    this.readHead = initialNode;
    this.readStart = initialNode;
    this.writeHead = initialNode;
  }

  /**
   * Copies length bytes starting at an absolute position, crossing node boundaries as needed, and
   * returns the node holding the next byte. For example, with 65536-byte nodes, position 65530 and
   * length 10 copy 6 bytes from the end of one node and 4 from the start of the next.
   */
  public static AllocationNode copyToBuffer(AllocationNode node, long position, ByteBuffer outputBuffer, int length) {
    int remaining = length;
    // Seek to the node that contains position.
    for (; position >= node.endPosition; node = node.next) {
    }
    while (remaining > 0) {
      int copyLength = Math.min(remaining, (int) (node.endPosition - position));
      Allocation allocation = node.allocation;
      // A byte's index in the backing array is its offset within the node plus the allocation's
      // own offset.
      outputBuffer.put(allocation.data, ((int) (position - node.startPosition)) + allocation.offset, copyLength);
      remaining = remaining - copyLength;
      position = position + copyLength;
      if (position == node.endPosition) {
        node = node.next;
      }
    }
    return node;
  }

  /**
   * Same walk as copyToBuffer, filling data from index 0 upward; length - remaining is the next
   * free index.
   */
  public static AllocationNode copyToArray(AllocationNode node, long position, byte[] data, int length) {
    int remaining = length;
    for (; position >= node.endPosition; node = node.next) {
    }
    while (remaining > 0) {
      int copyLength = Math.min(remaining, (int) (node.endPosition - position));
      Allocation allocation = node.allocation;
      System.arraycopy(allocation.data, ((int) (position - node.startPosition)) + allocation.offset, data, length - remaining, copyLength);
      remaining = remaining - copyLength;
      position = position + copyLength;
      if (position == node.endPosition) {
        node = node.next;
      }
    }
    return node;
  }

  /**
   * Strips the encryption header and size prefix, leaving info.offset and info.size pointing at
   * the payload.
   */
  public static AllocationNode readEncryptedSample(AllocationNode readStart, DecoderInputBuffer buffer, SampleExtrasHolder info, ParsableByteArray scratch) {
    // n tracks the node reached so far, so each header read continues where the last one ended.
    AllocationNode n = readStart;
    // Encrypted sample: a signal byte, the IV and optionally the subsample layout precede the data.
    if (buffer.isEncrypted()) {
      long position = info.offset;
      scratch.reset(1);
      n = copyToArray(n, position, scratch.getData(), 1);
      position = position + 1;
      byte readByte = scratch.getData()[0];
      // The high bit flags subsample encryption, and the low seven bits give the IV length; for
      // example, 0x88 means subsamples with an 8-byte IV.
      boolean subsampleEncryption = (readByte & 0x80) != 0;
      int ivSize = readByte & 0x7f;
      CryptoInfo cryptoData = buffer.cryptoInfo;
      // The IV array is always 16 bytes and zeroed first, so a shorter IV is padded with trailing
      // zeros.
      if (cryptoData.iv == null) {
        cryptoData.iv = new byte[16];
      } else {
        Arrays.fill(cryptoData.iv, (byte) 0);
      }
      n = copyToArray(n, position, cryptoData.iv, ivSize);
      position = position + ivSize;
      int subsampleCount = 1;
      if (subsampleEncryption) {
        scratch.reset(2);
        n = copyToArray(n, position, scratch.getData(), 2);
        position = position + 2;
        subsampleCount = scratch.readUnsignedShort();
      }
      int[] clearDataSizes = cryptoData.numBytesOfClearData;
      // Existing arrays are reused when long enough; only a larger subsample count allocates new
      // ones.
      if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
        clearDataSizes = new int[subsampleCount];
      }
      int[] encryptedDataSizes = cryptoData.numBytesOfEncryptedData;
      if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
        encryptedDataSizes = new int[subsampleCount];
      }
      if (subsampleEncryption) {
        // Each subsample entry is 6 bytes, a 2-byte clear length and a 4-byte encrypted length, so
        // 2 subsamples read 12 bytes.
        int subsampleDataLength = 6 * subsampleCount;
        scratch.reset(subsampleDataLength);
        n = copyToArray(n, position, scratch.getData(), subsampleDataLength);
        position = position + subsampleDataLength;
        scratch.setPosition(0);
        for (int i = 0; i < subsampleCount; i++) {
          clearDataSizes[i] = scratch.readUnsignedShort();
          encryptedDataSizes[i] = scratch.readInt();
        }
      } else {
        clearDataSizes[0] = 0;
        // Without subsamples, the whole payload is one encrypted range: with size 1000 and a
        // 9-byte header (signal byte plus 8-byte IV), it is 991.
        encryptedDataSizes[0] = info.size - ((int) (position - info.offset));
      }
      TrackOutput.CryptoData encryption = info.cryptoData;
      String defaultMimeType = Util.DEVICE;
      byte[] key = encryption.encryptionKey;
      byte[] iv = cryptoData.iv;
      int cryptoMode = encryption.cryptoMode;
      int encryptedBlocks = encryption.encryptedBlocks;
      int clearBlocks = encryption.clearBlocks;
      // CryptoInfo.set fills these fields and the framework MediaCodec.CryptoInfo (counts, sizes,
      // key, iv, mode) and sets its pattern from encryptedBlocks and clearBlocks.
      cryptoData.set(subsampleCount, clearDataSizes, encryptedDataSizes, key, iv, cryptoMode,
          encryptedBlocks, clearBlocks);
      // Moves offset past the header and shrinks size by the same amount, so the rest of the
      // method sees only the payload.
      long start = info.offset;
      int consumed = (int) (position - start);
      info.offset = start + consumed;
      info.size = info.size - consumed;
    }
    // Sample with supplemental data: a size prefix, the sample data, then the supplemental bytes.
    if (buffer.hasSupplementalData()) {
      scratch.reset(4);
      n = copyToArray(n, info.offset, scratch.getData(), 4);
      // A 4-byte prefix gives the main sample size, and the bytes after the sample are
      // supplemental data.
      int sampleSize = scratch.readInt();
      info.offset = info.offset + 4;
      info.size = info.size - 4;
      buffer.ensureSpaceForWrite(sampleSize);
      n = copyToBuffer(n, info.offset, buffer.data, sampleSize);
      info.offset = info.offset + sampleSize;
      // Example: size 1000 becomes 996 after the prefix, and with sampleSize 900 the remaining 96
      // bytes are supplemental.
      int supplementalSize = info.size - sampleSize;
      info.size = supplementalSize;
      Buffer supplementalData = buffer.supplementalData;
      // The existing supplemental buffer is cleared and reused if it is large enough; otherwise a
      // new buffer of exactly the needed size replaces it.
      if (supplementalData != null && supplementalData.capacity() >= supplementalSize) {
        ((Buffer) buffer.supplementalData).clear();
      } else {
        buffer.supplementalData = ByteBuffer.allocate(supplementalSize);
      }
      return copyToBuffer(n, info.offset, buffer.supplementalData, info.size);
    }
    // A sample without supplemental data copies all its remaining bytes into the main data buffer.
    buffer.ensureSpaceForWrite(info.size);
    return copyToBuffer(n, info.offset, buffer.data, info.size);
  }

  /**
   * Returns every node that ends at or before the given position to the pool. A value of -1 releases
   * nothing.
   */
  public final void releaseUpTo(long position) {
    if (position == -1) {
      return;
    }
    while (true) {
      AllocationNode allocationNode = this.readHead;
      // Stops at the first node that still contains position, and moves readStart up if it lies
      // before the new readHead.
      if (position < allocationNode.endPosition) {
        AllocationNode readStart = this.readStart;
        if (readStart.startPosition < allocationNode.startPosition) {
          this.readStart = allocationNode;
        }
        return;
      } else {
        // A node ending at or before position is fully consumed: its allocation goes back to the
        // allocator and its links are cleared before readHead moves on.
        Allocation allocation = allocationNode.allocation;
        // The allocator takes the allocation back into its pool.
        this.allocator.release(allocation);
        AllocationNode next = this.readHead;
        next.allocation = null;
        AllocationNode successor = next.next;
        next.next = null;
        this.readHead = successor;
      }
    }
  }

  public final int prepareWrite(int length) {
    AllocationNode node = this.writeHead;
    // Only a node without an allocation gets one, and a new empty node is appended after it.
    if (node.allocation == null) {
      // Attach a fresh allocation from the pool to the write node.
      Allocation newAllocation = this.allocator.allocate();
      AllocationNode newNode = new AllocationNode(this.writeHead.endPosition, segmentSize);
      node.allocation = newAllocation;
      node.next = newNode;
    }
    // The count is capped by the room left in writeHead; for example, endPosition 65536,
    // readPosition 65000 and length 1000 return 536.
    return Math.min(length, (int) (this.writeHead.endPosition - readPosition));
  }
}
