/*
 * Empty event type with no fields; only its class carries meaning.
 */
package com.garvato.core.customizedIm;

public class CloseImGroupViewEventArgs {

    public CloseImGroupViewEventArgs(){}
}
