package app.types

import descriptors.TypeAliasDescriptor
import descriptors.TypeParameterDescriptor

/**
 * One level of a type alias expansion. parent links to the expansion this one is nested in, so the
 * levels form a chain up to the outermost alias.
 */
class TypeAliasExpansion
private constructor(private val parent: TypeAliasExpansion?,

                     val descriptor: TypeAliasDescriptor,

                     val arguments: List <TypeProjection>,
                     /**
                      * Maps the type parameters of [descriptor] to the arguments given at this expansion.
                      */
                     private val substitution: Map<TypeParameterDescriptor, TypeProjection>) {

    /**
     * Returns the argument bound at this expansion when the classifier of [constructor] is one of its type parameters.
     */
    fun expansionFor(constructor: TypeConstructor): TypeProjection? = (constructor.classifier() as? TypeParameterDescriptor)?.let {
        // Null when the classifier is not a type parameter or no argument was bound to that
        // parameter.
        substitution[it]
    }

    fun containsDescriptor(descriptor: TypeAliasDescriptor): Boolean {
        // Checks every level up the parent chain, not just this one.
        return this.descriptor == descriptor || parent?.containsDescriptor(descriptor) ?: false
    }

    companion object Factory {
        fun create(parent: TypeAliasExpansion?,
                   typeAliasDescriptor: TypeAliasDescriptor,

                   arguments: List<TypeProjection>): TypeAliasExpansion {
            // Keys use each parameter's original descriptor.
            val typeParameters =
                    typeAliasDescriptor.typeConstructor().getParameters().map(TypeParameterDescriptor::original)
            // zip stops at the shorter list. With 2 parameters and 1 argument, only the first
            // parameter is mapped. Extra arguments stay in arguments but not in the map.
            return TypeAliasExpansion(parent, typeAliasDescriptor, arguments, typeParameters.zip(arguments).toMap())
        }
    }

}
