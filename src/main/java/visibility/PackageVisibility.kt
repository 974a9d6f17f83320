/*
 * Package visibility object whose a returns 0 for itself, 1 where V_2.b holds, and -1 otherwise.
 */
package visibility

import E9.V_2
import E9.W_2

object PackageVisibility : W_2("package", false) {
    override fun b(): String = "public/*package*/"

    override fun d(): W_2 = V_2.g_2

    override fun a(visibility: W_2): Int? = when {
        this === visibility -> 0
        V_2.b(visibility) -> 1
        else -> -1
    }
}
