package com.garvato.core.profile;

/**
 * A user's entertainment profile, as the host answers it.
 */
public class EntUserInfo {
}
