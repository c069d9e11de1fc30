package app.types

import types.InlineClassMarker
import types.KotlinType
import types.TypeCheckerKey

/**
 * Returns the type that represents [inlineClassType] after expanding inline classes and property return types,
 * or null if the expansion runs into a type it has already visited.
 */

fun TypeSystemContext.getUnderlyingInlineType(inlineClassType: KotlinType): KotlinType? {
    // Each call starts with an empty visited set, so separate calls share no state.
    return findUnderlyingType(this, inlineClassType, HashSet())
}

/**
 * Expands [type] recursively, tracking visited keys in [seen].
 * Returns [type] itself when it is not an inline class type, or null on a cycle.
 */
private fun findUnderlyingType(context: TypeSystemContext, type: KotlinType, seen: HashSet<TypeCheckerKey>): KotlinType? {
    val key = context.typeKey(type)

    // Underlying type contains itself => return null
    if (!seen.add(key)) return null

    // The property is checked before the inline-class test, so any type with a property expands
    // through its return type.
    val property = context.propertyOf(key)

    return when {
        property != null -> {
            val returnType = context.returnTypeOf(property)

            // A cycle anywhere below aborts the whole expansion with null.
            val nextType = findUnderlyingType(context, returnType, seen) ?: return null

            val nextKey = context.typeKey(returnType)
            val nextTypeIsAnnotatedOrInlineClass = context.isInlineClass(nextKey) || (returnType is InlineClassMarker && context.isPrimitiveType(returnType))

            when {
                // A nullable outer type over a primitive marker keeps the nullable return type
                // instead of the fully expanded one.
                nextType is InlineClassMarker && context.isPrimitiveType(nextType) && context.isNullable(type) && nextTypeIsAnnotatedOrInlineClass -> {
                    context.makeNullable(returnType)
                }
                // nextType is kept if it already admits null or the outer type is not marked
                // nullable. Otherwise it is widened to nullable.
                context.isNullable(nextType) || !context.isMarkedNullable(type) -> nextType
                else -> context.makeNullable(nextType)
            }
        }
        // Type is not a representation of an inline type => stop searching
        !context.isInlineClass(key) -> type

        // Inline class => expand its underlying type
        else -> {
            // An inline class with no underlying type yields null.
            val valueParameterType = context.underlyingType(type) ?: return null
            val nextType = findUnderlyingType(context, valueParameterType, seen) ?: return null

            if (context.isNullable(type)) {
                // A nullable inline class whose expansion is already nullable, or is a primitive
                // marker, is returned unexpanded.
                if (!context.isNullable(nextType) && (nextType !is InlineClassMarker || !context.isPrimitiveType(nextType))) {
                    context.makeNullable(nextType)
                } else {
                    type
                }
            } else { nextType }
        }
    }
}
