/* Stand-in for HMS Core's API error (see Hms.kt). */
package com.huawei.hms.common

class ApiException(cause: Exception) : Exception(cause.message, cause)
