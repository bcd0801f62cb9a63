/*
 * Outcome kinds: success, HTTP failure, JSON failure, or other error.
 */
package com.dornera.universaltoolbox.bean;

/**
 * @ClassName LocalRetCode
 */
public enum LocalRetCode {
    ERR_OK, ERR_HTTP, ERR_JSON, ERR_OTHER,
}
