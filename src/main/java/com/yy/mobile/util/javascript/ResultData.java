package com.yy.mobile.util.javascript;

/**
 * The answer of a JS bridge call that has nothing to return; it goes to the page as JSON.
 */
public class ResultData {
}
