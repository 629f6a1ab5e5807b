/*
 * A generic base that keeps the M given to its constructor in a public final field, fixed for the
 * builder's life.
 */
package app.proto.builder;

/**
 * Builder of M, started from the message it is given.
 */
public abstract class AbstractMessageBuilder<M, B> {
    public final M message;

    public AbstractMessageBuilder(M message) {
        this.message = message;
    }
}
