package com.garvato.core.shenqu;

/**
 * A short video's details, as the server sends them.
 */
public class ShenquDetailMarshall {
}
