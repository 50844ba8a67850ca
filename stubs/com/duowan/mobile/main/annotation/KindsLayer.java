// Stand-in for the A/B kinds SDK (outside code): marks a Kind as an A/B layer, with the test a device is in by default.
package com.duowan.mobile.main.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface KindsLayer {
    String layerId();

    String name();

    int defaultTest();
}
