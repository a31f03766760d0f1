/*
 * Class with no members; Persistence takes an instance at construction.
 */
package com.melrerel.internal.persistence;

public class PersistenceScheduler {
}
