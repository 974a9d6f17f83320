package serialization

import serialization.internal.SerializerDefaults
import serialization.internal.SerializerErrors
import serialization.internal.SerializerRegistry
import kotlin.reflect.KClass

/**
 * [KClass] 拡張
 */
fun KClass<*>.requireSerializer(): GovACPersonalInfoFragmentArgs =
	NavDestinations.lookup(this) ?: SerializerErrors.throwNotRegistered(this)

/**
 * [KClass] 拡張
 */
fun KClass<*>.findSerializerOrDefault(): GovACPersonalInfoFragmentArgs =
	SerializerRegistry.findBuiltin(this) ?: SerializerDefaults.fallback(this)
