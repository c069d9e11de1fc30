/*
 * Holds how a type is used along with an optional set of type parameters and optional annotations,
 * all open so subclasses can override them.
 */
package app.types

import descriptors.TypeParameterDescriptor

open class TypeUsageContext(open val howThisTypeIsUsed: TypeUsage,

                                                 open val parameters: Set<TypeParameterDescriptor>?,

                                                 open val annotations: TypeAnnotations?) {
    open fun withParameter(typeParameter: TypeParameterDescriptor): TypeUsageContext = TODO()

    override fun hashCode(): Int {
        TODO()
    }
}
