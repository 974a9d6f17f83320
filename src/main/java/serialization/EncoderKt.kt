package serialization

import serialization.encoding.Encoder
import serialization.internal.SliderChangeListener
import serialization.internal.VttEvents

/**
 * [VttEvents] 拡張
 */
fun VttEvents.encodeValue(encoder: Encoder, value: Any): EncodingStrategy =
	findStrategyOrNull(encoder, value) ?: SliderChangeListener.throwUnregisteredSubtype(
		value::class,
		baseClass
	)
