/*
 * One selectable vrm row; isChecked is mutable and starts unchecked.
 */
package app.lumpsum

data class VrmData(val vrm: String, var isChecked: Boolean = false)
