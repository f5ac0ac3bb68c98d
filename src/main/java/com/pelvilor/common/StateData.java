/*
 * Immutable-style wrapper pairing a load status with optional data or an error. Each static
 * factory builds a fresh instance in the Created state and then sets one status. loading, success
 * and error also reset the other two fields. complete and empty set only the status, and rely on
 * the constructor having left data and error null. For example, success(list) yields status
 * Success, data list and error null, while error(e) yields status Error, data null and error e.
 */
package com.pelvilor.common;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class StateData<T> {
    /**
     * Each is* helper compares by identity, which is sufficient because enum constants are
     * singletons.
     */
    public enum DataStatus {
        Created, Success, Error, Loading, Complete, Empty;

        public boolean isCreated() {
            return Created == this;
        }

        public boolean isSuccess() {
            return Success == this;
        }

        public boolean isError() {
            return Error == this;
        }

        public boolean isLoading() {
            return Loading == this;
        }

        public boolean isComplete() {
            return Complete == this;
        }

        public boolean isEmpty() {
            return Empty == this;
        }
    }

    /**
     * Protected rather than private, so subclasses can set the status directly without going
     * through the factories.
     */
    @NonNull
    protected DataStatus status;
    @Nullable
    protected T data;
    @Nullable
    protected Throwable error;

    public StateData() {
        status = DataStatus.Created;
        data = null;
        error = null;
    }

    public static <E> StateData<E> loading() {
        return new StateData<E>()._loading();
    }

    private StateData<T> _loading() {
        status = DataStatus.Loading;
        data = null;
        error = null;
        return this;
    }

    public static <E> StateData<E> success(@NonNull E data) {
        return new StateData<E>()._success(data);
    }

    private StateData<T> _success(@NonNull T data) {
        status = DataStatus.Success;
        this.data = data;
        this.error = null;
        return this;
    }

    public static <E> StateData<E> error(@NonNull Throwable error) {
        return new StateData<E>()._error(error);
    }

    private StateData<T> _error(@NonNull Throwable error) {
        status = DataStatus.Error;
        data = null;
        this.error = error;
        return this;
    }

    public static <E> StateData<E> complete() {
        return new StateData<E>()._complete();
    }

    /**
     * Leaves data and error untouched, so on a fresh instance both stay null.
     */
    private StateData<T> _complete() {
        status = DataStatus.Complete;
        return this;
    }

    public static <E> StateData<E> empty() {
        return new StateData<E>()._empty();
    }

    private StateData<T> _empty() {
        status = DataStatus.Empty;
        return this;
    }

    @NonNull
    public DataStatus getStatus() {
        return status;
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }
}
