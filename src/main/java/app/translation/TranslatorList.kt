/*
 * Holds one read-only list of translators, typed as Any, as a single value.
 */
package app.translation

class TranslatorList(val translators: List<Any>)
