// Part of the ArcGIS Runtime 100.x stand-in (not in the SDK): a ListenableFuture whose work is
// already done (the stand-in does its work at once); done listeners run on the main thread, as
// the SDK runs them.
package com.esri.arcgisruntime.internal.stub;

import android.os.Handler;
import android.os.Looper;

import com.esri.arcgisruntime.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class Done<V> implements ListenableFuture<V> {
    private final V value;
    private final Exception error;

    private Done(V value, Exception error) {
        this.value = value;
        this.error = error;
    }

    public static <V> Done<V> of(Callable<V> work) {
        try {
            return new Done<>(work.call(), null);
        } catch (Exception e) {
            return new Done<>(null, e);
        }
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void addDoneListener(Runnable listener) {
        post(listener);
    }

    @Override
    public V get() throws ExecutionException {
        if (error != null) throw new ExecutionException(error);
        return value;
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }
}
