/*
 * Mutable data class holding two integer counts, canCreateNum and totalNum, as a MyChannelInfo
 * subtype.
 */
package com.garvato.core.profile

data class CreateChannelInfo (var canCreateNum: Int, var totalNum: Int ) : MyChannelInfo()
