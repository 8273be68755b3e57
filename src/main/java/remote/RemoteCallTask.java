/*
 * Sends one named call, carrying a data string and extras, through the connection's service when
 * execute runs. Retry is always allowed and caching always skipped. The timeout is always null, so
 * execute falls back to INVALIDATION_TIMEOUT_MS.
 */
package remote;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteCallTask extends RemoteClient.Task {

    private final RemoteClient connection;
    private final Long timeout;
    private final String name;
    private final String data;
    private final Bundle extras;
    private final boolean allowRetry;
    private final boolean skipCache;

    public RemoteCallTask(
            RemoteClient connection,
            String name,
            String data,
            Bundle extras) {
        // Task is an inner class of RemoteClient, so its constructor has to be bound to this
        // connection as the enclosing instance.
        connection.super();
        this.connection = connection;
        this.timeout = null;
        this.data = data;
        this.extras = extras;
        this.name = name;
        allowRetry = true;
        skipCache = true;
    }

    @Override
    final void execute() throws RemoteException {
        long timeout = (this.timeout == null) ? INVALIDATION_TIMEOUT_MS : this.timeout;
        connection.service.send(name, data, extras, allowRetry, skipCache, timeout);
    }
}
