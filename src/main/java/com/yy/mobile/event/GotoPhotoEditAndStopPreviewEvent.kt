/*
 * A stateless marker event whose type alone tells receivers what to do.
 */
package com.yy.mobile.event

class GotoPhotoEditAndStopPreviewEvent
