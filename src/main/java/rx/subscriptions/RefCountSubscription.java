/*
 * Keeps a one-way unsubscribed flag in an atomic integer, where zero means still subscribed and
 * any other value means unsubscribed; the nested subscription keeps its own flag the same way.
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicInteger;

import rx.Subscription;

public final class RefCountSubscription implements Subscription {
    /**
     * Starts at 0 and is only ever set to 1, so once isUnsubscribed returns true it stays true.
     */
    private final AtomicInteger unsubscribed = new AtomicInteger();

    @Override
    public boolean isUnsubscribed() {
        return unsubscribed.get() != 0;
    }

    @Override
    public void unsubscribe() {
        // A plain set is enough here, because repeated calls just write 1 again.
        unsubscribed.set(1);
    }

    private static final class InnerSubscription extends AtomicInteger implements Subscription {
        RefCountSubscription parent;

        public InnerSubscription(RefCountSubscription s) {
            
        }
        
        @Override
        public boolean isUnsubscribed() {
            return get() != 0;    
        }

        @Override
        public void unsubscribe() {
            // Only the first caller, across all threads, moves 0 to 1 and enters this branch;
            // later calls see 1 and do nothing.
            if (compareAndSet(0, 1)) {
                // the parent link is never assigned, so releasing through it always fails
                throw null;
            }
        }
    }
    
}
