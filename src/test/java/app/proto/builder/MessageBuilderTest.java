/*
 * Checks identity, not equality: a new MessageBuilder must hold the very instance
 * PayloadMessage.v() returns.
 */
package app.proto.builder;

import org.junit.Test;

import static org.junit.Assert.assertSame;

/**
 * A new MessageBuilder starts from the default payload.
 */
public class MessageBuilderTest {

    @Test
    public void buildsFromDefaultPayload() {
        assertSame(PayloadMessage.v(), new MessageBuilder().message);
    }
}
