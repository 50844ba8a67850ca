package com.garvato.core.mobilelive;

/**
 * The parameters of an anchor's simple authentication.
 */
public class AnchorAuthParam {
}
