/*
 * Gives each value kind a function that returns one shared serializer object. The first group is
 * plain top-level functions that read the c field of holders in kotlinx.serialization.internal.
 * The rest read the INSTANCE field of builtins classes, and many of them are extensions on a type,
 * a companion or a kotlin.jvm.internal receiver. Every function returns KSerializer<*>, so callers
 * must cast before using typed encode or decode. None of the functions takes or uses an argument,
 * and each call returns whatever object its field holds.
 */
package serializers

import builtins.ArraySerializer
import builtins.CollectionSerializer
import builtins.ContextualSerializer
import builtins.DoubleSerializer
import builtins.EnumSerializer
import builtins.InternalClassSerializer
import builtins.InternalTypeSerializer
import builtins.ListSerializer
import builtins.MapSerializer
import builtins.NullableSerializer
import builtins.ObjectSerializer
import builtins.PolymorphicSerializer
import builtins.SetSerializer
import builtins.UIntArraySerializer
import builtins.ULongArraySerializer
import builtins.ValueSerializer
import contextual.ContextualType
import core.EnumType
import core.NullableType
import core.ObjectType
import core.PolymorphicType
import core.ValueType
import serialization.KSerializer

/**
 * Reads the holder's c field on every call and creates nothing here.
 */
fun booleanSerializer(): KSerializer<*> = kotlinx.serialization.internal.a_2.c

fun byteSerializer(): KSerializer<*> = kotlinx.serialization.internal.b_2.c

fun charSerializer(): KSerializer<*> = kotlinx.serialization.internal.c_2.c

fun shortSerializer(): KSerializer<*> = kotlinx.serialization.internal.d_2.c

fun intSerializer(): KSerializer<*> = kotlinx.serialization.internal.e_2.c

fun longSerializer(): KSerializer<*> = kotlinx.serialization.internal.f_2.c

fun floatSerializer(): KSerializer<*> = kotlinx.serialization.internal.g_2.c

/**
 * Unlike its neighbours, this one comes from builtins' DoubleSerializer rather than an internal
 * holder.
 */
fun doubleSerializer(): KSerializer<*> = DoubleSerializer.INSTANCE

fun stringSerializer(): KSerializer<*> = kotlinx.serialization.internal.h_2.c

fun unitSerializer(): KSerializer<*> = kotlinx.serialization.internal.i_2.c

fun uByteSerializer(): KSerializer<*> = kotlinx.serialization.internal.j_2.c

fun uShortSerializer(): KSerializer<*> = kotlinx.serialization.internal.k_2.c

fun ulongSerializer(): KSerializer<*> = kotlinx.serialization.internal.l_2.c

/**
 * The receiver is never read. It only decides where the call can be written, and the same instance
 * comes back for any receiver.
 */
fun kotlin.jvm.internal.w_2.uIntArraySerializer(): KSerializer<*> = UIntArraySerializer.INSTANCE

fun kotlin.jvm.internal.y_2.uLongArraySerializer(): KSerializer<*> = ULongArraySerializer.INSTANCE

/**
 * This is an instance extension, not a companion one, so it needs a NullableType value. It returns
 * the same object for every receiver, without wrapping any element serializer.
 */
fun NullableType.nullableSerializer(): KSerializer<*> = NullableSerializer.INSTANCE

/**
 * Companion extensions are called as EnumType.enumSerializer(), with no instance needed.
 */
fun EnumType.Companion.enumSerializer(): KSerializer<*> = EnumSerializer.INSTANCE

fun ValueType.Companion.serializer(): KSerializer<*> = ValueSerializer.INSTANCE

fun ObjectType.Companion.objectSerializer(): KSerializer<*> = ObjectSerializer.INSTANCE

fun PolymorphicType.Companion.polymorphicSerializer(): KSerializer<*> = PolymorphicSerializer.INSTANCE

fun ContextualType.Companion.contextualSerializer(): KSerializer<*> = ContextualSerializer.INSTANCE

fun kotlin.jvm.internal.d_2.mapSerializer(): KSerializer<*> = MapSerializer.INSTANCE

fun kotlin.jvm.internal.e_2.setSerializer(): KSerializer<*> = SetSerializer.INSTANCE

fun kotlin.jvm.internal.c_2.arraySerializer(): KSerializer<*> = ArraySerializer.INSTANCE

fun kotlin.jvm.internal.j_2.listSerializer(): KSerializer<*> = ListSerializer.INSTANCE

fun kotlin.jvm.internal.r_2.collectionSerializer(): KSerializer<*> = CollectionSerializer.INSTANCE

/**
 * This shares the name serializer with the extensions on ValueType.Companion and o_2. Kotlin picks
 * among them by receiver type.
 */
fun kotlin.jvm.internal.k_2.serializer(): KSerializer<*> = InternalTypeSerializer.INSTANCE

fun kotlin.jvm.internal.o_2.serializer(): KSerializer<*> = InternalClassSerializer.INSTANCE
