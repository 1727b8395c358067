// Stand-in for Play billing (not served, not rebuilt): the user has not paid, a purchase is
// unavailable and a restore finds nothing. Only a test may set the paid state.
package billing;

public final class Billing {
    private static boolean paid;

    private Billing() {
    }

    /** For tests only: sets whether premium was bought. App code never calls it. */
    public static void setPaid(boolean value) {
        paid = value;
    }

    public static boolean isPaid() {
        return paid;
    }

    /** Returns whether premium was bought: purchases are unavailable here. */
    public static boolean buy() {
        return false;
    }

    /** Returns whether a bought premium was found. */
    public static boolean restore() {
        return paid;
    }
}
