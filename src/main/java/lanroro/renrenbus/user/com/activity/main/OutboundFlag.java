package lanroro.renrenbus.user.com.activity.main;

/**
 * Interim home of MainActivity.isOutbound (PLAN.md §2) while MainActivity is not in the build:
 * naming MainActivity makes javac compile it, and with it the cluster of screens it opens, which
 * does not compile yet. The booking screens read the flag here; once MainActivity is joined they go
 * back to MainActivity.isOutbound (declared there) and this class goes.
 */
public final class OutboundFlag {

    private OutboundFlag() {
    }

    /** MainActivity.isOutbound: false only for the return-trip form, set before it is opened. */
    public static boolean isOutbound = true;
}
