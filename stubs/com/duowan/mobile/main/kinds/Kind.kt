// Stand-in for the A/B kinds SDK (outside code): one implementation of an A/B layer, named by its test group.
package com.duowan.mobile.main.kinds

interface Kind {
    val name: String
}
