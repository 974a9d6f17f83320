/*
 * Decides, for a class and one of its functions, whether the function is kept.
 * ExcludeAnnotatedFilter rejects a function when its annotations' q check on ExcludedAnnotation's
 * fqName is true. AcceptAllFilter keeps everything. Neither filter reads classDescriptor.
 */
package synthetics

import descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.h_2

interface FunctionFilter {
    fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean

    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean {
            return !functionDescriptor.annotations.q(ExcludedAnnotation.fqName())
        }
    }

    object AcceptAllFilter : FunctionFilter {
        override fun accept(classDescriptor: ClassDescriptor, functionDescriptor: h_2): Boolean {
            return true
        }
    }
}
