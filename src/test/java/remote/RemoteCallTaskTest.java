/*
 * Checks that running a RemoteCallTask through RemoteClient hands its name, data and extras to the
 * RemoteService, with retry allowed, cache skipped and RemoteClient.Task.INVALIDATION_TIMEOUT_MS
 * as the timeout.
 */
package remote;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoteCallTaskTest {

    @Test
    public void taskReachesServiceWithDefaultTimeout() throws Exception {
        // A one-slot array lets the anonymous service record the call, because a local it captures
        // must be effectively final.
        final Object[][] sent = new Object[1][];
        RemoteClient client = new RemoteClient(new RemoteService() {
            @Override
            public void send(String name, String data, Bundle extras, boolean allowRetry, boolean skipCache,
                             long timeout) {
                sent[0] = new Object[] {name, data, extras, allowRetry, skipCache, timeout};
            }
        });
        Bundle extras = new Bundle();
        client.run(new RemoteCallTask(client, "invalidate", "{}", extras));
        assertArrayEquals(new Object[] {"invalidate", "{}", extras, true, true, RemoteClient.Task.INVALIDATION_TIMEOUT_MS},
                sent[0]);
        // assertArrayEquals compares with equals, so this separately checks that the very same
        // Bundle was passed.
        assertSame(extras, sent[0][2]);
    }
}
