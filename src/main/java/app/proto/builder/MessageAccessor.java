/*
 * A marker interface with no methods, so it adds no behaviour to its implementers.
 */
package app.proto.builder;

public interface MessageAccessor {
}
