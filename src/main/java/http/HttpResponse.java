/*
 * Response message that exposes its status line and a stream-backed body.
 */
package http;

public interface HttpResponse extends HttpMessage {
    StatusLine getStatusLine();

    ResponseBody getBody();
}
