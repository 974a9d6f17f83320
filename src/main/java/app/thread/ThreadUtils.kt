package app.thread

/**
 * Generates a new thread that will execute [block].
 * @param start Indicates whether the thread must be started immediately.
 * @param isDaemon Indicates if the thread should be a dameon thread.
 * @param contextClassLoader The desired context classloader for the new thread.
 * @param name The name of the thread.
 * @param priority The desired priority for the thread
 * @param block The code the thread runs.
 * @see Thread.setDaemon
 * @see Thread.setContextClassLoader
 * @see Thread.setName
 * @see Thread.setPriority
 */
fun newThread(
    start: Boolean = true,
    isDaemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val newThread = object : Thread() {
        override fun run() {
            block()
        }
    }

    if (isDaemon) newThread.isDaemon = true

    // Only positive priorities are applied; the default -1 keeps the priority inherited from the
    // creating thread.
    if (priority > 0) newThread.priority = priority

    if (name != null) newThread.name = name

    if (contextClassLoader != null) newThread.contextClassLoader = contextClassLoader

    // All setters run before start(), because setDaemon throws once the thread is alive.
    if (start) newThread.start()

    return newThread
}
