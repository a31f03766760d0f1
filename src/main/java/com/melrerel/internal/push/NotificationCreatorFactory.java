/*
 * Interface with no methods, declared in the push package.
 */
package com.melrerel.internal.push;

public interface NotificationCreatorFactory {
}
