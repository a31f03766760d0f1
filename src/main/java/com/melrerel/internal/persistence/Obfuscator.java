/*
 * Generic type with no members; Serializer takes one as a constructor argument.
 */
package com.melrerel.internal.persistence;

public class Obfuscator<T> {
}
