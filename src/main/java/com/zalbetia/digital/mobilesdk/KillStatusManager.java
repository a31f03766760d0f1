/*
 * Declares operations to set, query, compare and clear a stored KillStatus; implementations supply
 * the behaviour.
 */
package com.zalbetia.digital.mobilesdk;

interface KillStatusManager {

    boolean isKilled();
    boolean checkKillStatus(KillStatus killStatus);
    void setKillStatus(KillStatus killStatus);
    boolean isKillStatusSet();
    boolean hasKillStatus(KillStatus killStatus);
    void clear();
}
