/*
 * Read-only pair of a name string and a value string.
 */
package http;

public interface NameValue {
    public String getName();
    public String getValue();
}
