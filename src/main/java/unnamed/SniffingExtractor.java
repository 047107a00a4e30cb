package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.PositionHolder;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;
import androidx.media3.extractor.VorbisUtil;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.Arrays;

/**
 * Picks a stream reader by checking the first page, then drives it through the reader's state
 * field state: 0 reads header packets, 1 skips payloadStartPosition bytes, 2 reads payload packets, 3 means end of input.
 */
public final class SniffingExtractor implements Extractor {

    public ExtractorOutput output;
    public StreamReader streamReader;
    public boolean streamReaderInitialized;

    @Override
    public int read(final ExtractorInput input, final PositionHolder seekPosition) throws IOException {
        // Throws NullPointerException if init() has not supplied the output before the first read.
        this.output.getClass();

        // Detection runs once per extractor; after a match, the input's peek position is reset before
        // any packet is read.
        if (this.streamReader == null) {
            if (!this.detectStreamReader((DefaultExtractorInput) input)) {
                // Reached when none of the three header checks in detectStreamReader matches.
                throw ParserException.createForMalformedContainer("Failed to determine bitstream type", null);
            }
            ((DefaultExtractorInput) input).resetPeekPosition();
        }
        // Track wiring happens once: track 0 is opened and output.endTracks() is called before the
        // reader gets extractorOutput and trackOutput and is reset with reset(true).
        if (!this.streamReaderInitialized) {
            final TrackOutput trackOutput = this.output.track(0, 1);
            this.output.endTracks();
            final StreamReader opusReader = this.streamReader;
            opusReader.extractorOutput = this.output;
            opusReader.trackOutput = trackOutput;
            opusReader.reset(true);
            this.streamReaderInitialized = true;
        }
        final StreamReader opusReader = this.streamReader;
        final OggPacket oggPacket = opusReader.oggPacket;
        final ParsableByteArray oggPacketPayload = oggPacket.packetArray;
        opusReader.trackOutput.getClass();
        final String tag = Util.DEVICE;
        switch (opusReader.state) {
            case 0:
                while (true) {
                    final DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
                    // Input ending during the header packets moves to state 3 and reports end of
                    // input with -1.
                    if (!oggPacket.populate(extractorInput)) {
                        opusReader.state = 3;
                        return -1;
                    }
                    // lengthOfReadPacket records how far the input has moved past
                    // payloadStartPosition. In state 2, a positive lengthOfReadPacket means the
                    // packet already read here is still in the payload and is used before another
                    // is read.
                    opusReader.lengthOfReadPacket = extractorInput.getPosition() - opusReader.payloadStartPosition;
                    // While readHeaders() accepts packets, payloadStartPosition advances to the
                    // input position after each one.
                    if (!opusReader.readHeaders(oggPacketPayload, opusReader.payloadStartPosition, opusReader.setupData)) {
                        break;
                    }
                    opusReader.payloadStartPosition = ((DefaultExtractorInput) input).getPosition();
                }
                final Format format = opusReader.setupData.format;
                opusReader.sampleRate = format.sampleRate;
                // The format goes to the track at most once, even when headers are read again
                // after a reset.
                if (!opusReader.formatSet) {
                    opusReader.trackOutput.format(format);
                    opusReader.formatSet = true;
                }
                final OggSeeker seeker = opusReader.setupData.oggSeeker;
                // Seeker choice: the seeker from the headers if present, else UnseekableOggSeeker when
                // the input length is unknown (-1), else DefaultOggSeeker built from the length and
                // the current page values.
                if (seeker != null) {
                    opusReader.oggSeeker = seeker;
                    break;
                }
                final long length = ((DefaultExtractorInput) input).getLength();
                if (length == -1L) {
                    opusReader.oggSeeker = new UnseekableOggSeeker();
                    break;
                }
                opusReader.oggSeeker = new DefaultOggSeeker(opusReader, opusReader.payloadStartPosition, length, oggPacket.pageHeader.headerSize + oggPacket.pageHeader.bodySize, oggPacket.pageHeader.granulePosition, (oggPacket.pageHeader.type & 0x4) != 0x0);
                break;
            case 1:
                // Skips payloadStartPosition bytes, then moves to state 2. Returning 0 means keep
                // reading.
                final int byteCount = (int) opusReader.payloadStartPosition;
                ((DefaultExtractorInput) input).skipFully(byteCount, false);
                opusReader.state = 2;
                return 0;
            case 2:
                final OggSeeker flacOggSeeker = opusReader.oggSeeker;
                final DefaultExtractorInput extractorInput = (DefaultExtractorInput) input;
                final long seekTargetPosition = flacOggSeeker.read(extractorInput);
                // A non-negative result is a byte position; returning 1 asks the caller to seek
                // there.
                if (seekTargetPosition >= 0L) {
                    seekPosition.position = seekTargetPosition;
                    return 1;
                }
                // Results below -1 carry a timestamp as -(r + 2). For example, -7 gives 5. A
                // result of -1 means carry on reading.
                if (seekTargetPosition < -1L) {
                    final long nextTimestamp = -(seekTargetPosition + 2L);
                    opusReader.onSeekEnd(nextTimestamp);
                }
                // The seek map and its duration are published once.
                if (!opusReader.seekMapSet) {
                    final SeekMap seekMap = opusReader.oggSeeker.createSeekMap();
                    seekMap.getClass();
                    opusReader.extractorOutput.seekMap(seekMap);
                    // Newer Media3 passes seekMap.getDurationUs() to TrackOutput.durationUs here, a
                    // default no-op there; Media3 1.4.1's TrackOutput has no such method.
                    opusReader.seekMapSet = true;
                }
                if (opusReader.lengthOfReadPacket > 0L || oggPacket.populate(extractorInput)) {
                    opusReader.lengthOfReadPacket = 0L;
                    final long samplesRead = opusReader.preparePayload(oggPacketPayload);
                    // Packets are held back until the running sample count reaches targetGranule.
                    // Setting targetGranule to -1 afterwards lets every later non-negative count
                    // through.
                    if (samplesRead >= 0L && opusReader.currentGranule + samplesRead >= opusReader.targetGranule) {
                        // Example: currentGranule 96000 and sampleRate 48000 give 2,000,000 µs.
                        // Multiplying before dividing keeps sub-second precision.
                        final long timeUs = opusReader.currentGranule * 1000000L / opusReader.sampleRate;
                        opusReader.trackOutput.sampleData(oggPacketPayload, oggPacketPayload.limit());
                        opusReader.trackOutput.sampleMetadata(timeUs, 1, oggPacketPayload.limit(), 0, null);
                        opusReader.targetGranule = -1L;
                    }
                    opusReader.currentGranule += samplesRead;
                    return 0;
                }
                opusReader.state = 3;
                return -1;
            case 3:
                return -1;
            default:
                Intrinsics.throwIllegalState();
                return 0;
        }

        opusReader.state = 2;
        // The payload buffer capacity becomes 65025 bytes, or limit() if larger, and bytes up to
        // limit() are kept.
        if (oggPacketPayload.getData().length == 65025) {
            return 0;
        }
        oggPacketPayload.reset(Arrays.copyOf(oggPacketPayload.getData(), Math.max(65025, oggPacketPayload.limit())), oggPacketPayload.limit());
        return 0;
    }

