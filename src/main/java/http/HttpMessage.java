/*
 * Message whose headers can be read and added, with a deprecated parameters body.
 */
package http;

import params.Parameters;

public interface HttpMessage {
    @Deprecated
    Parameters getLegacyBody();
    HeaderEntry[] getHeaders();
    void addHeader(String name, String value);
}
