package app.status;

import sdk.SdkClient;

/**
 * Shared SdkClient listener with no state; callers use INSTANCE.
 */
public final class DefaultInstance implements SdkClient.Listener {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
