/*
 * Header entry that is simply a name and value pair.
 */
package http;

public interface HeaderEntry extends NameValue {
}
