/*
 * Declares one call that opens an input stream for a package name.
 */
package app.metadata2;

import java.io.InputStream;

import names.FqName;

public interface StreamOpener {
    InputStream openStream(FqName packageFqName);
}
