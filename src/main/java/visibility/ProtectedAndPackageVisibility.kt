/*
 * Visibility object whose a returns 0 for an equal value and null for V_2.b_2, checked before
 * V_2.b gives 1; anything else gives -1.
 */
package visibility

import E9.V_2
import E9.W_2

object ProtectedAndPackageVisibility :
    W_2("protected_and_package", true) {
    override fun b(): String = "protected/*protected and package*/"

    override fun d(): W_2 = V_2.g_2

    override fun a(visibility: W_2): Int? = when {
        this == visibility -> 0
        visibility === V_2.b_2 -> null
        V_2.b(visibility) -> 1
        else -> -1
    }
}
