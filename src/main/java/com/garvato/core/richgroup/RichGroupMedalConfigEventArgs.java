/*
 * An event with no fields; receivers can only react to its type.
 */
package com.garvato.core.richgroup;

public class RichGroupMedalConfigEventArgs {
    public RichGroupMedalConfigEventArgs() {
    }
}
