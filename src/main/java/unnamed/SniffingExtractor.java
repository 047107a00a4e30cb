package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Picks a stream reader by checking the first page, then drives it through the reader's state
 * field h: 0 reads header packets, 1 skips f bytes, 2 reads payload packets, 3 means end of input.
 */
public final class SniffingExtractor implements cn0 {

    public en0 output;
    public k23 streamReader;
    public boolean streamReaderInitialized;

    @Override
    public int e(final dn0 input, final op0 seekPosition) throws IOException {
        // Throws NullPointerException if f() has not supplied the output before the first read.
        this.output.getClass();

        // Detection runs once per extractor; after a match, n on the input is reset to 0 before
        // any packet is read.
        if (this.streamReader == null) {
            if (!this.detectStreamReader((g80) input)) {
                // Reached when none of the three header checks in detectStreamReader matches.
                throw o52.a("Failed to determine bitstream type", null);
            }
            ((g80) input).n = 0;
        }
        // Track wiring happens once: track 0 is opened and output.d() is called before the reader
        // gets c and b and is reset with d(true).
        if (!this.streamReaderInitialized) {
            final fa3 trackOutput = this.output.p(0, 1);
            this.output.d();
            final k23 opusReader = this.streamReader;
            opusReader.c = this.output;
            opusReader.b = trackOutput;
            opusReader.d(true);
            this.streamReaderInitialized = true;
        }
        final k23 opusReader = this.streamReader;
        final j22 oggPacket = opusReader.a;
        final m52 oggPacketPayload = oggPacket.b;
        opusReader.b.getClass();
        final String tag = rf3.a;
        switch (opusReader.h) {
            case 0:
                while (true) {
                    final g80 extractorInput = (g80) input;
                    // Input ending during the header packets moves to state 3 and reports end of
                    // input with -1.
                    if (!oggPacket.b(extractorInput)) {
                        opusReader.h = 3;
                        return -1;
                    }
                    // k records how far the input has moved past f. In state 2, a positive k means
                    // the packet already read here is still in the payload and is used before
                    // another is read.
                    opusReader.k = extractorInput.l - opusReader.f;
                    // While c() accepts packets, f advances to the input position after each one.
                    if (!opusReader.c(oggPacketPayload, opusReader.f, opusReader.j)) {
                        break;
                    }
                    opusReader.f = ((g80) input).l;
                }
                final ws0 format = (ws0) opusReader.j.j;
                opusReader.i = format.L;
                // The format goes to the track at most once, even when headers are read again
                // after a reset.
                if (!opusReader.m) {
                    opusReader.b.d(format);
                    opusReader.m = true;
                }
                final il metadata = (il) opusReader.j.k;
                // Seeker choice: metadata from the headers if present, else pi2 when the input
                // length is unknown (-1), else o90 built from the length and the current page
                // values.
                if (metadata != null) {
                    opusReader.d = metadata;
                    break;
                }
                final long length = ((g80) input).k;
                if (length == -1L) {
                    opusReader.d = new pi2((byte) 17);
                    break;
                }
                opusReader.d = new o90(opusReader, opusReader.f, length, oggPacket.a.d + oggPacket.a.e, oggPacket.a.b, (oggPacket.a.a & 0x4) != 0x0);
                break;
            case 1:
                // Skips f bytes, then moves to state 2. Returning 0 means keep reading.
                final int byteCount = (int) opusReader.f;
                ((g80) input).n(byteCount, false);
                opusReader.h = 2;
                return 0;
            case 2:
                final l22 flacOggSeeker = opusReader.d;
                final g80 extractorInput = (g80) input;
                final long seekTargetPosition = flacOggSeeker.f(extractorInput);
                // A non-negative result is a byte position; returning 1 asks the caller to seek
                // there.
                if (seekTargetPosition >= 0L) {
                    seekPosition.a = seekTargetPosition;
                    return 1;
                }
                // Results below -1 carry a timestamp as -(r + 2). For example, -7 gives 5. A
                // result of -1 means carry on reading.
                if (seekTargetPosition < -1L) {
                    final long nextTimestamp = -(seekTargetPosition + 2L);
                    opusReader.a(nextTimestamp);
                }
                // The seek map and its duration are published once.
                if (!opusReader.l) {
                    final us2 seekMap0 = opusReader.d.c();
                    seekMap0.getClass();
                    opusReader.c.u(seekMap0);
                    opusReader.b.e(seekMap0.h());
                    opusReader.l = true;
                }
                if (opusReader.k > 0L || oggPacket.b(extractorInput)) {
                    opusReader.k = 0L;
                    final long samplesRead = opusReader.b(oggPacketPayload);
                    // Packets are held back until the running sample count reaches e. Setting e to
                    // -1 afterwards lets every later non-negative count through.
                    if (samplesRead >= 0L && opusReader.g + samplesRead >= opusReader.e) {
                        // Example: g 96000 and i 48000 give 2,000,000 µs. Multiplying before
                        // dividing keeps sub-second precision.
                        final long timeUs = opusReader.g * 1000000L / opusReader.i;
                        final fa3 trackOutput2 = opusReader.b;
                        trackOutput2.f(oggPacketPayload.c, oggPacketPayload);
                        opusReader.b.a(timeUs, 1, oggPacketPayload.c, 0, null);
                        opusReader.e = -1L;
                    }
                    opusReader.g += samplesRead;
                    return 0;
                }
                opusReader.h = 3;
                return -1;
            case 3:
                return -1;
            default:
                Preconditions2.fail();
                return 0;
        }

        opusReader.h = 2;
        // The payload buffer capacity becomes 65025 bytes, or c if larger, and bytes up to c are
        // kept.
        if (oggPacketPayload.a.length == 65025) {
            return 0;
        }
        oggPacketPayload.K(Arrays.copyOf(oggPacketPayload.a, Math.max(65025, oggPacketPayload.c)), oggPacketPayload.c);
        return 0;
    }

