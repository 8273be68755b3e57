/*
 * Header entry that also carries its content as a text buffer.
 */
package http;

import util.TextBuffer;

public interface MessageContent extends HeaderEntry {
    TextBuffer getContent();
}
