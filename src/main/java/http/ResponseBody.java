/*
 * Response body read through an input stream, together with its content length.
 */
package http;

import java.io.InputStream;

public interface ResponseBody {
    InputStream openStream();
    long getContentLength();
}
