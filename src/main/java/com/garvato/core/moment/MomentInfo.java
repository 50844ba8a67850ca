package com.garvato.core.moment;

/**
 * One moment (a user's post) as a moment page shows it.
 */
public class MomentInfo {
}