    /**
     * Returns false if the first page cannot be read or lacks flag 0x2. Otherwise three header
     * checks run in order, and the first match picks the reader.
     */
    public final boolean detectStreamReader(final g80 input) throws IOException {
        final k22 oggPacket = new k22();
        if (!oggPacket.a(input, true)) {
            return false;
        }
        if ((oggPacket.a & 0x2) != 0x2) {
            return false;
        }
        // At most 8 bytes are peeked. A shorter page gives a smaller buffer, so each check must
        // tolerate fewer bytes.
        final int size = Math.min(oggPacket.e, 8);
        final m52 scratch = new m52(size);
        input.k(scratch.a, 0, size, false);
        scratch.M(0);
        if (scratch.a() >= 5 &&
                scratch.z() == 127 &&
                scratch.B() == 1179402563L) {
            this.streamReader = new pp0();
            return true;
        }
        scratch.M(0);
        boolean vorbisHeader = false;
        // An o52 from this check counts as no match, so the third check still runs.
        try {
            vorbisHeader = wt1.q(1, scratch, true);
        } catch (final o52 ifEx) {
            // ignore
        }
        if (vorbisHeader) {
            this.streamReader = new yk3();
            return true;
        }
        scratch.M(0);
        if (!m32.e(scratch, m32.o)) {
            return false;
        }
        this.streamReader = new m32();
        return true;
    }

    @Override
    public void f(final en0 output) {
        this.output = output;
    }

    @Override
    public void c(final long position, final long timeUs) {
        // Seek: packet state is cleared. Position 0 restarts the reader. Otherwise, once past the
        // headers, e = i * timeUs / 1,000,000; for example, i 48000 and timeUs 2,000,000 give
        // 96000.
        final k23 opusReader = this.streamReader;
        if (opusReader != null) {
            opusReader.a.a.a = 0;
            opusReader.a.a.b = 0L;
            opusReader.a.a.c = 0;
            opusReader.a.a.d = 0;
            opusReader.a.a.e = 0;
            opusReader.a.b.J(0);
            opusReader.a.c = -1;
            opusReader.a.e = false;
            if (position == 0L) {
                opusReader.d(!opusReader.l);
            } else if (opusReader.h != 0) {
                opusReader.e = opusReader.i * timeUs / 1000000L;
                final l22 flacOggSeeker = opusReader.d;
                final String tag = rf3.a;
                flacOggSeeker.i(opusReader.e);
                opusReader.h = 2;
            }
        }
    }

    @Override
    public boolean b(final dn0 input) throws IOException {
        try {
            return this.detectStreamReader((g80) input);
        } catch (final o52 ex) {
            return false;
        }
    }

    @Override
    public void a() {
    }


}
