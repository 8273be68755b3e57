/*
 * Single-method contract: one named call with string data, a Bundle of extras, retry and cache
 * flags, and a timeout, which may throw RemoteException.
 */
package remote;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * The far side of a RemoteClient: takes one named call.
 */
public interface RemoteService {
    void send(String name, String data, Bundle extras, boolean allowRetry, boolean skipCache, long timeout)
            throws RemoteException;
}
