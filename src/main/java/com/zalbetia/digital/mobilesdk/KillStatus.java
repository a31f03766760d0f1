/*
 * Two-state enum, active or killed, visible only inside this package.
 */
package com.zalbetia.digital.mobilesdk;

enum KillStatus {

    ACTIVE,
    KILLED
}
