/*
 * Holds one replaceable subscription inside an immutable state object that is swapped by
 * compare-and-set. a(...) installs a new subscription without unsubscribing the one it replaces.
 * Once unsubscribed, the flag stays true, and any subscription passed in later is unsubscribed on
 * arrival. The initial state holds an empty subscription from d_2.b().
 */
package rx.subscriptions;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;

public final class c_2
    implements Subscription
{
    public void a(Subscription firstSubscription) {
        if (firstSubscription == null)
            throw new IllegalArgumentException("Subscription can not be null");
        AtomicReference<a_2> stateRef = this.a;
        do
        {
            a_2 state1 = stateRef.get();
            if (state1.a)
            {
                firstSubscription.unsubscribe();
                return;
            }
            // If another thread changed the state since the read, the loop rereads it and retries.
            if (stateRef.compareAndSet(state1, state1.a(firstSubscription)))
                break;
        } while (true);
    }
    
    /**
     * Immutable state: a is the unsubscribed flag and b is the held subscription. a(...) keeps the
     * flag, while b() keeps the subscription and sets the flag.
     */
    private static final class a_2 {
        
        a_2(boolean u, Subscription subscription) {
            this.a = u;
            this.b = subscription;
        }
        
        final boolean a;
        
        final Subscription b;
        
        a_2 a(Subscription first) {
            return new a_2(this.a, first);
        }
        
        a_2 b() {
            return new a_2(true, this.b);
        }
    }
    
    
    final AtomicReference<a_2> a;
    
    public c_2()
    {
        a = new AtomicReference<a_2>(new a_2(false, d_2.b()));
    }
    
    @Override
    public boolean isUnsubscribed()
    {
        return this.a.get().a;
    }
    
    @Override
    public void unsubscribe()
    {
        AtomicReference<a_2> stateRef = this.a;
        a_2 state;
        do
        {
            state = stateRef.get();
            if (state.a)
                return;
        } while (!stateRef.compareAndSet(state, state.b()));
        state.b.unsubscribe();
    }
    
}
