package app.itemadapter

import s8.a_2
import s8.b_2
import s8.e_2
import s8.g_2
import s8.h_2
import s8.i_2

/**
 * ModelAdapter, keeps track of basic items, without variants support.
 * This uses the interceptor to map models to items.
 *
 * @param itemList The item list implementation to use
 * @param interceptor A function that maps a model to an item
 */
abstract class ModelAdapter<Model, Item : g_2<*>>(val itemList: i_2<Item>, private var interceptor: (Model) -> Item?) :
    a_2<Item>(), h_2<Item> {
    /**
     * allows to control if items should be visible or not
     */
    private var isShowItems = true
    /**
     * switch to specify how to handle identifiers for models which are added to this adapter
     */
    open val identifierPolicy = e_2.b

    /**
     * switch to enable / disable item preprocessing
     */
    private var isPreProcess = true

    open val itemFilter = ItemFilter(this)

    /**
     * Defaults the item list to a new y8.d_2.
     */
    constructor(interceptor: (Model) -> Item?) : this(y8.d_2<Item>(), interceptor)

    override fun f(): b_2<Item>? {
        return super.f()
    }

    override fun c(): Int {
        // Reports zero while items are hidden; itemList keeps its contents.
        return if (isShowItems) itemList.size() else 0
    }

    override fun b(fastAdapter: b_2<Item>?) {
        // Only y8.c_2 lists receive the fast adapter, and they get it before the superclass call.
        if (itemList is y8.c_2<*>) {
            (itemList as y8.c_2<Item>).h(fastAdapter)
        }
        super.b(fastAdapter)
    }


    override fun e(position: Int): Item? {
        // Null entries raise an exception instead of being returned.
        return itemList[position]?: throw RuntimeException("A normal ModelAdapter does not allow null items.")
    }

    /**
     * informs the [ModelAdapter] that all items were changed and we may have a totally different list of items
     *
     * @return this
     */
    open fun notifyDataSetChanged(): ModelAdapter<Model, Item> {
        val fastAdapter = f()
        // With no fast adapter attached, the offset is 0.
        itemList.b(if (fastAdapter == null) 0 else fastAdapter.Y(g()))
        return this
    }

    /**
     * @return an unmodifiable List of all items
     */
    open val adapterItems: List<Item>
        get() = itemList.e()

    /**
     * @param models a list of models to map to real items
     * @return a list with converted items
     */
    open fun mapModels(models: List<Model>): List<Item> =
        models.mapNotNull { model -> toItem(model) }


    /**
     * @param model the model to map
     * @return the created item or null
     */
    open fun toItem(model: Model): Item? {
        return interceptor.invoke(model)
    }


    /**
     * moves an item from the given fromPosition to the toPosition
     *
     * @param fromPosition the previous position of the item
     * @param toPosition   the new position of the item
     * @return this
     */
    override fun d(fromPosition: Int, toPosition: Int): ModelAdapter<Model, Item> {
        val fastAdapter = f()
        itemList.a(fromPosition, toPosition, if (fastAdapter == null) 0 else fastAdapter.X(fromPosition))
        return this
    }

    /**
     * adds a new item to the adapter
     * wrapper for [ModelAdapter.addItems]
     *
     * @param models the model to add to the adapter
     * @return this
     */
    open fun add(models: List<Model?>): ModelAdapter<Model, Item> {
        // The cast only changes the static type. Null models still reach toItem and the
        // interceptor.
        return addItems(mapModels(models as List<Model>))
    }

    /**
     * adds a list of items to the adapter
     *
     * @param items the items to add to the adapter
     * @return this
     */
    open fun addItems(items: List<Item>): ModelAdapter<Model, Item> {
        if (isPreProcess) {
            // Identifier preprocessing runs before the items are inserted.
            identifierPolicy.b(items)
        }

        val fastAdapter = f()
        if (fastAdapter != null) {
            // Items go in at the offset Y(g()), or at 0 when no fast adapter is attached.
            itemList.d(items, fastAdapter.Y(g()))
        } else {
            itemList.d(items, 0)
        }
        return this
    }

    /**
     * replaces the current list of items with the current set
     *
     * @param items       the items which should be set to the adapter
     * @param clearFilter If set to true, the items in the adapter will be removed if there is a
     * filter applied
     * @param callback    passed on to the item list
     * @return this
     */
    open fun replaceItems(items: List<Item>, clearFilter: Boolean, callback: s8.d_2<Item>?): ModelAdapter<Model, Item> {
        if (isPreProcess) {
            identifierPolicy.b(items)
        }

        //we clear the existing filter if we already have a filter applied
        if (clearFilter && itemFilter.constraint != null) {
            // The reset runs before the new list is stored and drops the filter's snapshot, so
            // later filters start from the new items.
            itemFilter.resetFilter()
        }

        // no adapter extensions are expected here
        f()?.O()?.forEach { throw NullPointerException() }

        val fastAdapter = f()
        val globalPosition = if (fastAdapter == null) 0 else fastAdapter.Y(g())

        // The callback is handed to the item list unchanged and may be null.
        itemList.c(items, globalPosition, callback)

        return this
    }

    companion object
}
