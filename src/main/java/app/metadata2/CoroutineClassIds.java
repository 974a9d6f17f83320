/*
 * Holds one fixed qualified name, created once and returned by a static getter.
 */
package app.metadata2;

import names.FqName;

public abstract class CoroutineClassIds {
    private static final FqName CONTINUATION_CLASS_ID = new FqName("kotlin.coroutines.experimental.Continuation");

    public static final FqName getContinuationClassId() {
        return CONTINUATION_CLASS_ID;
    }
}
