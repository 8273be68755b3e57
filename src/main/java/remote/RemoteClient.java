/*
 * Holds a RemoteService given at construction and runs Task objects by calling execute on the
 * caller's thread, passing any RemoteException up. Task is an inner class with a package-private
 * abstract method, so its subclasses need an enclosing client and must live in package remote.
 */
package remote;

import android.os.RemoteException;

/**
 * A connection to a RemoteService, handed in by the caller, that runs tasks through it.
 */
public class RemoteClient {

    final RemoteService service;

    public RemoteClient(RemoteService service) {
        this.service = service;
    }

    public void run(Task task) throws RemoteException {
        task.execute();
    }

    /**
     * One unit of work sent through this connection's service.
     */
    public abstract class Task {
        static final long INVALIDATION_TIMEOUT_MS = 10000L;

        abstract void execute() throws RemoteException;
    }
}
