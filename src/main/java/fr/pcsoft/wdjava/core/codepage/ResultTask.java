package fr.pcsoft.wdjava.core.codepage;

import java.util.concurrent.Callable;

/**
 * Abstract class for implementing a task that returns a result.
 *
 */
public abstract class ResultTask<T> implements Runnable, Callable<T> {
    private T result = null;
    private Exception error = null;

    /**
     * Executes the task and stores the result or error.
     */
    @Override
    public void run() {
        try {
            result = call();
        } catch (Exception e) {
            error = e;
        }
    }

    /**
     * Returns the result of the task.
     * If the task threw an exception, that exception is re-thrown here.
     *
     * @return The result of the task.
     */
    public final T getResult() {
        if (error != null) throw sneakyThrow(error);
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
