package adapter

import java.math.BigDecimal

/** One top-up of the history, in its month's [section]. */
class RecordItem {
    var index: Int = 0
    var section: SectionItem? = null
    var title: String? = null
    var subtitle: String? = null
    var date: String? = null
    var amountDisplay: String? = null
    var amount: BigDecimal? = null
}
