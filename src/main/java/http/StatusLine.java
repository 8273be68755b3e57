/*
 * Status line with the protocol version, a numeric status code and reason text.
 */
package http;

public interface StatusLine {
    Protocol getProtocol();

    int getStatusCode();

    String getReason();
}
