package unnamed;

import android.util.Log;

import androidx.media3.extractor.ExtractorOutput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.TrackOutput;

import kotlin.ranges.RangesKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ri0 implements yn2, ExtractorOutput, hn0, l40, qo2, lo2, h20 {
    public final byte kind;

    public ri0(byte b) {
        this.kind = b;
    }

    public static FocusState markDone(FocusState focusState) {
        // The minutes done are whole minutes, truncated. For example, with 25 minutes and 600
        // seconds left, (1500 - 600) / 60 = 15.
        return FocusState.copy$default(focusState, 0, FocusPhase.DONE, 0, ((focusState.minutes * 60) - focusState.remainingSeconds) / 60, null, null, 0L, 117);
    }

    private final void consume(Object obj) {
    }

    public final FocusState tick(FocusState focusState) {
        focusState.getClass();
        // Non-running states are returned unchanged.
        if (focusState.phase != FocusPhase.RUNNING) {
            return focusState;
        }
        // Seconds left until the end time, rounded up and kept within the session length
        int d = RangesKt.coerceIn((int) ((focusState.endTimeMillis - System.currentTimeMillis() + 999) / 1000), 0, focusState.minutes * 60);
        // Reaching zero sets the remaining seconds to 0 and then marks the session done.
        return d == 0 ? markDone(FocusState.copy$default(focusState, 0, null, 0, 0, null, null, 0L, 123)) : FocusState.copy$default(focusState, 0, null, d, 0, null, null, 0L, 123);
    }

    @Override
    public final void endTracks() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean e(Object obj, File file, l32 options) {
        try {
            // A read-only view gives this write its own position, leaving the source buffer's
            // position untouched. IOException returns false and logs only when the warn level is
            // enabled.
            wm.e(((ty0) ((ny0) ((fo2) obj).get()).i.b).a_3.d.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    /**
     * If runnable throws, reporting ends in throw null, so the method never returns normally on
     * that path. In either case a plain ExecutorService other than the common pool is shut down
     * and awaited in one-day waits.
     */
    public final void runAndReport(String name, Runnable runnable) {
        dj0 executor = dj0.i;
        TimeUnit unit = TimeUnit.DAYS;
        q72 reporter = x93.a;
        int interrupted = 0;
        closing: {
            try {
                runnable.run();
            } catch (Throwable e) {
                try {
                    name.concat(".exception");
                    yr1.m(reporter, e);
                    throw null;
                } finally {
                    if (!(executor instanceof AutoCloseable)) {
                        if (!((Object) executor instanceof ExecutorService)) {
                            // Breaking out of finally drops the pending exception and continues to
                            // lr2.g().
                            break closing;
                        }
                        ExecutorService service = (ExecutorService) (Object) executor;
                        if (service != ForkJoinPool.commonPool()) {
                            boolean terminated = service.isTerminated();
                            if (!terminated) {
                                service.shutdown();
                                while (!terminated) {
                                    try {
                                        terminated = service.awaitTermination(1L, unit);
                                    } catch (InterruptedException e1) {
                                        // Only the first interrupt calls shutdownNow. Waiting
                                        // continues until termination, and the interrupt flag is
                                        // restored afterwards.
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
            // AutoCloseable executors are not shut down here.
            if (executor instanceof AutoCloseable) {
                return;
            }
            if ((Object) executor instanceof ExecutorService) {
                // Shut down and wait for termination, restoring the interrupt flag afterwards
                ExecutorService service = (ExecutorService) (Object) executor;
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
        // Reached whenever the executor is neither AutoCloseable nor an ExecutorService.
        lr2.g();
    }

    @Override
    public final m40 g() {
        return new ho0(false);
    }

    @Override
    public final int h(l32 options) {
        return 1;
    }

    @Override
    public final fo2 l(fo2 resource, l32 options) {
        return new hn(wm.d(((ty0) ((ny0) resource.get()).i.b).a_3.d.asReadOnlyBuffer()));
    }

    @Override
    public final Object n() {
        return new ArrayList<>();
    }

    @Override
    public final TrackOutput track(int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void seekMap(SeekMap us) {
        throw new UnsupportedOperationException();
    }

    public ri0(Object obj, byte b) {
        this.kind = b;
    }
}
