/*
 * Gathers several small jobs behind one class that satisfies several interfaces. For a focus
 * timer, tick turns a RUNNING FocusState into a fresh copy whose remaining seconds follow the wall
 * clock, and markDone closes a session and credits its minutes. For Glide, it writes or transcodes
 * the raw buffer behind a GifDrawable, creates ArrayList instances for a FactoryPools pool and
 * hands out FlagValue objects. runAndReport runs a task, reports any failure and then shuts down
 * the caller-thread executor. The media3 ExtractorOutput methods reject every call with
 * UnsupportedOperationException.
 */
package unnamed;

import android.util.Log;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;

import kotlin.ranges.RangesKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class FocusTickerAndGifCodec implements FirstMarker, ExtractorOutput, ValueFactory, ResourceEncoder, ResourceTranscoder, FactoryPools.Factory, SecondMarker {
    public final byte kind;

    public FocusTickerAndGifCodec(byte kind) {
        this.kind = kind;
    }

    /**
     * Credits whole minutes already used as (minutes * 60 - remainingSeconds) / 60 with integer
     * division. A 25-minute session with 90 seconds left gets (1500 - 90) / 60 = 23, and with 0
     * left it gets 25. Other fields are copied unchanged.
     */
    public static FocusState markDone(FocusState focusState) {
        return focusState.copy(focusState.minutes, FocusPhase.DONE, focusState.remainingSeconds, ((focusState.minutes * 60) - focusState.remainingSeconds) / 60, focusState.label, focusState.courseId, focusState.endTimeMillis);
    }

    private final void consume(Object value) {
    }

    public final FocusState tick(FocusState focusState) {
        focusState.getClass();
        // Any phase other than RUNNING is returned as the same object, not a copy.
        if (focusState.phase != FocusPhase.RUNNING) {
            return focusState;
        }
        // Seconds left until the end time, rounded up and kept within the session length
        int secondsLeft = RangesKt.coerceIn((int) ((focusState.endTimeMillis - System.currentTimeMillis() + 999) / 1000), 0, focusState.minutes * 60);
        // Example: 1,500 ms before the end time gives (1500 + 999) / 1000 = 2 seconds. At or after
        // the end time the clamp gives 0, remainingSeconds is set to 0 first, and markDone then
        // credits the full minutes, so a run that reaches its end time reports all its minutes as
        // done.
        return secondsLeft == 0 ? markDone(focusState.copy(focusState.minutes, focusState.phase, 0, focusState.doneMinutes, focusState.label, focusState.courseId, focusState.endTimeMillis)) : focusState.copy(focusState.minutes, focusState.phase, secondsLeft, focusState.doneMinutes, focusState.label, focusState.courseId, focusState.endTimeMillis);
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean encode(Object data, File file, Options options) {
        try {
            // Writes the drawable's whole backing buffer to the file. The data must be a Resource
            // wrapping a GifDrawable, or the casts throw ClassCastException.
            ByteBufferUtil.toFile(((GifDrawable) ((Resource) data).get()).getBuffer(), file);
            return true;
        } catch (IOException e) {
            // An IOException is logged only when the GifEncoder tag allows WARN, and it becomes a
            // false return instead of propagating.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    public final void runAndReport(String name, Runnable runnable) {
        CallerThreadExecutor executor = CallerThreadExecutor.INSTANCE;
        TimeUnit unit = TimeUnit.DAYS;
        TaskFailureReporter reporter = DefaultTaskFailureReporter.REPORTER;
        int interrupted = 0;
        // The label lets the finally block jump straight to CloseFailure.fail() when the executor
        // is neither AutoCloseable nor an ExecutorService.
        closing: {
            try {
                runnable.run();
            } catch (Throwable e) {
                try {
                    name.concat(".exception");
                    // The failure goes to the default reporter before the finally block shuts the
                    // executor down.
                    TaskFailureReporting.report(reporter, e);
                    throw null;
                } finally {
                    if (!(executor instanceof AutoCloseable)) {
                        if (!(executor instanceof ExecutorService)) {
                            // Breaking out of finally drops the pending exception and continues to
                            // CloseFailure.fail().
                            break closing;
                        }
                        ExecutorService service = executor;
                        // The shared common pool is never shut down. Any other service is shut
                        // down and then awaited in one-day steps until it reports termination.
                        if (service != ForkJoinPool.commonPool()) {
                            boolean terminated = service.isTerminated();
                            if (!terminated) {
                                service.shutdown();
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, unit);
                                    } catch (InterruptedException e1) {
                                        // Only the first interrupt triggers shutdownNow. Later
                                        // interrupts are absorbed, and the loop keeps waiting.
                                        if (interrupted == 0) {
                                            service.shutdownNow();
                                            interrupted = 1;
                                        }
                                    }
                                }
                                if (interrupted != 0) {
                                    Thread.currentThread().interrupt();
                                }
                            }
                        }
                    }
                }
            }
            if (executor instanceof AutoCloseable) {
                return;
            }
            if (executor instanceof ExecutorService) {
                // Shut down and wait for termination, restoring the interrupt flag afterwards
                ExecutorService service = executor;
                if (service != ForkJoinPool.commonPool()) {
                    boolean terminated = service.isTerminated();
                    if (!terminated) {
                        service.shutdown();
                        while (!terminated) {
                            try {
                                terminated = service.awaitTermination(1L, unit);
                            } catch (InterruptedException e) {
                                if (interrupted == 0) {
                                    service.shutdownNow();
                                    interrupted = 1;
                                }
                            }
                        }
                        if (interrupted != 0) {
                            Thread.currentThread().interrupt();
                        }
                    }
                }
                return;
            }
        }
        CloseFailure.fail();
    }

    @Override
    public final FactoryValue newValue() {
        return new FlagValue(false);
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        // SOURCE makes the cache store the original GIF data rather than a re-encoded result.
        return EncodeStrategy.SOURCE;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        // Turns the drawable's raw GIF buffer into a byte-array resource. The input must wrap a
        // GifDrawable.
        return new BytesResource(ByteBufferUtil.toBytes(((GifDrawable) resource.get()).getBuffer()));
    }

    @Override
    public final Object create() {
        // Factory for a FactoryPools pool: each call makes a new empty list.
        return new ArrayList<>();
    }

    @Override
    public final TrackOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
        throw new UnsupportedOperationException();
    }

    public FocusTickerAndGifCodec(Object unused, byte kind) {
        this.kind = kind;
    }
}
