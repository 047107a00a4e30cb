// Stands in for androidx.media3.extractor.ogg.FlacReader (package-private in Media3 1.4.1): reads the
// stream info and seek table of an Ogg FLAC stream and each audio frame's block size; with a seek
// table it seeks through it.
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.FlacFrameReader;
import androidx.media3.extractor.FlacMetadataReader;
import androidx.media3.extractor.FlacSeekTableSeekMap;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.flac.FlacConstants;

import java.util.Arrays;

/**
 * Unlike Media3's FlacReader, this stub has no static verifyBitstreamType, the check for the FLAC
 * packet type and signature at the start of an Ogg stream's first packet.
 */
public final class FlacReader extends StreamReader {
    private static final byte AUDIO_PACKET_TYPE = (byte) 0xFF;
    private static final int FRAME_HEADER_SAMPLE_NUMBER_OFFSET = 4;

    private FlacStreamMetadata streamMetadata;
    private FlacOggSeeker flacOggSeeker;

    @Override
    protected void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            streamMetadata = null;
            flacOggSeeker = null;
        }
    }

    private static boolean isAudioPacket(byte[] data) {
        return data[0] == AUDIO_PACKET_TYPE;
    }

    @Override
    protected long preparePayload(ParsableByteArray packet) {
        if (!isAudioPacket(packet.getData())) {
            return -1;
        }
        return getFlacFrameBlockSize(packet);
    }

    @Override
    protected boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData) {
        byte[] data = packet.getData();
        FlacStreamMetadata metadata = this.streamMetadata;
        if (metadata == null) {
            // The first packet holds the stream info block after a 17-byte mapping header.
            metadata = new FlacStreamMetadata(data, 17);
            this.streamMetadata = metadata;
            byte[] metadataBlocks = Arrays.copyOfRange(data, 9, packet.limit());
            setupData.format = metadata.getFormat(metadataBlocks, null);
            return true;
        }
        if ((data[0] & 0x7F) == FlacConstants.METADATA_TYPE_SEEK_TABLE) {
            FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
            metadata = metadata.copyWithSeekTable(seekTable);
            this.streamMetadata = metadata;
            flacOggSeeker = new FlacOggSeeker(metadata, seekTable);
            return true;
        }
        if (isAudioPacket(data)) {
            if (flacOggSeeker != null) {
                flacOggSeeker.firstFrameOffset = position;
                setupData.oggSeeker = flacOggSeeker;
            }
            Assertions.checkNotNull(setupData.format);
            return false;
        }
        return true;
    }

    private int getFlacFrameBlockSize(ParsableByteArray packet) {
        int blockSizeKey = (packet.getData()[2] & 0xFF) >> 4;
        if (blockSizeKey == 6 || blockSizeKey == 7) {
            // The block size follows the frame's sample number.
            packet.skipBytes(FRAME_HEADER_SAMPLE_NUMBER_OFFSET);
            packet.readUtf8EncodedLong();
        }
        int result = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeKey);
        packet.setPosition(0);
        return result;
    }

    /** Seeks to the seek table's point at or before the target sample. */
    private static final class FlacOggSeeker implements OggSeeker {
        private final FlacStreamMetadata streamMetadata;
        private final FlacStreamMetadata.SeekTable seekTable;
        long firstFrameOffset = -1;
        private long pendingSeekGranule = -1;

        FlacOggSeeker(FlacStreamMetadata streamMetadata, FlacStreamMetadata.SeekTable seekTable) {
            this.streamMetadata = streamMetadata;
            this.seekTable = seekTable;
        }

        @Override
        public long read(ExtractorInput input) {
            if (pendingSeekGranule >= 0) {
                long result = -(pendingSeekGranule + 2);
                pendingSeekGranule = -1;
                return result;
            }
            return -1;
        }

        @Override
        public void startSeek(long targetGranule) {
            long[] seekPointGranules = seekTable.pointSampleNumbers;
            int index = Util.binarySearchFloor(seekPointGranules, targetGranule, true, true);
            pendingSeekGranule = seekPointGranules[index];
        }

        @Override
        public SeekMap createSeekMap() {
            Assertions.checkState(firstFrameOffset != -1);
            return new FlacSeekTableSeekMap(streamMetadata, firstFrameOffset);
        }
    }
}
