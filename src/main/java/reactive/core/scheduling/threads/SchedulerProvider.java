/*
 * A holder of RxJava schedulers that cannot be instantiated; immediate() hands out the trampoline,
 * which queues work and runs it on the subscribing thread rather than on a pool.
 */
package reactive.core.scheduling.threads;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Schedulers by name. */
public final class SchedulerProvider {

    private SchedulerProvider() {
    }

    /** Runs work on the calling thread. */
    public static Scheduler immediate() {
        return Schedulers.trampoline();
    }
}
