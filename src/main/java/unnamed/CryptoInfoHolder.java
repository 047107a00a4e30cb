package unnamed;

import android.media.MediaCodec;

/**
 * Only cryptoInfo is set at construction. The other fields start at zero.
 */
public final class CryptoInfoHolder {
	
    public final MediaCodec.CryptoInfo cryptoInfo;
    public int index;
    public int offset;
	public long timeUs;
    public int flags;

    public CryptoInfoHolder() {
        cryptoInfo = new MediaCodec.CryptoInfo();
    }
}
