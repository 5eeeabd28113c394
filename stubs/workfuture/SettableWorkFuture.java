/*
 * Made with new, unlike androidx.work's SettableFuture, which uses create().
 */
package workfuture;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

/** Stand-in for androidx.work's SettableFuture, handing on to androidx.concurrent's futures. */
public final class SettableWorkFuture<V> extends AbstractResolvableFuture<V> {
    @Override
    public boolean set(V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        return super.setFuture(future);
    }
}
