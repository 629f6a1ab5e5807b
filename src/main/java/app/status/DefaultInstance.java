package app.status;

import com.onesignal.OneSignal;

/**
 * Shared push SDK listener with no state; callers use INSTANCE.
 */
public final class DefaultInstance implements OneSignal.Listener {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
