package app.itemadapter

import android.widget.Filter
import s8.g_2

/**
 * Filters the items of a [ModelAdapter] with an optional predicate
 *
 */

open class ItemFilter<Item : g_2<*>>(
    private val itemAdapter: ModelAdapter<*, Item>
) : Filter() {
    private var mCachedItems: MutableList<Item>? = null
    private var predicate: ((Item, CharSequence?) -> Boolean)? = null

    /** the current filter constraint */
    var constraint: CharSequence? = null
        private set

    /**
     * resets the filtering
     */
    fun resetFilter() {
        // Runs on the calling thread and discards the results, so the adapter's items are not
        // replaced here. It only clears the constraint and the cache.
        performFiltering(null)
    }

    /**
     * Invoked in a worker thread to filter the data according to the constraint.
     * Results computed by the filtering operation are returned
     * as a [android.widget.Filter.FilterResults] that
     * will then be published in the UI thread through
     * [.publishResults].
     *
     *
     * **Contract:** When the constraint is null, the original
     * data must be restored.
     *
     *
     * @param filterText the constraint used to filter the data
     * @return the results of the filtering operation
     *
     * @see android.widget.Filter.FilterResults
     *
     * @see .publishResults
     */
    override fun performFiltering(filterText: CharSequence?): FilterResults {
        val results = FilterResults()


        // No cache and an empty constraint means nothing was filtered before. The returned results
        // have null values, so publishResults leaves the adapter untouched.
        if (mCachedItems == null && (filterText == null || filterText.isEmpty())) {
            //don't do anything if we have not previously changed anything
        } else {
            // no adapter extensions are expected here
            itemAdapter.f()?.O()?.forEach { throw NullPointerException() }

            this.constraint = filterText
            //performFiltering is not guranteed to be called on the main thread.
            //so filter the cached value
            val cache = mCachedItems ?: itemAdapter.adapterItems.toMutableList().apply {
                mCachedItems = this
            }


            var filteredItems: List<Item>? = null
            if (filterText == null || filterText.isEmpty()) {
                //reset internal cache
                filteredItems = cache
                // An empty constraint restores the snapshot and drops it, so the next filter takes
                // a fresh one.
                mCachedItems = null
            } else {
                predicate?.let { predicate ->
                    filteredItems = ArrayList<Item>().apply {
                        cache.forEach { item ->
                            if ( predicate(item, filterText) ) {
                                this.add(item)
                            }
                        }
                    }
                }

                // Without a predicate, the current adapter items are returned, not the snapshot.
                if (filteredItems == null) {
                    //no predicate set, keep all items
                    filteredItems = itemAdapter.adapterItems
                }
            }

            //set our results
            results.values = filteredItems
            results.count = filteredItems!!.size
        }

        return results
    }

    /**
     * Invoked in the UI thread to publish the filtering results in the
     * user interface.
     *
     * @param charSequence the constraint used to filter the data
     * @param results    the results of the filtering operation
     *
     * @see .performFiltering
     * @see android.widget.Filter.FilterResults
     */
    override fun publishResults(charSequence: CharSequence?, results: Filter.FilterResults) {
        if (results.values != null) {
            // clearFilter is false, so publishing does not reset this filter again.
            itemAdapter.replaceItems(results.values as List<Item>, false, null)
        }
    }

}
