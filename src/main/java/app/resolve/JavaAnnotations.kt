/*
 * Builds a Java element's annotations lazily by wrapping its owner, together with this resolution
 * context, in LazyJavaAnnotations.
 */
package app.resolve

import app.annotations.Annotations
import app.javamodel.AnnotationsOwner
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations

fun JavaResolutionContext.createLazyAnnotations(annotationsOwner: AnnotationsOwner): Annotations {
    return LazyJavaAnnotations(this, annotationsOwner)
}
