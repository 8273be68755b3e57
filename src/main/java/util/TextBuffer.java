package util;

/**
 * Content of a message part; nothing here reads it yet.
 */
public interface TextBuffer {
}
