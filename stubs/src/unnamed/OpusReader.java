// Stands in for androidx.media3.extractor.ogg.OpusReader (package-private in Media3 1.4.1): reads the
// Opus identification and comment headers of an Ogg Opus stream and counts each packet's samples.
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.OpusUtil;
import androidx.media3.extractor.VorbisUtil;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

/**
 * Has no verifyBitstreamType, unlike Media3's OpusReader, which uses it to check whether a packet
 * starts with the identification signature. Here the signature and peekPacketStartsWith are public
 * instead of private.
 */
public final class OpusReader extends StreamReader {
    public static final byte[] OPUS_ID_HEADER_SIGNATURE = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd'};
    private static final byte[] OPUS_COMMENT_HEADER_SIGNATURE = {'O', 'p', 'u', 's', 'T', 'a', 'g', 's'};

    private boolean firstCommentHeaderSeen;

    @Override
    protected void reset(boolean headerData) {
        super.reset(headerData);
        if (headerData) {
            firstCommentHeaderSeen = false;
        }
    }

    @Override
    protected long preparePayload(ParsableByteArray packet) {
        return convertTimeToGranule(OpusUtil.getPacketDurationUs(packet.getData()));
    }

    @Override
    protected boolean readHeaders(ParsableByteArray packet, long position, SetupData setupData)
            throws ParserException {
        if (peekPacketStartsWith(packet, OPUS_ID_HEADER_SIGNATURE)) {
            byte[] headerBytes = Arrays.copyOf(packet.getData(), packet.limit());
            int channelCount = OpusUtil.getChannelCount(headerBytes);
            List<byte[]> initializationData = OpusUtil.buildInitializationData(headerBytes);
            if (setupData.format != null) {
                return true;
            }
            setupData.format = new Format.Builder()
                    .setSampleMimeType(MimeTypes.AUDIO_OPUS)
                    .setChannelCount(channelCount)
                    .setSampleRate(OpusUtil.SAMPLE_RATE)
                    .setInitializationData(initializationData)
                    .build();
            return true;
        } else if (peekPacketStartsWith(packet, OPUS_COMMENT_HEADER_SIGNATURE)) {
            // The identification header came first and set the format.
            Assertions.checkStateNotNull(setupData.format);
            if (firstCommentHeaderSeen) {
                // Later comment headers are skipped.
                return true;
            }
            firstCommentHeaderSeen = true;
            packet.skipBytes(OPUS_COMMENT_HEADER_SIGNATURE.length);
            VorbisUtil.CommentHeader commentHeader = VorbisUtil.readVorbisCommentHeader(packet, false, false);
            Metadata vorbisMetadata = VorbisUtil.parseVorbisComments(ImmutableList.copyOf(commentHeader.comments));
            if (vorbisMetadata == null) {
                return true;
            }
            setupData.format = setupData.format.buildUpon()
                    .setMetadata(vorbisMetadata.copyWithAppendedEntriesFrom(setupData.format.metadata))
                    .build();
            return true;
        } else {
            // The stream must begin with the identification header.
            Assertions.checkStateNotNull(setupData.format);
            return false;
        }
    }

    /** Whether the packet's unread bytes start with expectedPrefix; the position is kept. */
    public static boolean peekPacketStartsWith(ParsableByteArray packet, byte[] expectedPrefix) {
        if (packet.bytesLeft() < expectedPrefix.length) {
            return false;
        }
        int startPosition = packet.getPosition();
        byte[] header = new byte[expectedPrefix.length];
        packet.readBytes(header, 0, expectedPrefix.length);
        packet.setPosition(startPosition);
        return Arrays.equals(header, expectedPrefix);
    }
}
