/*
 * Groups subscriptions so that one unsubscribe call releases them all. The set is created lazily
 * and guarded by the instance lock. The volatile flag b lets callers skip locking once the group
 * is closed. After closing, the set is dropped and any later addition is unsubscribed at once
 * instead of stored. Members are always unsubscribed outside the lock.
 */
package rx.subscriptions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Subscription that represents a group of Subscriptions that are unsubscribed together.
 */
public final class b_2 implements Subscription {

    /**
     * Null until the first add and again after closing; as a HashSet it stores a duplicate add
     * only once.
     */
    private Set<Subscription> a;
    private volatile boolean b;

    /**
     * Unsubscribes every member of the given collection and rethrows the errors collected on the way.
     */
    private static void c(Collection<Subscription> subscriptionSet) {
        // The set is null when nothing was ever added.
        if (subscriptionSet == null) {
            return;
        }
        // Errors are collected so that one failing member does not stop the others; throwIfAny
        // raises them after every member has been tried.
        List<Throwable> es = null;
        for (Subscription s : subscriptionSet) {
            try {
            s.unsubscribe();
            } catch (Throwable e) {
                if (es == null) {
                    es = new ArrayList<Throwable>();
                }
                es.add(e);
            }
        }
        Exceptions.throwIfAny(es);
    }

    /**
     * Adds a new {@link Subscription} to this group if the group is not yet unsubscribed.
     * If the group <em>is</em> unsubscribed, the new {@code Subscription} is explicitly
     * unsubscribed as well.
     *
     * @param s the {@link Subscription} to add
     */
    public void a(Subscription s) {
        // A member that is already unsubscribed is never stored.
        if (s.isUnsubscribed()) {
            return;
        }
        if (!b) {
            synchronized (this) {
                // Rechecked under the lock because unsubscribe may have closed the group after the
                // unlocked read.
                if (!b) {
                    
                    if (a == null) {
                        a = new HashSet<Subscription>(4);
                    }
                    a.add(s);
                    return;
                }
            }
        }
        // call after leaving the synchronized block so we're not holding a lock while executing this
        s.unsubscribe();
    }

    /**
     * Unsubscribes a member only if it was actually in the set; an unknown member, or any call
     * after closing, does nothing.
     */
    public void b(Subscription s) {
        if (!b) {
            boolean unsubscribe;
            synchronized (this) {
                if (b || a == null) {
                    return;
                }
                unsubscribe = a.remove(s);
            }
            if (unsubscribe) {
                // if we removed successfully we then need to call unsubscribe on it (outside of the lock)
                s.unsubscribe();
            }
        }
    }

    @Override
    public boolean isUnsubscribed() {
        return b;
    }

    @Override
    public void unsubscribe() {
        if (!b) {
            Set<Subscription> subscriptionSet;
            synchronized (this) {
                if (b) {
                    return;
                }
                // The flag is set while holding the lock, so a concurrent add either lands in the
                // captured set or sees the group closed and unsubscribes its own member.
                b = true;
                subscriptionSet = a;
                a = null;
            }
            // we will only get here once
            c(subscriptionSet);
        }
    }
}
