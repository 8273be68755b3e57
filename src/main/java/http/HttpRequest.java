/*
 * Request message type that adds nothing to the message's headers and body.
 */
package http;

public interface HttpRequest extends HttpMessage {
}
