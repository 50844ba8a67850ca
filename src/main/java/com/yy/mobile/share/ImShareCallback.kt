/*
 * Callback interface with one method for share success and one for share cancellation.
 */
package com.yy.mobile.share

interface ImShareCallback {

     fun onSuccess()

     fun onCancel()
}
