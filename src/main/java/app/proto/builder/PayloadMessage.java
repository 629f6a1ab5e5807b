/*
 * Holds one shared instance, created when the class loads; v() returns that same object on every
 * call.
 */
package app.proto.builder;

public final class PayloadMessage {
    public static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    /**
     * The one default instance.
     */
    public static PayloadMessage v() {
        return DEFAULT_INSTANCE;
    }
}
