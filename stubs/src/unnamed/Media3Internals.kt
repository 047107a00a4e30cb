// Stands in for the private parts of androidx.media3 (1.4.1) that TaggedDelegate's Media3 cases
// (copies of MediaCodecAudioRenderer's audio-sink listener and of a media source's loader error
// thrower) call: the renderer's event dispatcher with its handler, the dispatcher's runnable for an
// audio sink error, the sink listener's error method, and a source's loader and fatal error. Only
// the members the cases call are here.
package unnamed

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.upstream.Loader
import java.io.IOException

/** Told of errors of the audio sink. */
interface AudioSinkListener {
    fun onAudioSinkError(e: Exception?)
}

/** The audio renderer, as far as its sink listener reads it. */
interface AudioCodecRenderer {
    val eventDispatcher: AudioEventDispatcher
}

/** Sends audio events to [listener] on [handler]; with no handler nothing is sent. */
class AudioEventDispatcher(@JvmField val handler: Handler?, @JvmField val listener: AudioRendererEventListener?)

/** One event posted by [dispatcher]; kind 7 is an audio sink error. */
class AudioEventRunnable(
    @JvmField val dispatcher: AudioEventDispatcher,
    @JvmField val error: Exception?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val listener = dispatcher.listener ?: return
        if (kind == 7 && error != null) listener.onAudioSinkError(error)
    }
}

/** Throws the error that stopped loading, if any. */
interface ErrorThrower {
    @Throws(IOException::class)
    fun flushAndCheck()
}

/** A media source that loads with [loader] and keeps the error that ended loading for good. */
interface LoadingSource {
    val loader: Loader

    val fatalError: IOException?
}
