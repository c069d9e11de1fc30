/*
 * ArrayList of TypeArgument that also serves as an ArgumentList, with size setting only the
 * initial capacity.
 */
package types

class TypeArgumentList(size: Int) : ArrayList<TypeArgument>(size), ArgumentList
