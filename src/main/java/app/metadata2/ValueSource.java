/*
 * Defines a supplier of a single source value, plus a stateless shared implementation that always
 * yields null.
 */
package app.metadata2;

import types.SourceValue;

public interface ValueSource {
    SourceValue get();

    /**
     * Always returns `null`.
     */
    final class NullValueSource implements ValueSource {
        /**
         * The private constructor leaves this as the only instance.
         */
        public static final NullValueSource INSTANCE = new NullValueSource();

        private NullValueSource() {
        }

        @Override
        public SourceValue get() {
            return null;
        }
    }
}
