/*
 * Provides a ModelAdapter whose model-to-item interceptor is InterceptorUtil.b, cast to the
 * adapter's Model and Item types.
 */
package app.itemadapter

import com.mikepenz.fastadapter.utils.InterceptorUtil
import s8.g_2

open class SimpleItemAdapter<Model, Item : g_2<*>> : ModelAdapter<Model, Item>(InterceptorUtil.b as (Model) -> Item?) {
    companion object
}
