/*
 * Declares a public class with no fields, constructors or methods.
 */
package com.allatra;

public class DataBindingInfo {
}
