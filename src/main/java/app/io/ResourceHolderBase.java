/*
 * Declares an abstract type that adds no members to ResourceHolderSupport.
 */
package app.io;

public abstract class ResourceHolderBase
    extends ResourceHolderSupport {
}
