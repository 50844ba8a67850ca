package com.garvato.core.ent;

/**
 * A failed exchange with the ent service: no answer could be had, or the answer was not the one
 * expected.
 */
public class EntError extends Exception {

    public EntError(String message) {
        super(message);
    }
}
