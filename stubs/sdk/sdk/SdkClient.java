/* Stand-in for the push SDK, not rebuilt here: only the members the app calls. */
package sdk;

/**
 * Push SDK client types.
 */
public class SdkClient {

    /**
     * Push SDK listener; it has no methods.
     */
    public interface Listener {
    }
}
