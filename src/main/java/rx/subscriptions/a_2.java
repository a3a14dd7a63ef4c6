/*
 * Subscription that runs a stored Action0 at most once. Unsubscribing swaps in the shared no-op
 * sentinel a, which also marks the object as unsubscribed. The no-argument form starts with null,
 * so unsubscribing it only flips the state.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Subscription that supports invoking a {@link Action0} when unsubscribed.
 */
public final class a_2 implements Subscription {
    final AtomicReference<Action0> b;

    /**
     * Shared sentinel compared by identity; passing it to b(...) yields an object that is
     * unsubscribed from the start.
     */
    static final Action0 a = new Action0() {
        @Override public void call() {
        }
    };

    /**
     * Creates an empty {@link a_2}
     *
     * @return created {@link a_2}
     */
    public static a_2 a() {
        return new a_2();
    }
    /**
     * Creates an {@link a_2} that invokes the specified unsubscribe action
     * when unsubscribed.
     *
     * @param unsubscribe
     *          the {@link Action0} to invoke on {@link #unsubscribe()}
     * @return the created {@link a_2}
     */
    public static a_2 b(Action0 unsubscribe) {
        return new a_2(unsubscribe);
    }
    
    public a_2() {
        b = new AtomicReference<Action0>();
    }
    private a_2(Action0 unsubscribe) {
        b = new AtomicReference<Action0>(unsubscribe);
    }

    @Override
    public boolean isUnsubscribed() {
        // A null action does not equal the sentinel, so an empty instance reports subscribed until
        // unsubscribe runs.
        return b.get() == a;
    }

    @Override
    public final void unsubscribe() {
        // The plain read skips the swap once unsubscribed. getAndSet then hands the real action to
        // exactly one of several racing callers.
        if (b.get() != a) {
            Action0 action = b.getAndSet(a);
            // Neither null (the empty form) nor the sentinel is ever called.
            if (action != null && action != a) {
                action.call();
            }
        }
    }
}
