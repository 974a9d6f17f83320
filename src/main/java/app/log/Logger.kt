package app.log

sealed class Logger {
    /**
     * explicitTag is per thread, so a tag set on one thread never shows up on another.
     */
    abstract class LogTree {

        /** Tag for the current thread, set through [CompositeLogTree.tag]. */
        val explicitTag = ThreadLocal<String>()

        // ------------- DEBUG -------------

        abstract fun verbose(message: String?, vararg args: Any?)

        abstract fun debug(message: String?, vararg args: Any?)


        // ------------- INFO ---------------
        abstract fun info(message: String?, vararg args: Any?)


        // ------------- WARN ---------------
        abstract fun warn(t: Throwable?)
        abstract fun warn(t: Throwable?, message: String?, vararg args: Any?)

        // ------------- ERROR --------------
        abstract fun error(t: Throwable?)
        abstract fun error(t: Throwable?, message: String?, vararg args: Any?)
    }

    /** A root logger which will be used just like any other LogTree instance;
     * it forwards every call to each tree in [forest]. */
    companion object CompositeLogTree : LogTree() {
        /** The root logger that callers write to: this composite tree. */
        val root: CompositeLogTree get() = this

        private val trees = ArrayList<LogTree>()

        /** Trees that receive every call. */
        @Volatile
        private var forest = emptyArray<LogTree>()

        override fun verbose(message: String?, vararg args: Any?) {
            // The volatile array is read once per call, and an empty forest makes every call a
            // no-op.
            for (tree in forest) {
                tree.verbose(message, *args)
            }
        }

        override fun debug(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.debug(message, *args)
            }
        }

        override fun info(message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.info(message, *args)
            }
        }

        override fun warn(t: Throwable?) {
            for (tree in forest) {
                tree.warn(t)
            }
        }

        override fun warn(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.warn(t, message, *args)
            }
        }

        override fun error(t: Throwable?) {
            for (tree in forest) {
                tree.error(t)
            }
        }

        override fun error(t: Throwable?, message: String?, vararg args: Any?) {
            for (tree in forest) {
                tree.error(t, message, *args)
            }
        }

        /**
         * Sets [tag] as the current thread's tag on every tree in [forest].
         */
        fun tag(tag: String): LogTree {

            // This tags only the calling thread, and only on trees already in forest; trees added
            // later start untagged.
            for (tree in forest) {
                tree.explicitTag.set(tag)
            }

            // Returns this so a tag can be chained into a call, e.g. tag("Net").info("sent").
            return this
        }
    }
}
