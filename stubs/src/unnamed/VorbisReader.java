// Stands in for androidx.media3.extractor.ogg.VorbisReader (package-private in Media3 1.4.1): reads
// the three Vorbis header packets of an Ogg Vorbis stream, and per audio packet works out its sample
// count from the block sizes and appends it for the decoder.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.VorbisUtil;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class VorbisReader extends StreamReader {
    /** The three headers and the modes decoded from the setup header. */
    private static final class VorbisSetup {
        final VorbisUtil.VorbisIdHeader idHeader;
        final VorbisUtil.CommentHeader commentHeader;
        final byte[] setupHeaderData;
        final VorbisUtil.Mode[] modes;
        final int iLogModes;

        VorbisSetup(VorbisUtil.VorbisIdHeader idHeader, VorbisUtil.CommentHeader commentHeader,
                byte[] setupHeaderData, VorbisUtil.Mode[] modes, int iLogModes) {
            this.idHeader = idHeader;
            this.commentHeader = commentHeader;
            this.setupHeaderData = setupHeaderData;
            this.modes = modes;
            this.iLogModes = iLogModes;
        }
    }

    private VorbisSetup vorbisSetup;
    private int previousPacketBlockSize;
    private boolean seenFirstAudioPacket;
    private VorbisUtil.VorbisIdHeader vorbisIdHeader;
    private VorbisUtil.CommentHeader commentHeader;

    @Override
    protected void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            vorbisSetup = null;
            vorbisIdHeader = null;
            commentHeader = null;
        }
        previousPacketBlockSize = 0;
        seenFirstAudioPacket = false;
    }

    @Override
    protected void onSeekEnd(long currentGranule) {
        super.onSeekEnd(currentGranule);
        seenFirstAudioPacket = currentGranule != 0;
        previousPacketBlockSize = vorbisIdHeader != null ? vorbisIdHeader.blockSize0 : 0;
    }

    @Override
    protected long preparePayload(ParsableByteArray packet) {
        // Packets with the low bit set are headers, not audio.
        if ((packet.getData()[0] & 0x01) == 1) {
            return -1;
        }
        int packetBlockSize = decodeBlockSize(packet.getData()[0], Assertions.checkStateNotNull(vorbisSetup));
        // A packet holds the overlap of the previous and the current block.
        int samplesInPacket = seenFirstAudioPacket ? (packetBlockSize + previousPacketBlockSize) / 4 : 0;
        appendNumberOfSamples(packet, samplesInPacket);
        seenFirstAudioPacket = true;
        previousPacketBlockSize = packetBlockSize;
        return samplesInPacket;
    }

    @Override
    protected boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws IOException {
        if (vorbisSetup != null) {
            Assertions.checkNotNull(setupData.format);
            return false;
        }
        vorbisSetup = readSetupHeaders(packet);
        if (vorbisSetup == null) {
            return true;
        }
        VorbisUtil.VorbisIdHeader idHeader = vorbisSetup.idHeader;
        ArrayList<byte[]> codecInitializationData = new ArrayList<>();
        codecInitializationData.add(idHeader.data);
        codecInitializationData.add(vorbisSetup.setupHeaderData);
        Metadata metadata = VorbisUtil.parseVorbisComments(ImmutableList.copyOf(vorbisSetup.commentHeader.comments));
        setupData.format = new Format.Builder()
                .setSampleMimeType(MimeTypes.AUDIO_VORBIS)
                .setAverageBitrate(idHeader.bitrateNominal)
                .setPeakBitrate(idHeader.bitrateMaximum)
                .setChannelCount(idHeader.channels)
                .setSampleRate(idHeader.sampleRate)
                .setInitializationData(codecInitializationData)
                .setMetadata(metadata)
                .build();
        return true;
    }

    /** Reads the identification, then the comment, then the setup header; null until the third. */
    private VorbisSetup readSetupHeaders(ParsableByteArray scratch) throws IOException {
        if (vorbisIdHeader == null) {
            vorbisIdHeader = VorbisUtil.readVorbisIdentificationHeader(scratch);
            return null;
        }
        if (commentHeader == null) {
            commentHeader = VorbisUtil.readVorbisCommentHeader(scratch);
            return null;
        }
        // The setup header goes to the decoder as is, as its second initialization buffer.
        byte[] setupHeaderData = new byte[scratch.limit()];
        System.arraycopy(scratch.getData(), 0, setupHeaderData, 0, scratch.limit());
        VorbisUtil.Mode[] modes = VorbisUtil.readVorbisModes(scratch, vorbisIdHeader.channels);
        int iLogModes = VorbisUtil.iLog(modes.length - 1);
        return new VorbisSetup(vorbisIdHeader, commentHeader, setupHeaderData, modes, iLogModes);
    }

    private static int readBits(byte src, int length, int leastSignificantBitIndex) {
        return (src >> leastSignificantBitIndex) & (255 >>> (8 - length));
    }

    /** Appends the sample count as a little-endian int32, as the Vorbis decoder expects. */
    private static void appendNumberOfSamples(ParsableByteArray buffer, long packetSampleCount) {
        if (buffer.capacity() < buffer.limit() + 4) {
            buffer.reset(Arrays.copyOf(buffer.getData(), buffer.limit() + 4));
        } else {
            buffer.setLimit(buffer.limit() + 4);
        }
        byte[] data = buffer.getData();
        data[buffer.limit() - 4] = (byte) (packetSampleCount & 0xFF);
        data[buffer.limit() - 3] = (byte) ((packetSampleCount >>> 8) & 0xFF);
        data[buffer.limit() - 2] = (byte) ((packetSampleCount >>> 16) & 0xFF);
        data[buffer.limit() - 1] = (byte) ((packetSampleCount >>> 24) & 0xFF);
    }

    private static int decodeBlockSize(byte firstByteOfAudioPacket, VorbisSetup vorbisSetup) {
        int modeNumber = readBits(firstByteOfAudioPacket, vorbisSetup.iLogModes, 1);
        return vorbisSetup.modes[modeNumber].blockFlag
                ? vorbisSetup.idHeader.blockSize1
                : vorbisSetup.idHeader.blockSize0;
    }
}
