/*
 * Factory for basic subscriptions. b() returns a fresh a_2 with no action, and a(...) wraps an
 * action that runs once on unsubscribe. c() returns one shared instance of the nested b_2, which
 * always reports unsubscribed and ignores unsubscribe.
 */
package rx.subscriptions;

import rx.Subscription;
import rx.functions.Action0;

/**
 * Utility methods for creating and using {@link Subscription}s.
 */
public final class d_2 {
    /**
     * Returns a {@link Subscription} that doesn't do anything.
     */
    public static Subscription b() {
        // Each call builds a new object, because a_2 holds its own state.
        return a_2.a();
    }

    /**
     * Returns a new {@link Subscription} with the specified action to perform when
     * {@link Subscription#unsubscribe()} is called.
     *
     * @param unsubscribe
     *          the action to perform when {@code Subscription#unsubscribe()} is called
     * @return a new {@code Subscription}
     */
    public static Subscription a(Action0 unsubscribe) {
        return a_2.b(unsubscribe);
    }

    /**
     * One shared instance is enough because it holds no state.
     */
    private static final b_2 a = new b_2();

    /**
     * Returns a {@link Subscription} that is unsubscribed.
     *
     * @return {@code Subscription} that is unsubscribed.
     */
    public static Subscription c() {
        return a;
    }

    private static final class b_2 implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {
            
        }
    }
}
