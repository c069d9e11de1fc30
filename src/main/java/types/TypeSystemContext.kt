/*
 * Declares the queries and transformations a type checker needs over an abstract type model,
 * adding to the equality test it inherits from TypeEqualityChecker. Types appear as KotlinType,
 * InlineClassMarker or FlexibleType, constructors appear as TypeCheckerKey, and arguments appear
 * as TypeArgument inside an ArgumentList. Implementations supply every operation, and callers move
 * between these forms with methods such as typeConstructor, asArgumentList and asFlexibleType.
 */
package types

import app.types.Annotations

interface TypeSystemContext : TypeEqualityChecker {
    fun approximateCapturedTypes(type: InlineClassMarker): InlineClassMarker
    fun isCapturedType(type: InlineClassMarker): Boolean
    fun isStubType(type: KotlinType): Boolean
    fun getArgumentsCount(type: KotlinType): Int
    fun getTypeConstructorArgument(classDescriptor: ClassDescriptor): KotlinType
    fun typeConstructor(type: KotlinType): TypeCheckerKey
    fun getArgument(type: KotlinType): TypeArgument
    /**
     * Together with getListSize, this lets callers walk an ArgumentList by index without knowing
     * its concrete type.
     */
    fun getArgumentAt(list: ArgumentList, index: Int): TypeArgument
    fun getSupertypes(constructor: TypeCheckerKey): Collection<KotlinType>
    fun asArgumentList(type: InlineClassMarker): ArgumentList
    fun intersectTypes(types: List<KotlinType>): KotlinType
    fun isNothing(type: KotlinType): Boolean
    fun getTypeOfArgument(argument: TypeArgument): KotlinType
    fun asFlexibleType(type: KotlinType): FlexibleType
    fun isDenotable(constructor: TypeCheckerKey): Boolean
    fun isPrimitiveType(type: InlineClassMarker): Boolean
    fun isNullableType(type: InlineClassMarker): Boolean
    fun getTypeParameterClassifier(classDescriptor: ClassDescriptor): TypeParameterMarker?
    fun isIntersection(type: KotlinType): Boolean
    /**
     * Either the whole list or single entries may be null, so callers must handle both levels.
     */
    fun getSubstitutedTypes(type: InlineClassMarker, constructor: TypeCheckerKey): List<InlineClassMarker?>?
    fun getArgumentVariance(argument: TypeArgument): Variance
    fun isClassType(constructor: TypeCheckerKey): Boolean
    fun getArgumentFor(type: InlineClassMarker, index: Int): TypeArgument
    fun getListSize(list: ArgumentList): Int
    /**
     * Accepts any KotlinType and may return null, unlike upperBoundIfFlexible, which requires a
     * FlexibleType and returns a non-null marker.
     */
    fun upperBound(type: KotlinType): InlineClassMarker?
    fun getParameterCount(constructor: TypeCheckerKey): Int
    fun isError(type: InlineClassMarker): Boolean
    fun isAnyType(type: InlineClassMarker): Boolean
    /**
     * This is the non-null counterpart of lowerBoundIfFlexible, which accepts any KotlinType but
     * may return null.
     */
    fun lowerBound(type: FlexibleType): InlineClassMarker
    fun withNullability(type: KotlinType): KotlinType
    fun upperBoundIfFlexible(type: FlexibleType): InlineClassMarker
    /**
     * The result is nullable, unlike getArgumentFor and getArgumentAt, so callers must handle a
     * missing argument.
     */
    fun getArgumentWithIndex(type: KotlinType, index: Int): TypeArgument?
    fun lowerBoundIfFlexible(type: KotlinType): InlineClassMarker?
    fun getFlexibleType(type: FlexibleType): FlexibleTypeBounds
    /**
     * Takes an explicit flag, unlike withNullability, which takes none; makeNullable offers the
     * flagged form for KotlinType.
     */
    fun withNullabilityFlag(type: InlineClassMarker, flag: Boolean): InlineClassMarker
    fun isInlineClass(constructor: TypeCheckerKey): Boolean
    fun getTypeConstructorOf(type: InlineClassMarker): TypeCheckerKey
    fun isMarkedNullable(type: KotlinType): Boolean
    fun getClassifier(type: InlineClassMarker): ClassDescriptor
    /**
     * Entries may be null, and so may the results of getFirstParameter and getParameterAt.
     */
    fun getParameters(constructor: TypeCheckerKey): List<TypeAliasReference?>
    fun getTypeParameterOf(typeParameter: TypeParameterOwner): TypeAliasReference?
    fun isSameTypeParameter(parameter: TypeAliasReference, constructor: TypeCheckerKey): Boolean
    fun getFirstParameter(constructor: TypeCheckerKey): TypeAliasReference?
    fun getTypeOfProjection(projection: TypeProjection): InlineClassMarker?
    fun isSubtypeOfAny(type: KotlinType): Boolean
    /**
     * Requires a non-null marker, but getTypeParameterClassifier can return null, so its result
     * must be checked first.
     */
    fun getDefaultArgument(parameter: TypeParameterMarker): TypeArgument
    fun isRawType(type: KotlinType): Boolean
    fun getUpperBounds(parameter: TypeAliasReference): List<KotlinType>
    fun getArguments(type: KotlinType): List<TypeArgument?>
    fun getAnnotations(type: InlineClassMarker): Annotations?
    fun isStarProjection(argument: TypeArgument): Boolean
    fun getParameterAt(constructor: TypeCheckerKey, index: Int): TypeAliasReference?
    fun isAbstractClass(constructor: TypeCheckerKey): Boolean
    fun isFinal(type: InlineClassMarker): Boolean
    fun getParameterVariance(parameter: TypeAliasReference): Variance
    /**
     * Compares constructors, separately from the inherited areEqualTypes, which compares
     * InlineClassMarker types.
     */
    fun areEqualConstructors(a: TypeCheckerKey, b: TypeCheckerKey): Boolean
    fun isDynamic(type: KotlinType): Boolean
    fun isFunctionalType(constructor: TypeCheckerKey): Boolean
    fun makeNullable(type: KotlinType, flag: Boolean): KotlinType
    fun isInlineType(type: KotlinType): Boolean
    fun getProjection(type: InlineClassMarker): TypeProjection
    fun isPrimitiveClass(classDescriptor: ClassDescriptor): Boolean
    fun isTypeVariable(type: KotlinType): Boolean
    /**
     * getVisibility may return null, so a Visibility must be in hand before calling this.
     */
    fun substitute(type: InlineClassMarker, visibility: Visibility): InlineClassMarker
    fun isDefinitelyNotNull(type: InlineClassMarker): Boolean
    fun isObjectClass(constructor: TypeCheckerKey): Boolean
    fun getVisibility(classDescriptor: ClassDescriptor): Visibility?
    fun getFlexibilityKind(type: FlexibleType): FlexibilityKind
    fun withoutAnnotations(type: KotlinType): InlineClassMarker
    fun isCompanion(classDescriptor: ClassDescriptor): Boolean
    /**
     * Starts from an InlineClassMarker, whereas getSupertypes starts from a TypeCheckerKey.
     */
    fun getAllSupertypes(type: InlineClassMarker): Collection<KotlinType>
    fun isEnumClass(constructor: TypeCheckerKey): Boolean
    fun isNullableSomething(type: KotlinType): Boolean
}
