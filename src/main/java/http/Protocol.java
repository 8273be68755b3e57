/*
 * Value type for a protocol name with major and minor version numbers. The constructor passes each
 * argument through Checks before storing it. The final equals and hashCode both use all three
 * fields, so any two instances with the same name and versions are equal and hash alike,
 * subclasses included. toString renders the value as name/major.minor.
 */
package http;

import java.io.Serializable;

import util.Checks;

public class Protocol implements Serializable, Cloneable {

    protected final String name;
    protected final int major;
    protected final int minor;

    public Protocol(
            final String name,
            final int major,
            final int minor) {
        super();
        this.name  = Checks.checkText(name, "Protocol name");
        this.major = Checks.checkNumber(major, "Protocol major version");
        this.minor = Checks.checkNumber(minor, "Protocol minor version");
    }

    public final String getName() {
        return this.name;
    }

    public final int getMajor() {
        return this.major;
    }

    public final int getMinor() {
        return this.minor;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies the fields one by one, so the copy shares only the name, which is an
        // immutable String.
        return super.clone();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test lets a subclass such as HttpProtocol equal a plain Protocol that has
        // the same fields.
        if (!(obj instanceof Protocol)) {
            return false;
        }
        final Protocol that = (Protocol) obj;
        return this.name.equals(that.name)
                && this.major == that.major
                && this.minor == that.minor;
    }

    @Override
    public final int hashCode() {
        // Example: for HTTP 1.1 the hash is "HTTP".hashCode() XOR 100000 XOR 1.
        return this.name.hashCode() ^ (this.major * 100000) ^ this.minor;
    }
    @Override
    public String toString() {
        // Example: HTTP_1_0 prints as "HTTP/1.0".
        final StringBuilder buffer = new StringBuilder();
        buffer.append(this.name);
        buffer.append('/');
        buffer.append(Integer.toString(this.major));
        buffer.append('.');
        buffer.append(Integer.toString(this.minor));
        return buffer.toString();
    }

}
