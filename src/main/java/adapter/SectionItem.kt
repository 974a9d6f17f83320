package adapter

/** A month of the top-up history: its heading and its records, in the order added. */
class SectionItem {
    var index: Int = 0
    var title: String? = null
    val records: MutableList<RecordItem> = ArrayList()

    fun addRecord(record: RecordItem) {
        records.add(record)
    }
}
