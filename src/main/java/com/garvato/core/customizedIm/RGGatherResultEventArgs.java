/*
 * Event holding an int result code and an error message, both public fields set by the
 * constructor.
 */
package com.garvato.core.customizedIm;

public class RGGatherResultEventArgs {
    public RGGatherResultEventArgs(int result, String errorMsg) {
        this.result = result;
        this.errorMsg = errorMsg;
    }
    public int result;
    public String errorMsg;

}
