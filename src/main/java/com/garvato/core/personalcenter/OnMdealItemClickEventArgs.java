/*
 * Event argument type with no fields, used only as a marker.
 */
package com.garvato.core.personalcenter;

public class OnMdealItemClickEventArgs {
}
