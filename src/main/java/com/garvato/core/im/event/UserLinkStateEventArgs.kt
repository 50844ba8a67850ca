/*
 * Carries a user's and task's room status info per Long key, with a context string.
 */
package com.garvato.core.im.event

import com.garvato.core.im.DirectSeedingRoomStatusInfo

class UserLinkStateEventArgs(
  val uid: Long,
  val taskId: Long,
  val userLinkState: Map<Long, DirectSeedingRoomStatusInfo>,
  val context: String
)
