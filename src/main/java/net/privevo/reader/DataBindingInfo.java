/*
 * Declares an empty public class with no fields or methods.
 */
package net.privevo.reader;

public class DataBindingInfo {
}