    /**
     * Returns false if the first page cannot be read or lacks flag 0x2. Otherwise three header
     * checks run in order, and the first match picks the reader.
     */
    public final boolean detectStreamReader(final DefaultExtractorInput input) throws IOException {
        final OggPageHeader oggPacket = new OggPageHeader();
        if (!oggPacket.populate(input, true)) {
            return false;
        }
        if ((oggPacket.type & 0x2) != 0x2) {
            return false;
        }
        // At most 8 bytes are peeked. A shorter page gives a smaller buffer, so each check must
        // tolerate fewer bytes.
        final int size = Math.min(oggPacket.bodySize, 8);
        final ParsableByteArray scratch = new ParsableByteArray(size);
        input.peekFully(scratch.getData(), 0, size, false);
        scratch.setPosition(0);
        if (scratch.bytesLeft() >= 5 &&
                scratch.readUnsignedByte() == 127 &&
                scratch.readUnsignedInt() == 1179402563L) {
            this.streamReader = new FlacReader();
            return true;
        }
        scratch.setPosition(0);
        boolean vorbisHeader = false;
        // A ParserException from this check counts as no match, so the third check still runs.
        try {
            vorbisHeader = VorbisUtil.verifyVorbisHeaderCapturePattern(1, scratch, true);
        } catch (final ParserException ifEx) {
            // ignore
        }
        if (vorbisHeader) {
            this.streamReader = new VorbisReader();
            return true;
        }
        scratch.setPosition(0);
        if (!OpusReader.peekPacketStartsWith(scratch, OpusReader.OPUS_ID_HEADER_SIGNATURE)) {
            return false;
        }
        this.streamReader = new OpusReader();
        return true;
    }

    @Override
    public void init(final ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public void seek(final long position, final long timeUs) {
        // Seek: packet state is cleared. Position 0 restarts the reader. Otherwise, once past the
        // headers, targetGranule = sampleRate * timeUs / 1,000,000; for example, sampleRate 48000
        // and timeUs 2,000,000 give 96000.
        final StreamReader opusReader = this.streamReader;
        if (opusReader != null) {
            opusReader.oggPacket.pageHeader.type = 0;
            opusReader.oggPacket.pageHeader.granulePosition = 0L;
            opusReader.oggPacket.pageHeader.pageSegmentCount = 0;
            opusReader.oggPacket.pageHeader.headerSize = 0;
            opusReader.oggPacket.pageHeader.bodySize = 0;
            opusReader.oggPacket.packetArray.reset(0);
            opusReader.oggPacket.currentSegmentIndex = -1;
            opusReader.oggPacket.populated = false;
            if (position == 0L) {
                opusReader.reset(!opusReader.seekMapSet);
            } else if (opusReader.state != 0) {
                opusReader.targetGranule = opusReader.sampleRate * timeUs / 1000000L;
                final OggSeeker flacOggSeeker = opusReader.oggSeeker;
                final String tag = Util.DEVICE;
                flacOggSeeker.startSeek(opusReader.targetGranule);
                opusReader.state = 2;
            }
        }
    }

    @Override
    public boolean sniff(final ExtractorInput input) throws IOException {
        try {
            return this.detectStreamReader((DefaultExtractorInput) input);
        } catch (final ParserException ex) {
            return false;
        }
    }

    @Override
    public void release() {
    }


}
