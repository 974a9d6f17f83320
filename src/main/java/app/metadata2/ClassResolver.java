/*
 * Declares one lookup that maps a class identifier to its class data.
 */
package app.metadata2;

import names.ClassIdentifier;

public interface ClassResolver {
    ClassData findClass(ClassIdentifier classId);
}
