/*
 * Declares an empty event-argument class with no fields or behavior.
 */
package com.garvato.core.webview

class DismissPopupWebEventArgs
