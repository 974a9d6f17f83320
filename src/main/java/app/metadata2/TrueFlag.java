package app.metadata2;

/** Represents a flag definitely set to `true`. */
public final class TrueFlag implements OptionalFlag {
    public static final TrueFlag INSTANCE = new TrueFlag();

    private TrueFlag() {
    }

    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }
}
