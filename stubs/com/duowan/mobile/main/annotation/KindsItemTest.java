// Stand-in for the A/B kinds SDK (outside code): marks the implementation of one test (its id) of an A/B layer.
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KindsItemTest {
    int value();
}
