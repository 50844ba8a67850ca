package com.yy.mobile.js;

/**
 * The base of the parameters that the JS bridge hands to an API method.
 */
public class BaseCrossProcessApiParam {
}
