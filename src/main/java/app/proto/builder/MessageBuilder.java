/*
 * Builds PayloadMessage values by binding the generic base builder to this class and seeding it
 * with PayloadMessage.v().
 */
package app.proto.builder;

public final class MessageBuilder extends AbstractMessageBuilder<PayloadMessage, MessageBuilder> implements MessageAccessor {
    public MessageBuilder() {
        super(PayloadMessage.v());
    }
}
