/*
 * Enum of the two statement file formats: PDF and CSV.
 */
package com.calrevo.ffts.model.constant.statement

enum class StatementFileFormat{
    PDF,
    CSV
}
