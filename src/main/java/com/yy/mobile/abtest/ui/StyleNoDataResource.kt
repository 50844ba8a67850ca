/*
 * A single shared instance whose getters all delegate to a NoDataResourceImpl.
 */
package com.yy.mobile.abtest.ui

object StyleNoDataResource : INoDataResource by NoDataResourceImpl()
