/*
 * Decodes a 32-bit MPEG audio frame header into version, layer descriptor, sample rate, samples
 * per frame, bit rate, frame size and channel count. parseHeader returns false before writing any
 * field if a check fails, so a rejected header leaves the previous values intact.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Mp3FrameHeader {

	public int version;
	public String layerDescriptor;
	public int frameSize;
	public int sampleRate;
	public byte channels;
	public int bitRate;
	public int samplesPerFrame;

	public final boolean parseHeader(int header) {
		// Every bit set in the mask, which is the top 11 bits, must also be set in header.
		if ((header & -2097152) != -2097152) {
			return false;
		}
		int versionId = (header >>> 19) & 3;
		if (versionId == 1) {
			return false;
		}
		int layer = (header >>> 17) & 3;
		if (layer == 0) {
			return false;
		}
		int bitrateIndex = (header >>> 12) & 15;
		if (bitrateIndex == 0 || bitrateIndex == 15) {
			return false;
		}
		int sampleRateIndex = (header >>> 10) & 3;
		if (sampleRateIndex == 3) {
			return false;
		}
		this.version = versionId;
		// The layer field runs opposite to the table, so field value 3 reads entry 0.
		this.layerDescriptor = MpegAudioUtil.MIME_TYPE_BY_LAYER[3 - layer];
		int baseSampleRate = MpegAudioUtil.SAMPLING_RATE_V1[sampleRateIndex];
		this.sampleRate = baseSampleRate;
		// Example: a table rate of 48000 stays 48000 for versionId 3, becomes 24000 for 2, and
		// becomes 12000 for 0.
		if (versionId == 2) {
			this.sampleRate = baseSampleRate / 2;
		} else if (versionId == 0) {
			this.sampleRate = baseSampleRate / 4;
		}
		int padding = (header >>> 9) & 1;
		int samples = 1152;
		if (layer == 1) {
			if (versionId != 3) {
				samples = 576;
			}
		} else if (layer != 2) {
			if (layer != 3) {
				Intrinsics.throwIllegalState();
				return false;
			}
			samples = 384;
		}
		this.samplesPerFrame = samples;
		if (layer == 3) {
			if (versionId == 3) {
				this.bitRate = MpegAudioUtil.BITRATE_V1_L1[bitrateIndex - 1];
			} else {
				this.bitRate = MpegAudioUtil.BITRATE_V2_L1[bitrateIndex - 1];
			}
			// Example: bitRate 128000 and sampleRate 48000 with no padding give 128000*12/48000 =
			// 32, which shifted left by 2 gives 128.
			this.frameSize = (((this.bitRate * 12) / this.sampleRate) + padding) << 2;
		} else {
			if (versionId == 3) {
				if (layer == 2) {
					this.bitRate = MpegAudioUtil.BITRATE_V1_L2[bitrateIndex - 1];
				} else {
					this.bitRate = MpegAudioUtil.BITRATE_V1_L3[bitrateIndex - 1];
				}
			} else {
				this.bitRate = MpegAudioUtil.BITRATE_V2[bitrateIndex - 1];
			}
			if (versionId == 3) {
				this.frameSize = ((this.bitRate * 144) / this.sampleRate) + padding;
			} else {
				this.frameSize = ((this.bitRate * (layer != 1 ? 144 : 72)) / this.sampleRate) + padding;
			}
		}
		// Mode bits equal to 3 mean one channel; any other value means two.
		this.channels = ((header >> 6) & 3) == 3 ? (byte) 1 : (byte) 2;
		return true;
	}
}
