package app.io;

import java.io.Closeable;

import kotlin.ExceptionsKt;

public abstract class IoUtils {
    // Closes the closeable; an error while closing after an earlier failure is added to that failure as suppressed.
    public static final void closeWithSuppressed(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                // With no earlier failure, a close error propagates to the caller directly.
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    ExceptionsKt.addSuppressed(cause, closeError);
                }
            }
        } catch (Throwable undeclared) {
            // Rethrows the close error unchanged, even a checked one.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast happens at runtime and the original throwable is
        // thrown.
        throw (T) thrown;
    }
}
