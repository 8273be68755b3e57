/*
 * Tests that HttpProtocol.HTTP_1_1 prints as HTTP/1.1 and equals a plain Protocol with the same
 * fields and hash code, and that the Protocol constructor refuses bad fields with messages that
 * begin with the field's name.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ProtocolTest {

    @Test
    public void http11PrintsAndEqualsPlainProtocol() {
        Protocol plain = new Protocol("HTTP", 1, 1);
        assertEquals("HTTP/1.1", HttpProtocol.HTTP_1_1.toString());
        assertEquals(plain, HttpProtocol.HTTP_1_1);
        assertEquals(plain.hashCode(), HttpProtocol.HTTP_1_1.hashCode());
        // HTTP_1_0 differs from plain only in the minor version, so equality must take that
        // version into account.
        assertTrue(!HttpProtocol.HTTP_1_0.equals(plain));
    }

    @Test
    public void badFieldsAreRefusedByName() {
        assertRefused(" ", 1, 1, "Protocol name");
        assertRefused("HTTP", -1, 1, "Protocol major version");
        assertRefused("HTTP", 1, -1, "Protocol minor version");
    }

    private static void assertRefused(String name, int major, int minor, String field) {
        try {
            new Protocol(name, major, minor);
            // fail raises an AssertionError, which the IllegalArgumentException catch lets
            // through, so an accepted value fails the test.
            fail("accepted " + field);
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(field));
        }
    }
}
