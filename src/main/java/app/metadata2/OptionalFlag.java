package app.metadata2;

public interface OptionalFlag {
    /**
     * Returns the flag state or `null` if it is unknown.
     */
    Boolean get();

    /** Represents a flag whose state is unknown. */
    final class UnknownFlag implements OptionalFlag {
        public static final UnknownFlag INSTANCE = new UnknownFlag();

        private UnknownFlag() {
        }

        @Override
        public Boolean get() {
            return null;
        }
    }
}
