package com.garvato.core;

/**
 * The error that a core reports with a failed query.
 */
public class CoreError {
}
