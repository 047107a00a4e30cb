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
		if ((header & -2097152) != -2097152) {
			return false;
		}
		int i10 = (header >>> 19) & 3;
		if (i10 == 1) {
			return false;
		}
		int i11 = (header >>> 17) & 3;
		if (i11 == 0) {
			return false;
		}
		int i12 = (header >>> 12) & 15;
		if (i12 == 0 || i12 == 15) {
			return false;
		}
		int i13 = (header >>> 10) & 3;
		if (i13 == 3) {
			return false;
		}
		this.version = i10;
		this.layerDescriptor = MpegAudioUtil.MIME_TYPE_BY_LAYER[3 - i11];
		int i14 = MpegAudioUtil.SAMPLING_RATE_V1[i13];
		this.sampleRate = i14;
		if (i10 == 2) {
			this.sampleRate = i14 / 2;
		} else if (i10 == 0) {
			this.sampleRate = i14 / 4;
		}
		int i15 = (header >>> 9) & 1;
		int i16 = 1152;
		if (i11 == 1) {
			if (i10 != 3) {
				i16 = 576;
			}
		} else if (i11 != 2) {
			if (i11 != 3) {
				Intrinsics.throwIllegalState();
				return false;
			}
			i16 = 384;
		}
		this.samplesPerFrame = i16;
		if (i11 == 3) {
			if (i10 == 3) {
				this.bitRate = MpegAudioUtil.BITRATE_V1_L1[i12 - 1];
			} else {
				this.bitRate = MpegAudioUtil.BITRATE_V2_L1[i12 - 1];
			}
			this.frameSize = (((this.bitRate * 12) / this.sampleRate) + i15) << 2;
		} else {
			if (i10 == 3) {
				if (i11 == 2) {
					this.bitRate = MpegAudioUtil.BITRATE_V1_L2[i12 - 1];
				} else {
					this.bitRate = MpegAudioUtil.BITRATE_V1_L3[i12 - 1];
				}
			} else {
				this.bitRate = MpegAudioUtil.BITRATE_V2[i12 - 1];
			}
			if (i10 == 3) {
				this.frameSize = ((this.bitRate * 144) / this.sampleRate) + i15;
			} else {
				this.frameSize = ((this.bitRate * (i11 != 1 ? 144 : 72)) / this.sampleRate) + i15;
			}
		}
		this.channels = ((header >> 6) & 3) == 3 ? (byte) 1 : (byte) 2;
		return true;
	}
}
