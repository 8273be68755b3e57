/*
 * Fixed constants for HTTP versions 1.1, 1.0 and 0.9, all named "HTTP". The private constructor
 * keeps other code from creating more versions.
 */
package http;

import java.io.Serializable;

public final class HttpProtocol extends Protocol implements Serializable {
    public static final HttpProtocol HTTP_1_1 = new HttpProtocol(1, 1);
    public static final HttpProtocol HTTP_1_0 = new HttpProtocol(1, 0);
    public static final HttpProtocol HTTP_0_9 = new HttpProtocol(0, 9);

    private HttpProtocol(int major, int minor) {
        super("HTTP", major, minor);
    }

}
