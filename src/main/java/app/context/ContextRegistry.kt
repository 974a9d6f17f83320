/*
 * Holds at most one Context and tells registered listeners whenever one is attached, so listeners
 * registered before or after attachment both receive it.
 */
package app.context

import android.content.Context
import java.util.concurrent.CopyOnWriteArraySet

class ContextRegistry {
    private val listeners = CopyOnWriteArraySet<ContextListener>()

    @Volatile
    private var context: Context? = null

    fun attachContext(context: Context) {
        this.context = context
        listeners.forEach { listener ->
            listener.onContextAvailable(context)
        }
    }

    // A listener added after a context is attached is notified at once.
    fun addListener(listener: ContextListener) {
        context?.run {
            listener.onContextAvailable(this)
        }
        listeners.add(listener)
    }

    /**
     * Listeners stay registered, so the next attachContext notifies all of them again.
     */
    fun clearContext() {
        context = null
    }
}
