/*
 * Single callback TokenManager invokes, under its lock, for fresh tokens.
 */
package com.pellalix.prd.sms.auth;

import com.pellalix.tools.core.annotations.AuthInterface;

@AuthInterface
public interface TokenUpdater {
    Tokens updateToken();
}
